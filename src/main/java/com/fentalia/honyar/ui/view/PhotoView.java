/*
 * A plain ImageView with only a Context constructor, so it can be created in code but not inflated
 * from XML.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片浏览页的一页
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
