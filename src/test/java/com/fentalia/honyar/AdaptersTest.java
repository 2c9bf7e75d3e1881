/*
 * Robolectric tests that drive the list adapters through their generated getInstance_ factories
 * and the row views through their generated build methods. The first test appends batches, reads
 * rows back as text, serves a picture over a local HTTP server to check asynchronous image
 * loading, and then checks null batches and clearing. The second checks the three about tiles. The
 * third fills every row class through reflection and compares each view's text and each details
 * dialog with the values passed in.
 */
package com.fentalia.honyar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalia.honyar.model.HonorModel;
import com.fentalia.honyar.model.QuaHistoryModel;
import com.fentalia.honyar.model.SaleModel;
import com.fentalia.honyar.ui.adapter.AboutGridViewAdapter_;
import com.fentalia.honyar.ui.adapter.HistoryGridViewAdapter;
import com.fentalia.honyar.ui.adapter.HistoryGridViewAdapter_;
import com.fentalia.honyar.ui.adapter.HonorAdapter_;
import com.fentalia.honyar.ui.adapter.QuaHistoryAdapter_;
import com.fentalia.honyar.ui.adapter.SaleAdapter_;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The list adapters and row views, each used as a library from its generated class. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** The texts of a row's text views, buttons left out. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && !(view instanceof Button)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static HonorModel honor(String date, String introduction) {
        HonorModel honor = new HonorModel();
        honor.setHonor_date(date);
        honor.setIntroduction(introduction);
        return honor;
    }

    private static QuaHistoryModel quaHistory(String khmc, String date) {
        QuaHistoryModel history = new QuaHistoryModel();
        history.setKhmc(khmc);
        history.setSubmit_date(date);
        return history;
    }

    private static SaleModel sale(String title, String date, String imageUrl) {
        SaleModel sale = new SaleModel();
        sale.setTitle(title);
        sale.setSubmit_Date(date);
        sale.setImg_Url(imageUrl);
        return sale;
    }

    @Test
    public void listAdaptersShowAppendedRowsSkipNoBatchAndClear() throws Exception {
        HonorAdapter_ honors = HonorAdapter_.getInstance_(activity);
        honors.appendList(Arrays.asList(honor("2025-01", "优秀经销商"), honor("2026-01", "金牌经销商")));
        // Checks getView at position 1, so it shows the second item of the batch, not the first.
        assertEquals(Arrays.asList("2026-01", "金牌经销商"), texts(honors.getView(1, null, null)));
        QuaHistoryAdapter_ histories = QuaHistoryAdapter_.getInstance_(activity);
        histories.appendList(Arrays.asList(quaHistory("甲商行", "2026-02-01"), quaHistory("乙商行", "2026-02-02")));
        assertEquals(Arrays.asList("乙商行", "2026-02-02"), texts(histories.getView(1, null, null)));

        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The path is resolved against the working directory, so the test must run from the module
        // root.
        final byte[] png = Files.readAllBytes(Paths.get("res/drawable/about_img_org.png"));
        // Sends the status and exact length before the body, then close ends the exchange.
        pictures.createContext("/p.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        pictures.start();
        String url = "http://127.0.0.1:" + pictures.getAddress().getPort() + "/p.png";
        SaleAdapter_ sales = SaleAdapter_.getInstance_(activity);
        sales.appendList(Arrays.asList(sale("春季促销", "2026-03-01", url), sale("夏季促销", "2026-06-01", url)));
        View saleRow = sales.getView(1, null, null);
        assertEquals(Arrays.asList("夏季促销", "2026-06-01"), texts(saleRow));
        // The grid adapter reads its URLs from this static list, so the list must be set before
        // getView.
        HistoryGridViewAdapter.xxlsimagelist = new ArrayList<String>(Arrays.asList(url));
        View cell = HistoryGridViewAdapter_.getInstance_(activity).getView(0, null, null);
        final ImageView saleImage = (ImageView) saleRow.findViewById(R.id.sale_item_image);
        final ImageView cellImage = (ImageView) cell.findViewById(R.id.history_item_image);
        // The images load on background threads, so the test waits until both image views have a
        // drawable before it stops the server.
        TestSupport.waitFor(() -> saleImage.getDrawable() != null && cellImage.getDrawable() != null);
        pictures.stop(0);

        for (BaseAdapter adapter : new BaseAdapter[]{honors, histories, sales}) {
            // appendList and clear are not on BaseAdapter, so they are called by reflection.
            // Wrapping null in an Object[] passes one null argument rather than no arguments. A
            // null batch must leave the count at 2.
            adapter.getClass().getMethod("appendList", List.class).invoke(adapter, new Object[]{null});
            assertEquals(2, adapter.getCount());
            adapter.getClass().getMethod("clear").invoke(adapter);
            assertEquals(0, adapter.getCount());
        }
    }

    @Test
    public void aboutGridShowsThreeCaptionedTiles() {
        AboutGridViewAdapter_ about = AboutGridViewAdapter_.getInstance_(activity);
        assertEquals(3, about.getCount());
        int[] captions = {R.string.about_indro, R.string.about_honor, R.string.about_org};
        for (int i = 0; i < 3; i++) {
            View tile = about.getView(i, null, null);
            assertEquals(Arrays.asList(activity.getString(captions[i])), texts(tile));
            assertNotNull(((ImageView) tile.findViewById(R.id.about_item_image)).getDrawable());
        }
    }

    @Test
    public void committedRowsShowTheirValuesAndDetailsButtonsOpenADialog() throws Exception {
        String[] rows = {"OrderListItemView", "OrderDetailsItemView", "PaymentListItemView", "PullMoneyListItemView",
                "RebateListItemView", "ReconciliationListItemView", "ReturnListItemView", "StockListItemView",
                "TransMasterListItemView"};
        int dialogs = 0;
        for (String name : rows) {
            // The generated class adds a trailing underscore, and its static build inflates the
            // layout and binds the fields.
            Class<?> built = Class.forName("com.fentalia.honyar.ui.view." + name + "_");
            View row = (View) built.getMethod("build", android.content.Context.class).invoke(null, activity);
            Method setItemView = null;
            // The last method named setItemView wins, so this relies on each row class declaring
            // just one.
            for (Method method : built.getMethods()) {
                setItemView = method.getName().equals("setItemView") ? method : setItemView;
            }
            List<String> values = new ArrayList<String>();
            // Makes unique values such as StockListItemView0 to StockListItemView3, so the
            // comparison proves that argument i lands in the ith text view in layout order.
            for (int i = 0; i < setItemView.getParameterTypes().length; i++) {
                values.add(name + i);
            }
            setItemView.invoke(row, values.toArray());
            assertEquals(name, values, texts(row));
            List<View> buttons = new ArrayList<View>();
            // Finds the buttons by their details label. The raw-List cast is needed because
            // findViewsWithText takes an ArrayList<View>.
            row.findViewsWithText((ArrayList<View>) (List) buttons, activity.getString(R.string.details), View.FIND_VIEWS_WITH_TEXT);
            for (View button : buttons) {
                button.performClick();
                ShadowAlertDialog dialog = Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
                // String.join with "\n" gives the same string as TextUtils.join on these values,
                // so the dialog must list every value in order.
                assertEquals(String.join("\n", values), dialog.getMessage().toString());
                dialogs++;
            }
        }
        // Expects exactly four details clicks across all the rows, one for each details button
        // found.
        assertEquals(4, dialogs);
    }
}
