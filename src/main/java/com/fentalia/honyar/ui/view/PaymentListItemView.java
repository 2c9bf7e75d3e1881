/*
 * One row of a payment list, made of eight text views that the generated subclass binds from
 * payment_listview_item by matching field names to view ids. The row only displays data: it has no
 * click handler, and setItemView is the only method here that changes its texts.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 付款列表行
 */
@EViewGroup(R.layout.payment_listview_item)
public class PaymentListItemView extends LinearLayout {

    @ViewById
    protected TextView payment_listitem_dkdh;
    @ViewById
    protected TextView payment_listitem_xsdb;
    @ViewById
    protected TextView payment_listitem_xsdbszbm;
    @ViewById
    protected TextView payment_listitem_fkf;
    @ViewById
    protected TextView payment_listitem_skf;
    @ViewById
    protected TextView payment_listitem_je;
    @ViewById
    protected TextView payment_listitem_jzrq;
    @ViewById
    protected TextView payment_listitem_zt;

    public PaymentListItemView(Context context) {
        super(context);
    }

    /**
     * Writes each argument to the view of the same suffix, from dkdh into payment_listitem_dkdh
     * through zt into payment_listitem_zt, and a null argument leaves that view empty. Call it
     * only on an instance built through the generated subclass, since the fields are bound there.
     */
    public void setItemView(String dkdh, String xsdb, String xsdbszbm, String fkf, String skf,
            String je, String jzrq, String zt) {
        payment_listitem_dkdh.setText(dkdh);
        payment_listitem_xsdb.setText(xsdb);
        payment_listitem_xsdbszbm.setText(xsdbszbm);
        payment_listitem_fkf.setText(fkf);
        payment_listitem_skf.setText(skf);
        payment_listitem_je.setText(je);
        payment_listitem_jzrq.setText(jzrq);
        payment_listitem_zt.setText(zt);
    }
}
