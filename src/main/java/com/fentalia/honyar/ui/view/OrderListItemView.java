/*
 * One row of an order list. The generated subclass inflates order_listview_item and binds each
 * @ViewById field to the view whose id matches the field name, so the fields stay null until that
 * binding has run. setItemView writes six strings into the row's text views. The details button
 * reads those same views back to build a dialog, so the dialog always shows whatever setItemView
 * last wrote.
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
 * 订单列表行
 */
@EViewGroup(R.layout.order_listview_item)
public class OrderListItemView extends LinearLayout {

    @ViewById
    protected TextView order_listitem_number;
    @ViewById
    protected TextView order_listitem_date;
    @ViewById
    protected TextView order_listitem_modeltv;
    @ViewById
    protected TextView order_listitem_pricetv;
    @ViewById
    protected TextView order_listitem_ddzttv;
    @ViewById
    protected TextView order_listitem_zyzttv;
    @ViewById
    protected Button order_details_button;

    public OrderListItemView(Context context) {
        super(context);
    }

    /**
     * Each argument goes to the text view at the same position in the parameter list. A null
     * argument shows as empty text, because TextView treats null as empty.
     */
    public void setItemView(String number, String date, String modeltv, String pricetv,
            String ddzttv, String zyzttv) {
        order_listitem_number.setText(number);
        order_listitem_date.setText(date);
        order_listitem_modeltv.setText(modeltv);
        order_listitem_pricetv.setText(pricetv);
        order_listitem_ddzttv.setText(ddzttv);
        order_listitem_zyzttv.setText(zyzttv);
    }

    /**
     * 本行详情
     */
    @Click
    public void order_details_button() {
        // Reads the views in the same order that setItemView fills them, from
        // order_listitem_number through order_listitem_zyzttv, so the dialog lines follow the
        // parameter order.
        CharSequence[] values = {order_listitem_number.getText(), order_listitem_date.getText(),
                order_listitem_modeltv.getText(), order_listitem_pricetv.getText(),
                order_listitem_ddzttv.getText(), order_listitem_zyzttv.getText()};
        // Joins the texts with newlines, one value per line: texts "A1" and "B2" give "A1\nB2" for
        // the first two lines. The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getContext()).setMessage(TextUtils.join("\n", values))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
