/*
 * Holds one image's file path plus a bitmap that is either supplied directly through setBitmap or
 * decoded lazily from that path on first request.
 */
package com.fentalia.honyar.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 一张图片: 路径, 及拍照时已有或按路径解码的位图
 */
public class ImageItemModel {
    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        // Decodes at full size and keeps the result; if decoding fails the field stays null, so
        // the next call tries again.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
