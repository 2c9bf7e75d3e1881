/*
 * One row of a transport list. Eight views are bound from transmaster_listview_item by the
 * generated subclass, and their ids use both receipt_listitem_ and master_listitem_ prefixes.
 * setItemView is the only writer, and the row has no click handling.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 运输单列表行
 */
@EViewGroup(R.layout.transmaster_listview_item)
public class TransMasterListItemView extends LinearLayout {

    @ViewById
    protected TextView receipt_listitem_zddh;
    @ViewById
    protected TextView receipt_listitem_kddh;
    @ViewById
    protected TextView receipt_listitem_zdrq;
    @ViewById
    protected TextView receipt_listitem_ydlx;
    @ViewById
    protected TextView master_listitem_tjs;
    @ViewById
    protected TextView receipt_listitem_zjs;
    @ViewById
    protected TextView master_listitem_CYRMC;
    @ViewById
    protected MyDefineTextView master_listitem_addr;

    public TransMasterListItemView(Context context) {
        super(context);
    }

    /**
     * The parameter order interleaves the two id prefixes: tjs goes to master_listitem_tjs, and
     * zjs goes to receipt_listitem_zjs. Keep each argument matched to its suffix, not to the
     * prefix.
     */
    public void setItemView(String zddh, String kddh, String zdrq, String ydlx, String tjs,
            String zjs, String CYRMC, String addr) {
        receipt_listitem_zddh.setText(zddh);
        receipt_listitem_kddh.setText(kddh);
        receipt_listitem_zdrq.setText(zdrq);
        receipt_listitem_ydlx.setText(ydlx);
        master_listitem_tjs.setText(tjs);
        receipt_listitem_zjs.setText(zjs);
        master_listitem_CYRMC.setText(CYRMC);
        master_listitem_addr.setText(addr);
    }
}
