/*
 * Grid cell view inflated from about_grid_item by AndroidAnnotations; setItemView takes two
 * resource ids, a drawable for the image and a string for the text.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 关于我们的一格: 图片和文字
 */
@EViewGroup(R.layout.about_grid_item)
public class BTGridItemView extends LinearLayout {

    @ViewById
    protected ImageView about_item_image;
    @ViewById
    protected TextView about_item_text;

    public BTGridItemView(Context context) {
        super(context);
    }

    /**
     * Both ints must be resource ids, not values; setText(int) looks the string up, and an id that
     * is not found throws.
     */
    public void setItemView(int image, int text) {
        about_item_image.setImageResource(image);
        about_item_text.setText(text);
    }
}
