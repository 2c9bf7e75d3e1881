/*
 * Receipt list adapter, an AndroidAnnotations bean with an injected context, holding ReceiptModel
 * rows that only grow through appendList. Each row is a generated ReceiptListItemView_ given the
 * model plus six of its fields.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.model.ReceiptModel;
import com.fentalia.honyar.ui.view.ReceiptListItemView;
import com.fentalia.honyar.ui.view.ReceiptListItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 送货单列表
 */
@EBean
public class ReceiptListViewAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private List<ReceiptModel> receiptLists = new ArrayList<>();

    /**
     * Appends without clearing, so appending the same receipts twice lists them twice.
     */
    public void appendList(List<ReceiptModel> receipts) {
        receiptLists.addAll(receipts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return receiptLists.size();
    }

    @Override
    public Object getItem(int position) {
        return receiptLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiptListItemView receiptItemView;
        // A recycled view is cast back to ReceiptListItemView, so this adapter must only be handed
        // views that it built.
        if (convertView == null) {
            receiptItemView = ReceiptListItemView_.build(context);
        } else {
            receiptItemView = (ReceiptListItemView) convertView;
        }
        ReceiptModel receipt = receiptLists.get(position);
        // Fields pass in the order SH_ZDDH, SH_ZDRQ, SH_YDLX, SH_ZJS, CYRMC, SH_YF; SH_TJS is
        // skipped, and the whole model goes along too.
        receiptItemView.setItemView(receipt, receipt.getSH_ZDDH(), receipt.getSH_ZDRQ(), receipt.getSH_YDLX(),
                receipt.getSH_ZJS(), receipt.getCYRMC(), receipt.getSH_YF());
        return receiptItemView;
    }
}
