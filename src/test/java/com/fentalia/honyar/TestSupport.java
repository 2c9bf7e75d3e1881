/*
 * Static helpers shared by the Robolectric test classes. startServer runs one AppServer on
 * loopback, writing submissions to a temporary upload folder. mediaStore copies real PNG files
 * into temporary folders and serves them through a media ContentProvider. reset clears static
 * state the screens share, and waitFor polls a condition while running the main looper.
 * startServer must run before any screen that calls the server, and mediaStore before AlbumHelper
 * is loaded.
 */
package com.fentalia.honyar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.ccw.abase.core.AHttp;
import com.fentalia.honyar.ui.fragment.FragmentNews;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import appserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


/** What the tests share: the server stand-in, a media store, the reset of shared state, waiting. */
public class TestSupport {
    /**
     * Null until the first startServer. The same server then serves every test class for the rest
     * of the JVM.
     */
    public static AppServer server;
    /**
     * Each submission is stored in a subfolder named by its receipt number.
     */
    public static File uploads;

    /** Starts the app's server stand-in once on a loopback port and points AHttp at it. */
    public static void startServer() throws IOException {
        if (server == null) {
            uploads = Files.createTempDirectory("uploads").toFile();
            // Port 0 lets the operating system choose a free port, and getPort reads it back.
            server = new AppServer(0, new File("stubs/appserver/data.json"), uploads);
        }
        // Set on every call, because some tests overwrite this property with an address that
        // fails.
        System.setProperty(AHttp.SERVER_PROPERTY, "127.0.0.1:" + server.getPort());
    }

    /** Clears what the screens share through static fields. */
    public static void reset() {
        Bimp.tempSelectBitmap.clear();
        Bimp.fktext = null;
        // The private static field is set by reflection. Otherwise a fragment from an earlier
        // test's activity would be reused.
        ReflectionHelpers.setStaticField(FragmentNews.class, "instance", null);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ((ShadowLooper) Shadow.extract(Looper.getMainLooper())).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep gives background request threads time to post their results, and idle then
            // runs those results on the main thread. After ten seconds the AssertionError fails
            // the test instead of hanging it.
            Thread.sleep(20);
            ((ShadowLooper) Shadow.extract(Looper.getMainLooper())).idle();
        }
    }

    /** Puts real picture files in the device's media store: each folder name with its count. */
    public static void mediaStore(Object... folders) throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("res/drawable/about_img_org.png"));
        Media.rows.clear();
        // Reads the arguments in pairs: ("Camera", 3, "Screenshots2026", 2) gives two temporary
        // folders and five rows. A count that is not an Integer, or an odd number of arguments,
        // throws.
        for (int f = 0; f < folders.length; f += 2) {
            File dir = Files.createTempDirectory("media").toFile();
            for (int i = 0; i < (Integer) folders[f + 1]; i++) {
                File picture = new File(dir, "p" + i + ".png");
                Files.write(picture.toPath(), png);
                // The columns are file path, folder path and folder name. MatrixCursor takes them
                // by position, so the app's projection must name three columns in this order.
                Media.rows.add(new Object[]{picture.getPath(), dir.getPath(), folders[f]});
            }
        }
        // Registers the provider under the authority "media", the one MediaStore queries use, so
        // the app's queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, and mediaStore fills
         * the rows before that.
         */
        static final List<Object[]> rows = new ArrayList<Object[]>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI, selection and sort order are ignored: every query returns all rows in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /** A scanned file (a camera's output) is answered with its own address. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Answers any method with a file URI of the given path.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
