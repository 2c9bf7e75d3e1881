/*
 * One row of a stock list, with four text views and a details button bound by id name from
 * stock_listview_item by the generated subclass. setItemView writes the texts, and
 * stock_details_button reads them back into a dialog, so the two stay in step.
 */
package com.fentalia.honyar.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 库存列表行
 */
@EViewGroup(R.layout.stock_listview_item)
public class StockListItemView extends LinearLayout {

    @ViewById
    protected TextView stock_listitem_name;
    @ViewById
    protected TextView stock_listitem_model;
    @ViewById
    protected TextView stock_listitem_numbertv;
    @ViewById
    protected TextView stock_listitem_locnametv;
    @ViewById
    protected Button stock_details_button;

    public StockListItemView(Context context) {
        super(context);
    }

    /**
     * The arguments go in parameter order, from name into stock_listitem_name through locnametv
     * into stock_listitem_locnametv, and null shows as empty.
     */
    public void setItemView(String name, String model, String numbertv, String locnametv) {
        stock_listitem_name.setText(name);
        stock_listitem_model.setText(model);
        stock_listitem_numbertv.setText(numbertv);
        stock_listitem_locnametv.setText(locnametv);
    }

    /**
     * 本行详情
     */
    @Click
    public void stock_details_button() {
        // Only four values, in setItemView's order, so the dialog has four lines.
        CharSequence[] values = {stock_listitem_name.getText(), stock_listitem_model.getText(),
                stock_listitem_numbertv.getText(), stock_listitem_locnametv.getText()};
        // For texts "N", "M", "5" and "L" the message is "N\nM\n5\nL". OK has no listener and only
        // dismisses.
        new AlertDialog.Builder(getContext()).setMessage(TextUtils.join("\n", values))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
