/*
 * List adapter for shipping order detail lines, built as an AndroidAnnotations bean so its context
 * is injected. Rows only accumulate through appendList; each row is a generated
 * ConfirmListItemView_ filled from one ShipOrderDetailsModel.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.model.ShipOrderDetailsModel;
import com.fentalia.honyar.ui.view.ConfirmListItemView;
import com.fentalia.honyar.ui.view.ConfirmListItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 追加页面的发运单明细
 */
@EBean
public class ConfirmListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private List<ShipOrderDetailsModel> detailsLists = new ArrayList<>();

    /**
     * Appends and never replaces: calling it twice with the same list shows its lines twice, and
     * this adapter has no clear.
     */
    public void appendList(List<ShipOrderDetailsModel> details) {
        detailsLists.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailsLists.size();
    }

    @Override
    public Object getItem(int position) {
        return detailsLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfirmListItemView confirmItemView;
        // New rows come from the generated ConfirmListItemView_.build so their @ViewById fields
        // are bound; recycled rows are cast back and refilled.
        if (convertView == null) {
            confirmItemView = ConfirmListItemView_.build(context);
        } else {
            confirmItemView = (ConfirmListItemView) convertView;
        }
        confirmItemView.setItemView(detailsLists.get(position));
        return confirmItemView;
    }
}
