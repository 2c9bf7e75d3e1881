/*
 * Grid cell that shows one history image, loaded from a URL into the bound ImageView by
 * ImageLoader.show.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fentalia.honyar.R;
import com.fentalia.honyar.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 历史详情的一张图片
 */
@EViewGroup(R.layout.history_grid_item)
public class HistoryDetailsItemView extends LinearLayout {

    @ViewById
    protected ImageView history_item_image;

    public HistoryDetailsItemView(Context context) {
        super(context);
    }

    /**
     * Needs the bound view, so build the cell through the generated HistoryDetailsItemView_;
     * before binding history_item_image is null.
     */
    public void setItemView(String imageUrl) {
        ImageLoader.show(history_item_image, imageUrl);
    }
}
