/*
 * One row of a rebate list. The generated subclass binds six text views and a button from
 * rebate_listview_item, matching field names to ids. setItemView fills the texts, and the button's
 * click handler reads them back into a dialog, so the dialog reflects the latest setItemView call.
 * Click binding is also by name: the method rebate_details_button handles the view with that id.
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
 * 返利列表行
 */
@EViewGroup(R.layout.rebate_listview_item)
public class RebateListItemView extends LinearLayout {

    @ViewById
    protected TextView rebate_listitem_num;
    @ViewById
    protected TextView rebate_listitem_sqdate;
    @ViewById
    protected TextView rebate_listitem_customname;
    @ViewById
    protected TextView rebate_listitem_ywymctv;
    @ViewById
    protected TextView rebate_listitem_yfjetv;
    @ViewById
    protected TextView rebate_listitem_statusname;
    @ViewById
    protected Button rebate_details_button;

    public RebateListItemView(Context context) {
        super(context);
    }

    /**
     * The arguments fill the views in parameter order, num through statusname, and null shows as
     * empty.
     */
    public void setItemView(String num, String sqdate, String customname, String ywymctv,
            String yfjetv, String statusname) {
        rebate_listitem_num.setText(num);
        rebate_listitem_sqdate.setText(sqdate);
        rebate_listitem_customname.setText(customname);
        rebate_listitem_ywymctv.setText(ywymctv);
        rebate_listitem_yfjetv.setText(yfjetv);
        rebate_listitem_statusname.setText(statusname);
    }

    /**
     * 本行详情
     */
    @Click
    public void rebate_details_button() {
        // Collects the six texts in the same order setItemView wrote them, so the dialog lines
        // match the parameter order.
        CharSequence[] values = {rebate_listitem_num.getText(), rebate_listitem_sqdate.getText(),
                rebate_listitem_customname.getText(), rebate_listitem_ywymctv.getText(),
                rebate_listitem_yfjetv.getText(), rebate_listitem_statusname.getText()};
        // Puts one value per line: texts "R1" and "X" become "R1\nX" for the first two lines. The
        // OK button has no listener and only dismisses.
        new AlertDialog.Builder(getContext()).setMessage(TextUtils.join("\n", values))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
