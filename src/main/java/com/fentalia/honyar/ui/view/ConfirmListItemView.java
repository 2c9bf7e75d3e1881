/*
 * Row view for one shipping order detail line, inflated from confirm_listview_item.
 * ConfirmListAdapter builds it through the generated ConfirmListItemView_ and refills it through
 * setItemView on every bind.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ShipOrderDetailsModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 发运单明细行
 */
@EViewGroup(R.layout.confirm_listview_item)
public class ConfirmListItemView extends LinearLayout {

    @ViewById
    protected TextView confirm_item_cpdm;
    @ViewById
    protected TextView confirm_item_cpmc;
    @ViewById
    protected TextView confirm_item_sl;

    public ConfirmListItemView(Context context) {
        super(context);
    }

    /**
     * Copies CPDM, CPMC and SL as they are; a null value shows as empty text.
     */
    public void setItemView(ShipOrderDetailsModel model) {
        confirm_item_cpdm.setText(model.getCPDM());
        confirm_item_cpmc.setText(model.getCPMC());
        confirm_item_sl.setText(model.getSL());
    }
}
