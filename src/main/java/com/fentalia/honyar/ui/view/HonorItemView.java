/*
 * Row view for the honor list, with a date and an introduction text, inflated from
 * honor_listview_item. setItemView takes plain strings that match HonorModel's two fields, so the
 * caller pulls them out of the model.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 荣誉列表行
 */
@EViewGroup(R.layout.honor_listview_item)
public class HonorItemView extends LinearLayout {

    @ViewById
    protected TextView honor_item_date;
    @ViewById
    protected TextView honor_item_introduction;

    public HonorItemView(Context context) {
        super(context);
    }

    public void setItemView(String date, String introduction) {
        honor_item_date.setText(date);
        honor_item_introduction.setText(introduction);
    }
}
