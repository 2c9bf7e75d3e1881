/*
 * Robolectric tests of the launcher's news list, which TabMainActivity fills from the local
 * AppServer. They cover the first page, a second load that appends, opening a row's details,
 * screens that are recreated or relaunched, a cached page shown offline, and a failed request.
 * Loads are asynchronous, so each test pumps the main looper through TestSupport.waitFor before
 * asserting. Two tests point AHttp's address property at an address that fails, and setUp restores
 * it through startServer. TestSupport.reset clears the static FragmentNews instance, so each
 * test's screen builds its own.
 */
package com.fentalia.honyar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ccw.abase.core.AHttp;
import com.fentalia.honyar.model.NewModel;
import com.fentalia.honyar.ui.activity.BaseActivity;
import com.fentalia.honyar.ui.activity.NewsDetailsActivity_;
import com.fentalia.honyar.ui.activity.TabMainActivity;
import com.fentalia.honyar.ui.fragment.FragmentNews;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The app's start: the launcher shows the news list from the server stand-in. Run alone
 * (README), it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void setUp() throws Exception {
        // Also restores AHttp's address, which the cache and failure tests leave pointing at an
        // address that fails.
        TestSupport.startServer();
        TestSupport.reset();
    }

    private static ListView newsList(Activity activity) {
        return (ListView) activity.findViewById(R.id.home_listview_news);
    }

    /**
     * Renders a fresh row and joins its two standard text views, the title and the date, with two
     * spaces.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "  "
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    /** The README's start: the launcher's first screen, printed. */
    @Test
    public void launcherShowsFirstNewsPage() throws Exception {
        Activity activity = Robolectric.setupActivity(TabMainActivity.class);
        final ListView list = newsList(activity);
        // The first load is expected to bring five news items.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        // Prints the title and every row for the README's run of this test alone.
        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println(row(list, i));
        }
        assertEquals("春季新品发布  2026-03-02", row(list, 0));
    }

    @Test
    public void secondLoadAppendsTheRestAndARowOpensItsDetails() throws Exception {
        final Activity activity = Robolectric.setupActivity(TabMainActivity.class);
        final ListView list = newsList(activity);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 5);
        // Calls loadNewList directly. The count then grows on this screen's list, so the call
        // reaches the fragment that the screen shows.
        FragmentNews.newInstance((BaseActivity) activity).loadNewList("http://203.0.113.10:9101/app/api");
        // The second load appends the rest, so the count goes from 5 to 7 and position 6 is the
        // last item.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("夏季备货提醒  2026-06-01", row(list, 6));

        // Tapping the last row should start the details screen for that item.
        list.performItemClick(null, 6, 6);
        Intent next = ((ShadowActivity) Shadow.extract(activity)).getNextStartedActivity();
        assertEquals(NewsDetailsActivity_.class.getName(), next.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(NewsDetailsActivity_.class, next).setup().get();
        assertEquals("夏季备货提醒", ((TextView) details.findViewById(R.id.news_title)).getText().toString());
        assertEquals("请各经销商提前做好夏季备货。", ((TextView) details.findViewById(R.id.news_content)).getText().toString());
    }

    @Test
    public void recreatedAndRelaunchedScreensShowTheNewsThemselves() throws Exception {
        // Keeps the controller so the test can drive recreate and then the full teardown.
        ActivityController<TabMainActivity> screen = Robolectric.buildActivity(TabMainActivity.class).setup();
        TestSupport.waitFor(() -> newsList(screen.get()).getAdapter().getCount() == 5);
        // Recreates the activity, as a configuration change such as a rotation does, giving a new
        // instance that must load its own list.
        final Activity rotated = screen.recreate().get();
        TestSupport.waitFor(() -> newsList(rotated).getAdapter().getCount() == 5);
        // The rows must be built with the new activity as their context, not with the destroyed
        // one.
        assertSame(rotated, newsList(rotated).getAdapter().getView(0, null, newsList(rotated)).getContext());
        // Destroys the first screen completely before a fresh launch.
        screen.pause().stop().destroy();
        Activity relaunched = Robolectric.setupActivity(TabMainActivity.class);
        assertSame(relaunched, newsList(relaunched).getContext());
    }

    @Test
    public void cachedPageShowsWithoutRequestAndOfflineWithoutCacheToasts() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ((ShadowConnectivityManager) Shadow.extract(manager)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.setupActivity(TabMainActivity.class);
        // Offline with no cache, the screen only toasts and leaves the list empty.
        assertEquals(offline.getString(R.string.not_network), ShadowToast.getTextOfLatestToast());
        assertEquals(0, newsList(offline).getAdapter().getCount());

        // Builds the same shape as the server's reply data, {"list":[...]}, and stores it under
        // the key "NewsFragment1" in the "cache" preferences.
        NewModel cached = new NewModel();
        cached.setTitle("缓存的资讯");
        cached.setDate("2026-01-01");
        Map<String, Object> page = new HashMap<String, Object>();
        page.put("list", Collections.singletonList(cached));
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
                .putString("NewsFragment1", JSON.toJSONString(page)).commit();
        // Drops the earlier screen's fragment, so the new screen reads the stored cache afresh.
        TestSupport.reset();
        // Points AHttp at an address that fails, so the row shown can only come from the cache.
        System.setProperty(AHttp.SERVER_PROPERTY, "127.0.0.1:1");
        Activity activity = Robolectric.setupActivity(TabMainActivity.class);
        // Asserted right after setup, without waitFor, so the cached page must reach the adapter
        // synchronously.
        assertEquals(1, newsList(activity).getAdapter().getCount());
        assertEquals("缓存的资讯  2026-01-01", row(newsList(activity), 0));
    }

    @Test
    public void failedRequestToastsHttpError() throws Exception {
        System.setProperty(AHttp.SERVER_PROPERTY, "127.0.0.1:1");
        final Activity activity = Robolectric.setupActivity(TabMainActivity.class);
        // The failing request is reported asynchronously with the httpError toast, and the list
        // stays empty.
        TestSupport.waitFor(() -> activity.getString(R.string.httpError).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, newsList(activity).getAdapter().getCount());
    }
}
