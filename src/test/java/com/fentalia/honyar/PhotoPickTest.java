/*
 * Robolectric tests of photo picking over a media store of two folders with real PNG files: three
 * in Camera and two in Screenshots2026. The tests cover three album pickers, the folder list and
 * folder grid screens, the galleries, and which screen each done or send button starts. Every
 * screen reads and changes the static Bimp.tempSelectBitmap, so the selection made on one screen
 * carries to the next, and the labels show it as a count out of 8. The media store must be filled
 * before AlbumHelper is loaded, because the pickers list the folders the helper found.
 */
package com.fentalia.honyar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalia.honyar.model.ImageItemModel;
import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.ui.activity.CAlbumActivity_;
import com.fentalia.honyar.ui.activity.CGalleryActivity_;
import com.fentalia.honyar.ui.activity.CImageFileActivity_;
import com.fentalia.honyar.ui.activity.CShowFileActivity_;
import com.fentalia.honyar.ui.activity.ConfirmActivity_;
import com.fentalia.honyar.ui.activity.FeedbackActivity_;
import com.fentalia.honyar.ui.activity.FeedbackQualityActivity_;
import com.fentalia.honyar.ui.activity.GalleryActivity_;
import com.fentalia.honyar.ui.activity.HReqAlbumActivity_;
import com.fentalia.honyar.ui.activity.HRequestConfirmActivity;
import com.fentalia.honyar.ui.activity.ImageFileActivity_;
import com.fentalia.honyar.ui.activity.QAlbumActivity_;
import com.fentalia.honyar.ui.activity.QGalleryActivity_;
import com.fentalia.honyar.ui.activity.ShowFileActivity_;
import com.fentalia.honyar.utils.PhotoUtils.AlbumHelper;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Photo picking: the album pickers, the folder screens, the galleries and where they land. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    @Before
    public void setUp() throws Exception {
        // Clears the selection first, so each test starts with no picks.
        TestSupport.reset();
        // Arguments come in pairs: a folder name, then how many pictures it holds (5 in all here).
        TestSupport.mediaStore("Camera", 3, "Screenshots2026", 2);
        AlbumHelper.getHelper().init(RuntimeEnvironment.getApplication());
        // Loads the folders from the media provider before any picker screen starts.
        AlbumHelper.getHelper().getImagesBucketList(true);
    }

    private static Activity launch(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = ((ShadowActivity) Shadow.extract(activity)).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks the toggle inside the grid's laid-out child at that index, as a user tapping a
     * picture would.
     */
    private static void tap(Activity activity, int grid, int position) {
        ((GridView) activity.findViewById(grid)).getChildAt(position).findViewById(R.id.album_item_toggle).performClick();
    }

    private static String label(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPickerShowsAllPicturesAndKeepsItsLabelUpToTheCap() {
        // Runs the same checks for each of the three picker classes.
        for (Class<? extends Activity> picker : new Class[]{CAlbumActivity_.class, HReqAlbumActivity_.class, QAlbumActivity_.class}) {
            Bimp.tempSelectBitmap.clear();
            // Six empty items put the selection two short of the cap of 8, so the cap is reached
            // after two taps.
            for (int i = 0; i < 6; i++) {
                Bimp.tempSelectBitmap.add(new ImageItemModel());
            }
            Activity activity = launch(picker, null);
            // Five cells means each picker shows the pictures of both folders together (3 + 2).
            assertEquals(5, ((GridView) activity.findViewById(R.id.album_grid)).getChildCount());
            assertEquals("完成(6/8)", label(activity, R.id.album_ok_button));
            tap(activity, R.id.album_grid, 0);
            tap(activity, R.id.album_grid, 4);
            assertEquals("完成(8/8)", label(activity, R.id.album_ok_button));
            // A third pick at 8/8 only toasts over_choose_num; the list stays at eight.
            tap(activity, R.id.album_grid, 1);
            assertEquals(activity.getString(R.string.over_choose_num), ShadowToast.getTextOfLatestToast());
            assertEquals(8, Bimp.tempSelectBitmap.size());
            // Tapping a picked picture again removes it: 8 → 7 → 6, and the six preloaded items
            // stay.
            tap(activity, R.id.album_grid, 0);
            assertEquals("完成(7/8)", label(activity, R.id.album_ok_button));
            tap(activity, R.id.album_grid, 4);
            assertEquals("完成(6/8)", label(activity, R.id.album_ok_button));
        }
    }

    @Test
    public void folderTapShowsThatFolderAndPreviewAndDoneReachFeedback() {
        Activity folders = launch(ImageFileActivity_.class, null);
        ListView list = (ListView) folders.findViewById(R.id.imagefile_list);
        // Each entry is the folder name followed by its picture count, in the order mediaStore
        // created the folders.
        assertEquals("Screenshots2026 (2)", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Activity folder = launch(ShowFileActivity_.class, next(folders, ShowFileActivity_.class));
        // The long folder name is cut to its first nine characters plus "...", while "Camera" is
        // shown whole below.
        assertEquals("Screensho...", ((TextView) folder.findViewById(R.id.showfile_headtitle)).getText().toString());
        // The grid shows only this folder's two pictures.
        assertEquals(2, ((GridView) folder.findViewById(R.id.showfile_myGrid)).getChildCount());
        tap(folder, R.id.showfile_myGrid, 1);
        assertEquals("完成(1/8)", label(folder, R.id.showfile_ok));
        folder.findViewById(R.id.showfile_preview).performClick();
        Activity gallery = launch(GalleryActivity_.class, next(folder, GalleryActivity_.class));
        gallery.findViewById(R.id.gallery_send).performClick();
        Activity feedback = launch(FeedbackActivity_.class, next(gallery, FeedbackActivity_.class));
        GridView photos = (GridView) feedback.findViewById(R.id.feedback_noScrollgridview);
        // Two cells are the one picked photo plus the add cell.
        assertEquals(2, photos.getAdapter().getCount());
        // On this screen, tapping the add cell goes straight to the folder list.
        photos.performItemClick(null, 1, 1);
        next(feedback, ImageFileActivity_.class);

        Activity cFolders = launch(CImageFileActivity_.class, null);
        ((ListView) cFolders.findViewById(R.id.imagefile_list)).performItemClick(null, 0, 0);
        Activity cFolder = launch(CShowFileActivity_.class, next(cFolders, CShowFileActivity_.class));
        assertEquals("Camera", ((TextView) cFolder.findViewById(R.id.showfile_headtitle)).getText().toString());
        assertEquals(3, ((GridView) cFolder.findViewById(R.id.showfile_myGrid)).getChildCount());
        // Shows 1/8 before any tap, because the pick from the first half of the test is still in
        // the static selection.
        assertEquals("完成(1/8)", label(cFolder, R.id.showfile_ok));
    }

    @Test
    public void galleryDeletesTheShownPageAndLeavesAfterTheLast() {
        // Picks all three Camera pictures, the first folder the helper lists.
        for (ImageItemModel item : AlbumHelper.getHelper().getImagesBucketList(false).get(0).imageList) {
            Bimp.tempSelectBitmap.add(item);
        }
        ImageItemModel third = Bimp.tempSelectBitmap.get(2);
        // "ID" 1 opens the gallery on the second picture. Deleting it turns [a, b, c] into [a, c],
        // so the third picture moves to index 1.
        Intent intent = new Intent().putExtra("ID", 1);
        Activity gallery = launch(QGalleryActivity_.class, intent);
        gallery.findViewById(R.id.gallery_del).performClick();
        assertEquals(2, Bimp.tempSelectBitmap.size());
        assertEquals(third, Bimp.tempSelectBitmap.get(1));
        assertEquals("完成(2/8)", label(gallery, R.id.gallery_send));
        // Two more deletes empty the list. Deleting the last picture finishes the gallery.
        gallery.findViewById(R.id.gallery_del).performClick();
        gallery.findViewById(R.id.gallery_del).performClick();
        assertTrue(Bimp.tempSelectBitmap.isEmpty());
        assertTrue(gallery.isFinishing());
        // After the last delete, the gallery starts FeedbackQualityActivity_ and sends the
        // broadcast checked next.
        next(gallery, FeedbackQualityActivity_.class);
        ShadowApplication application = Shadow.extract(RuntimeEnvironment.getApplication());
        assertEquals("data.broadcast.action", application.getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void doneLandsOnTheFeedbackOrConfirmScreenWithThePicks() throws Exception {
        Activity picker = launch(QAlbumActivity_.class, null);
        // Picks the first and fourth cells of the combined five-picture grid.
        tap(picker, R.id.album_grid, 0);
        tap(picker, R.id.album_grid, 3);
        picker.findViewById(R.id.album_ok_button).performClick();
        Activity feedback = launch(FeedbackQualityActivity_.class, next(picker, FeedbackQualityActivity_.class));
        // Three cells are the two picks plus the add cell.
        assertEquals(3, ((GridView) feedback.findViewById(R.id.feedback_noScrollgridview)).getChildCount());
        ((GridView) feedback.findViewById(R.id.feedback_noScrollgridview)).performItemClick(null, 2, 2);
        next(feedback, QAlbumActivity_.class);

        // The confirm screen opened below gets a server and a signed-in user, as in ConfirmTest.
        TestSupport.startServer();
        RuntimeEnvironment.getApplication().getSharedPreferences("cache", Context.MODE_PRIVATE).edit()
                .putString("HUserData", "{\"loginName\":\"H001\"}").commit();
        // An empty receipt is put in place before the confirm screen opens.
        HRequestConfirmActivity.receiptModel = new ReceiptModel();
        Activity preview = launch(CGalleryActivity_.class, null);
        preview.findViewById(R.id.gallery_send).performClick();
        // Sending from this gallery sets the static HRequestConfirmActivity.sploc to 1.
        assertEquals(1, HRequestConfirmActivity.sploc);
        Activity confirm = launch(ConfirmActivity_.class, next(preview, ConfirmActivity_.class));
        // The same two picks reach the confirm screen: two photos plus the add cell.
        assertEquals(3, ((GridView) confirm.findViewById(R.id.feedback_noScrollgridview)).getChildCount());
    }
}
