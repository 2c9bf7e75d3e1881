/*
 * Robolectric tests for the shipment confirm screen (HRequestConfirmActivity_) and for the receipt
 * row that opens ConfirmActivity_, run against the local AppServer that TestSupport starts. Before
 * each screen launch, setUp puts a receipt in the static HRequestConfirmActivity.receiptModel, and
 * the header assertions show the screen displays that receipt. Each test clicks through the
 * screens, then pumps the main looper with TestSupport.waitFor until the asynchronous loads or
 * submits land. It then checks views, toasts, started intents, the static ReceiptActivity.update
 * flag and the files the server wrote to TestSupport.uploads.
 */
package com.fentalia.honyar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.ui.activity.ConfirmActivity_;
import com.fentalia.honyar.ui.activity.HReqAlbumActivity_;
import com.fentalia.honyar.ui.activity.HRequestConfirmActivity;
import com.fentalia.honyar.ui.activity.HRequestConfirmActivity_;
import com.fentalia.honyar.ui.activity.ReceiptActivity;
import com.fentalia.honyar.ui.adapter.ReceiptListViewAdapter_;
import com.fentalia.honyar.utils.PhotoUtils.AlbumHelper;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shipment append screen: header, detail lines, photos, submit; and the receipt row. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTest {
    @Before
    public void setUp() throws Exception {
        // Starts the server only on its first call, but it re-points AHttp's property every time.
        // LauncherTest points that property at an address that fails, and it persists across tests
        // in the same JVM.
        TestSupport.startServer();
        // Clears the static photo selection and the cached FragmentNews. Photos picked in one test
        // would otherwise be counted in the next test's grid.
        TestSupport.reset();
        // The flag is static, so it must be cleared here. Otherwise the submit test's assertTrue
        // and the refused test's assertFalse would see an earlier test's value.
        ReceiptActivity.update = false;
        // Signs in with a loginName. The refused-submit test signs in again without one and
        // expects the server's E002.
        signIn("{\"loginName\":\"H001\",\"name\":\"张三\",\"type\":\"1\"}");
        // Must be set before setupActivity, because the screen shows this receipt's number and
        // carrier in its header.
        HRequestConfirmActivity.receiptModel = receipt("SH20260001");
    }

    /**
     * Uses commit, which writes synchronously, so the user is stored before the activity under
     * test reads the "cache" preferences.
     */
    private static void signIn(String user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
                .putString("HUserData", user).commit();
    }

    /**
     * Only the number, date and carrier are set. The number also names the server's upload folder,
     * as the submit test checks with uploads/SH20260001.
     */
    private static ReceiptModel receipt(String zddh) {
        ReceiptModel receipt = new ReceiptModel();
        receipt.setSH_ZDDH(zddh);
        receipt.setSH_ZDRQ("2026-12-01");
        receipt.setCYRMC("顺达物流");
        return receipt;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent from Robolectric's queue, so each call yields a later intent
     * than the one before.
     */
    private static Intent next(Activity activity) {
        return ((ShadowActivity) Shadow.extract(activity)).getNextStartedActivity();
    }

    @Test
    public void headerAndLinesShowAndOfflineReloadLoadsThem() throws Exception {
        // Keeps the current NetworkInfo so the test can restore it after simulating no connection.
        ShadowConnectivityManager network = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network makes the screen see itself as offline during launch.
        network.setActiveNetworkInfo(null);
        final Activity activity = Robolectric.setupActivity(HRequestConfirmActivity_.class);
        // The header comes from receiptModel, so it shows even though the detail lines could not
        // be fetched.
        assertEquals("SH20260001", text(activity, R.id.confirm_listitem_groupnumTv));
        assertEquals("顺达物流", text(activity, R.id.confirm_listitem_cyrTv));
        assertEquals(activity.getString(R.string.not_network), ShadowToast.getTextOfLatestToast());
        // When offline the screen shows a tap-to-reload view instead of lines.
        View reload = activity.findViewById(R.id.confirm_clickToLoad);
        assertEquals(View.VISIBLE, reload.getVisibility());

        // Restores the network before clicking, so the reload can reach the server.
        network.setActiveNetworkInfo(online);
        reload.performClick();
        final ListView lines = (ListView) activity.findViewById(R.id.confirm_listview);
        // The lines arrive asynchronously. Two is the line count the server's data holds for this
        // receipt number.
        TestSupport.waitFor(() -> lines.getAdapter().getCount() == 2);
        // A successful reload hides the reload view again.
        assertEquals(View.GONE, reload.getVisibility());
        // A null convertView forces a fresh row, here for the second line (position 1).
        View row = lines.getAdapter().getView(1, null, lines);
        assertEquals("五孔插座", ((TextView) row.findViewById(R.id.confirm_item_cpmc)).getText().toString());
        assertEquals("80", ((TextView) row.findViewById(R.id.confirm_item_sl)).getText().toString());
    }

    @Test
    public void cameraAndAlbumPhotosShowAndSubmitReachesServer() throws Exception {
        // Puts two real PNG files in one folder named Camera, so the album screens have pictures
        // to list.
        TestSupport.mediaStore("Camera", 2);
        // The album helper must read the media provider before the screen opens, because the
        // screen's pickers use its folder list.
        AlbumHelper.getHelper().init(RuntimeEnvironment.getApplication());
        AlbumHelper.getHelper().getImagesBucketList(true);
        Activity activity = Robolectric.setupActivity(HRequestConfirmActivity_.class);
        GridView grid = (GridView) activity.findViewById(R.id.feedback_noScrollgridview);
        // With nothing picked, cell 0 is the add cell; tapping it opens the camera/album popup
        // checked next.
        grid.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedback_pop_parent).getVisibility());
        activity.findViewById(R.id.item_popupwindows_camera).performClick();
        Intent camera = next(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs under Robolectric, so a real PNG is written to the requested output path
        // before the result is delivered.
        Files.write(Paths.get(output.getPath()), Files.readAllBytes(Paths.get("res/drawable/about_img_honor.png")));
        ((ShadowActivity) Shadow.extract(activity)).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), Bimp.tempSelectBitmap.get(0).getImagePath());

        // With one photo, cell 1 is now the add cell.
        grid.performItemClick(null, 1, 1);
        activity.findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent album = next(activity);
        assertEquals(HReqAlbumActivity_.class.getName(), album.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(HReqAlbumActivity_.class, album).setup().get();
        GridView pictures = (GridView) picker.findViewById(R.id.album_grid);
        // Toggles the album's second picture, which becomes selection index 1 after the camera
        // photo.
        pictures.getChildAt(1).findViewById(R.id.album_item_toggle).performClick();
        picker.findViewById(R.id.album_ok_button).performClick();
        String picked = Bimp.tempSelectBitmap.get(1).getImagePath();
        // The bytes are kept so the final assertion can show the upload left the picked file
        // unchanged.
        byte[] original = Files.readAllBytes(Paths.get(picked));

        // The album's done button starts the confirm screen again; it is rebuilt from that intent.
        Activity back = Robolectric.buildActivity(HRequestConfirmActivity_.class, next(picker)).setup().get();
        GridView photos = (GridView) back.findViewById(R.id.feedback_noScrollgridview);
        // Three cells are the two photos plus the add cell. The child count being three shows the
        // grid has laid them out.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(3, photos.getChildCount());
        ((EditText) back.findViewById(R.id.confirm_textEt)).setText("外箱破损两件");
        back.findViewById(R.id.confirm_Button).performClick();
        // Submitting is asynchronous; the screen finishes only after the server answers.
        TestSupport.waitFor(back::isFinishing);
        assertTrue(ReceiptActivity.update);
        assertEquals(back.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Bimp.tempSelectBitmap.isEmpty());
        // The server stores each submission in a folder named by the receipt number.
        File stored = new File(TestSupport.uploads, "SH20260001");
        assertEquals("外箱破损两件", new String(Files.readAllBytes(new File(stored, "content.txt").toPath()), "UTF-8"));
        // The photo parts arrive as file_1 and file_2. The server names each stored file by its
        // multipart field name.
        assertTrue(new File(stored, "file_1").length() > 0);
        assertTrue(new File(stored, "file_2").length() > 0);
        assertArrayEquals("the picked picture itself stays as it was", original, Files.readAllBytes(Paths.get(picked)));
    }

    @Test
    public void refusedSubmitToastsTheServersErrorAndStays() throws Exception {
        // Signs in again without loginName. For this the test expects the server to refuse the
        // submit with error code E002.
        signIn("{\"name\":\"张三\",\"type\":\"1\"}");
        final Activity activity = Robolectric.setupActivity(HRequestConfirmActivity_.class);
        activity.findViewById(R.id.confirm_Button).performClick();
        // Waits for the toast to show the text that Constant.errorCode maps E002 to.
        TestSupport.waitFor(() -> Constant.errorCode.get("E002").equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit must leave the screen open and must not flag the receipt list for
        // refresh.
        assertFalse(activity.isFinishing());
        assertFalse(ReceiptActivity.update);
    }

    @Test
    public void receiptRowOpensConfirmScreenWithThatReceipt() throws Exception {
        // The confirm screen serves only as a host activity for the adapter.
        Activity host = Robolectric.setupActivity(HRequestConfirmActivity_.class);
        ReceiptListViewAdapter_ adapter = ReceiptListViewAdapter_.getInstance_(host);
        // SH20260002 differs from the receipt set in setUp, so the later header check shows which
        // receipt reached the screen.
        adapter.appendList(Collections.singletonList(receipt("SH20260002")));
        View row = adapter.getView(0, null, null);
        assertEquals("SH20260002", ((TextView) row.findViewById(R.id.receipt_listitem_zddh)).getText().toString());
        ((Button) row.findViewById(R.id.receipt_rebutton)).performClick();
        Intent open = next(host);
        assertEquals(ConfirmActivity_.class.getName(), open.getComponent().getClassName());
        final Activity confirm = Robolectric.buildActivity(ConfirmActivity_.class, open).setup().get();
        // The header shows the row's receipt, not the SH20260001 stored in receiptModel by setUp.
        assertEquals("SH20260002", text(confirm, R.id.confirm_listitem_groupnumTv));
        final ListView lines = (ListView) confirm.findViewById(R.id.confirm_listview);
        // One detail line is expected for this second receipt number.
        TestSupport.waitFor(() -> lines.getAdapter().getCount() == 1);
    }
}
