/*
 * One row of the quality-feedback history, showing two texts bound from quahistory_listview_item
 * by the generated subclass.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 质量反馈历史行
 */
@EViewGroup(R.layout.quahistory_listview_item)
public class QuaHistoryItemView extends LinearLayout {

    @ViewById
    protected TextView quahistory_item_khmc;
    @ViewById
    protected TextView quahistory_item_date;

    public QuaHistoryItemView(Context context) {
        super(context);
    }

    /**
     * khmc goes to the first view and date to the second. A null argument shows as empty text.
     */
    public void setItemView(String khmc, String date) {
        quahistory_item_khmc.setText(khmc);
        quahistory_item_date.setText(date);
    }
}
