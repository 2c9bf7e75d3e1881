/*
 * One row of a pull-money list, with ten views bound from pullmoney_listview_item by the generated
 * subclass, matching each field name to a view id. setItemView is the only way the row's content
 * changes, and the row has no click handling of its own.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 打款列表行
 */
@EViewGroup(R.layout.pullmoney_listview_item)
public class PullMoneyListItemView extends LinearLayout {

    @ViewById
    protected TextView pullmoney_listitem_khdm;
    /**
     * This field is declared as MyDefineTextView, so the view with this id in the layout must be
     * of that type. Otherwise the cast in the generated binding fails.
     */
    @ViewById
    protected MyDefineTextView pullmoney_listitem_khmc;
    @ViewById
    protected TextView pullmoney_listitem_bmmc;
    @ViewById
    protected TextView pullmoney_listitem_jzrq;
    @ViewById
    protected TextView pullmoney_listitem_dkdh;
    @ViewById
    protected TextView pullmoney_listitem_dkdd;
    @ViewById
    protected TextView pullmoney_listitem_hzdd;
    @ViewById
    protected TextView pullmoney_listitem_xsdb;
    @ViewById
    protected TextView pullmoney_listitem_zt;
    @ViewById
    protected TextView pullmoney_listitem_je;

    public PullMoneyListItemView(Context context) {
        super(context);
    }

    /**
     * Each parameter maps to the field with the same suffix, in declaration order from khdm to je.
     * Passing the arguments in the wrong order puts values in the wrong columns without any error.
     */
    public void setItemView(String khdm, String khmc, String bmmc, String jzrq, String dkdh,
            String dkdd, String hzdd, String xsdb, String zt, String je) {
        pullmoney_listitem_khdm.setText(khdm);
        pullmoney_listitem_khmc.setText(khmc);
        pullmoney_listitem_bmmc.setText(bmmc);
        pullmoney_listitem_jzrq.setText(jzrq);
        pullmoney_listitem_dkdh.setText(dkdh);
        pullmoney_listitem_dkdd.setText(dkdd);
        pullmoney_listitem_hzdd.setText(hzdd);
        pullmoney_listitem_xsdb.setText(xsdb);
        pullmoney_listitem_zt.setText(zt);
        pullmoney_listitem_je.setText(je);
    }
}
