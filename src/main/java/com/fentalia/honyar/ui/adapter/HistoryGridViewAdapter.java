/*
 * Feeds a grid from the shared static image list, building one generated item view per string and
 * reusing recycled views where the grid offers them.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.ui.view.HistoryDetailsItemView;
import com.fentalia.honyar.ui.view.HistoryDetailsItemView_;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class HistoryGridViewAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Static and shared by every instance; this adapter never fills it, so whatever code assigns
     * it decides what the grid shows.
     */
    public static ArrayList<String> xxlsimagelist;

    @Override
    public int getCount() {
        // A null list and an empty list both report zero items, so the grid asks for no views in
        // either case.
        if (xxlsimagelist != null && !xxlsimagelist.isEmpty()) {
            return xxlsimagelist.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return xxlsimagelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryDetailsItemView hdItemView;
        if (convertView == null) {
            hdItemView = HistoryDetailsItemView_.build(context);
        } else {
            hdItemView = (HistoryDetailsItemView) convertView;
        }

        // Each string is handed to the item view as it stands; the adapter does no parsing of its
        // own.
        hdItemView.setItemView(xxlsimagelist.get(position));
        return hdItemView;
    }
}
