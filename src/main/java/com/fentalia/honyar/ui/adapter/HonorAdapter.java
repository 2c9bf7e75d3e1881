/*
 * Holds a growing list of honor records for a list view and renders each record as its date plus
 * introduction. Callers add batches with appendList and reset with clear. Both methods call
 * notifyDataSetChanged when they change data, so the view reads getCount and getView again.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.model.HonorModel;
import com.fentalia.honyar.ui.view.HonorItemView;
import com.fentalia.honyar.ui.view.HonorItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class HonorAdapter extends BaseAdapter{
    @RootContext
    Context context;
    private List<HonorModel> honorLists = new ArrayList<>();
    private String currentItem;

    public void appendList(List<HonorModel> honor) {
        // A batch is skipped only when every record is already present (by HonorModel equality);
        // if at least one is new, the whole batch is appended, duplicates included. An empty list
        // is contained by any list, so it adds nothing.
        if (honor != null && !honorLists.containsAll(honor)) {
            if (honor.size() > 0) {
                honorLists.addAll(honor);
            }
        }
        // Runs even when nothing was added, so every appendList call triggers a redraw.
        notifyDataSetChanged();
    }

    public void clear(){
        // Notifies only when there was something to remove, so clearing an empty adapter causes no
        // redraw.
        if (honorLists != null && honorLists.size() > 0){
            honorLists.clear();
            notifyDataSetChanged();
        }
    }
    public void currentItem(String currentItem){
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return honorLists.size();
    }

    @Override
    public Object getItem(int position) {
        return honorLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HonorItemView honorItemView;
        if (convertView == null){
            honorItemView = HonorItemView_.build(context);
        } else {
            honorItemView = (HonorItemView)convertView;
        }
        HonorModel honor = honorLists.get(position);
        honorItemView.setItemView(honor.getHonor_date(), honor.getIntroduction());
        return honorItemView;
    }
}
