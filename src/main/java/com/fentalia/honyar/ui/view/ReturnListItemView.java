/*
 * One row of a returns list. The generated subclass binds six text views and a details button from
 * return_listview_item by id name. setItemView fills the texts, and return_details_button, bound
 * to the button by its matching name, shows those same texts in a dialog. The dialog therefore
 * always matches the last values written.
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
 * 退货列表行
 */
@EViewGroup(R.layout.return_listview_item)
public class ReturnListItemView extends LinearLayout {

    @ViewById
    protected TextView return_listitem_cusname;
    @ViewById
    protected TextView return_listitem_productname;
    @ViewById
    protected TextView return_listitem_counttv;
    @ViewById
    protected TextView return_listitem_pricetv;
    @ViewById
    protected TextView return_listitem_loctv;
    @ViewById
    protected TextView return_listitem_time;
    @ViewById
    protected Button return_details_button;

    public ReturnListItemView(Context context) {
        super(context);
    }

    /**
     * Writes the six arguments in parameter order, from cusname into return_listitem_cusname
     * through time into return_listitem_time. Null shows as empty.
     */
    public void setItemView(String cusname, String productname, String counttv, String pricetv,
            String loctv, String time) {
        return_listitem_cusname.setText(cusname);
        return_listitem_productname.setText(productname);
        return_listitem_counttv.setText(counttv);
        return_listitem_pricetv.setText(pricetv);
        return_listitem_loctv.setText(loctv);
        return_listitem_time.setText(time);
    }

    /**
     * 本行详情
     */
    @Click
    public void return_details_button() {
        // Reads the six views back in setItemView's order, so line n of the dialog is the nth
        // argument of the last setItemView call.
        CharSequence[] values = {return_listitem_cusname.getText(),
                return_listitem_productname.getText(), return_listitem_counttv.getText(),
                return_listitem_pricetv.getText(), return_listitem_loctv.getText(),
                return_listitem_time.getText()};
        // Joins with newlines: texts "C" and "P" give "C\nP" as the first lines. The null button
        // listener means OK just closes the dialog.
        new AlertDialog.Builder(getContext()).setMessage(TextUtils.join("\n", values))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
