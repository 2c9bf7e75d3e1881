/*
 * One row of a reconciliation list, with twelve views bound from reconciliation_listview_item by
 * the generated subclass. The fields mix plain TextView and MyDefineTextView, and each declared
 * type must match the view with that id in the layout. setItemView is the only writer, and the row
 * has no click handling.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 对账列表行
 */
@EViewGroup(R.layout.reconciliation_listview_item)
public class ReconciliationListItemView extends LinearLayout {

    @ViewById
    protected TextView reconciliation_listitem_kpkh;
    /**
     * Most fields here, from reconciliation_listitem_amt onward plus kpmc, are MyDefineTextView.
     * If the layout changes one of these views to another type, binding fails on the cast in the
     * generated subclass.
     */
    @ViewById
    protected MyDefineTextView reconciliation_listitem_kpmc;
    @ViewById
    protected TextView reconciliation_listitem_fcylin;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_amt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_sinamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_retamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_recamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_devamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_balamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_taxamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_ntaxamt;
    @ViewById
    protected MyDefineTextView reconciliation_listitem_zwostauz;

    public ReconciliationListItemView(Context context) {
        super(context);
    }

    /**
     * The twelve strings map one to one onto the fields in declaration order, kpkh first and
     * zwostauz last. Swapping two String parameters at a call site compiles fine but shows values
     * under the wrong column.
     */
    public void setItemView(String kpkh, String kpmc, String fcylin, String amt, String sinamt,
            String retamt, String recamt, String devamt, String balamt, String taxamt,
            String ntaxamt, String zwostauz) {
        reconciliation_listitem_kpkh.setText(kpkh);
        reconciliation_listitem_kpmc.setText(kpmc);
        reconciliation_listitem_fcylin.setText(fcylin);
        reconciliation_listitem_amt.setText(amt);
        reconciliation_listitem_sinamt.setText(sinamt);
        reconciliation_listitem_retamt.setText(retamt);
        reconciliation_listitem_recamt.setText(recamt);
        reconciliation_listitem_devamt.setText(devamt);
        reconciliation_listitem_balamt.setText(balamt);
        reconciliation_listitem_taxamt.setText(taxamt);
        reconciliation_listitem_ntaxamt.setText(ntaxamt);
        reconciliation_listitem_zwostauz.setText(zwostauz);
    }
}
