/*
 * Displays one receipt row and opens the detail screen for its model. The layout is named in the
 * annotation, and the fields marked for binding are filled from children whose ids match the field
 * names. setItemView stores the model and writes the six strings into the bound views, so it may
 * be called only after binding has happened. A click on the button passes the stored model to
 * enterDetailActivity, which sets static fields on ConfirmActivity and opens ConfirmActivity_
 * through the host BaseActivity.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.ui.activity.BaseActivity;
import com.fentalia.honyar.ui.activity.ConfirmActivity;
import com.fentalia.honyar.ui.activity.ConfirmActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.receipt_listview_item)
public class ReceiptListItemView extends LinearLayout{

    @ViewById
    protected TextView receipt_listitem_zddh;
    @ViewById
    protected TextView receipt_listitem_zdrq;
    @ViewById
    protected TextView receipt_listitem_ydlx;
    @ViewById
    protected TextView receipt_listitem_zjs;
    /**
     * A custom text view type, so the layout must use MyDefineTextView for this id.
     */
    @ViewById
    protected MyDefineTextView receipt_listitem_cyr;
    @ViewById
    protected TextView receipt_listitem_yf;
    @ViewById
    protected Button receipt_rebutton;
    /**
     * Set only by setItemView; if the button is clicked before that, enterDetailActivity receives
     * null.
     */
    protected ReceiptModel model;

    public ReceiptListItemView(Context context) {
        super(context);
    }

    /**
     * Throws NullPointerException if the views have not been bound yet, for example on an instance
     * made with the plain constructor.
     */
    public void setItemView(ReceiptModel model, String zddh, String zdrq, String ydlx, String zjs,
                            String cyr, String yf) {
        this.model = model;
        receipt_listitem_zddh.setText(zddh);
        receipt_listitem_zdrq.setText(zdrq);
        receipt_listitem_ydlx.setText(ydlx);
        receipt_listitem_zjs.setText(zjs);
        receipt_listitem_cyr.setText(cyr);
        receipt_listitem_yf.setText(yf);
    }

    @Click
    public void receipt_rebutton() {
        enterDetailActivity(model);
    }

    /**
     * The model reaches ConfirmActivity twice, once in the bundle under the key receiptModel and
     * once in the static field, and the static sploc flag is reset before the screen opens.
     */
    public void enterDetailActivity(ReceiptModel receiptModel){
        ConfirmActivity.sploc = 0; //查看、编辑清点单标记，0为从列表进入
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiptModel",receiptModel);
        ConfirmActivity.receiptModel = receiptModel;
        // getContext must be a BaseActivity, or the cast on the next line throws
        // ClassCastException.
        Class<?> detailClass = ConfirmActivity_.class;
        ((BaseActivity)getContext()).openDefaultActivityNotClose(detailClass,bundle);
    }
}
