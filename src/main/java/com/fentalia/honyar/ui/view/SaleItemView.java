/*
 * One row of a promotions list: setItemView sets the two texts at once and starts loading the
 * picture for sale_item_image in the background.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.utils.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 促销列表行
 */
@EViewGroup(R.layout.sale_listview_item)
public class SaleItemView extends LinearLayout {

    @ViewById
    protected TextView sale_item_title;
    @ViewById
    protected TextView sale_item_date;
    @ViewById
    protected ImageView sale_item_image;

    public SaleItemView(Context context) {
        super(context);
    }

    public void setItemView(String title, String date, String imageUrl) {
        sale_item_title.setText(title);
        sale_item_date.setText(date);
        // Returns before the picture arrives. The ImageView keeps its current drawable until the
        // download finishes, and if it fails nothing changes but a log line.
        ImageLoader.show(sale_item_image, imageUrl);
    }
}
