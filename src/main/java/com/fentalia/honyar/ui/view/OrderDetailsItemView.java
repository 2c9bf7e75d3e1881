/*
 * Row view for one order detail line, inflated from order_details_item with fourteen TextViews
 * bound by AndroidAnnotations. setItemView takes fourteen strings and writes each one to the
 * TextView whose name matches, in field order. No model is involved, so callers must keep the
 * argument order; two swapped strings raise no error and simply show in the wrong columns.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 订单明细行
 */
@EViewGroup(R.layout.order_details_item)
public class OrderDetailsItemView extends LinearLayout {

    @ViewById
    protected TextView orderdetails_list_codetv;
    @ViewById
    protected TextView orderdetails_list_cpmctv;
    @ViewById
    protected TextView orderdetails_list_modeltv;
    @ViewById
    protected TextView orderdetails_list_cpsltv;
    @ViewById
    protected TextView orderdetails_list_xsdjtv;
    @ViewById
    protected TextView orderdetails_list_zjetv;
    @ViewById
    protected TextView orderdetails_list_zketv;
    @ViewById
    protected TextView orderdetails_list_zkytv;
    @ViewById
    protected TextView orderdetails_list_sjsjtv;
    @ViewById
    protected TextView orderdetails_list_qhstv;
    @ViewById
    protected TextView orderdetails_list_ykpstv;
    @ViewById
    protected TextView orderdetails_list_yfpstv;
    @ViewById
    protected TextView orderdetails_list_yzystv;
    @ViewById
    protected TextView orderdetails_list_zkstv;

    /**
     * Create it through the generated OrderDetailsItemView_ so the views are bound before
     * setItemView runs.
     */
    public OrderDetailsItemView(Context context) {
        super(context);
    }

    /**
     * Each parameter goes to the field with the same suffix, codetv to orderdetails_list_codetv
     * and so on through zkstv; since all are Strings, the compiler cannot catch a misordered call,
     * and a null argument shows as empty text.
     */
    public void setItemView(String codetv, String cpmctv, String modeltv, String cpsltv,
            String xsdjtv, String zjetv, String zketv, String zkytv, String sjsjtv, String qhstv,
            String ykpstv, String yfpstv, String yzystv, String zkstv) {
        orderdetails_list_codetv.setText(codetv);
        orderdetails_list_cpmctv.setText(cpmctv);
        orderdetails_list_modeltv.setText(modeltv);
        orderdetails_list_cpsltv.setText(cpsltv);
        orderdetails_list_xsdjtv.setText(xsdjtv);
        orderdetails_list_zjetv.setText(zjetv);
        orderdetails_list_zketv.setText(zketv);
        orderdetails_list_zkytv.setText(zkytv);
        orderdetails_list_sjsjtv.setText(sjsjtv);
        orderdetails_list_qhstv.setText(qhstv);
        orderdetails_list_ykpstv.setText(ykpstv);
        orderdetails_list_yfpstv.setText(yfpstv);
        orderdetails_list_yzystv.setText(yzystv);
        orderdetails_list_zkstv.setText(zkstv);
    }
}
