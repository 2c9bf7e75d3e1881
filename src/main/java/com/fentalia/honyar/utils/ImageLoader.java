/*
 * Downloads a picture on a new thread for each call and hands the decoded bitmap to the main
 * thread to display.
 */
package com.fentalia.honyar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 网络图片
 */
public class ImageLoader {
    /**
     * Fetches the picture at imageUrl off the main thread and shows it in view.
     */
    public static void show(final ImageView view, final String imageUrl) {
        // Views may only be touched on the main thread, so the result is posted through a Handler
        // on the main looper.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = new URL(imageUrl).openStream();
                    // decodeStream returns null for bytes it cannot decode, and
                    // setImageBitmap(null) then clears the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    main.post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // A network or URL error is only logged with the URL, and the view keeps its
                    // current image.
                    Log.w("ImageLoader", imageUrl, e);
                }
            }
        }).start();
    }
}
