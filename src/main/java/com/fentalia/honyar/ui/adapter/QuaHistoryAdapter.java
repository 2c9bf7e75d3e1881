/*
 * Keeps an appendable list of history records for a list view and shows each one as its khmc value
 * and submit date in a generated item view. New pages arrive through appendList and are wiped by
 * clear. The list only grows between clears, and getView reads it by position.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.model.QuaHistoryModel;
import com.fentalia.honyar.ui.view.QuaHistoryItemView;
import com.fentalia.honyar.ui.view.QuaHistoryItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class QuaHistoryAdapter extends BaseAdapter{
    @RootContext
    Context context;
    private List<QuaHistoryModel> quahistoryLists = new ArrayList<>();
    private String currentItem;

    public void appendList(List<QuaHistoryModel> quaHistory) {
        // If every incoming record is already in the list, the batch is ignored; otherwise all of
        // it is added, including records already present. Null and empty input add nothing.
        if (quaHistory != null && !quahistoryLists.containsAll(quaHistory)) {
            if (quaHistory.size() > 0) {
                quahistoryLists.addAll(quaHistory);
            }
        }
        // Notifies unconditionally, even for a null or ignored batch.
        notifyDataSetChanged();
    }

    public void clear(){
        // Skips the notification when the list is already empty.
        if (quahistoryLists != null && quahistoryLists.size() > 0){
            quahistoryLists.clear();
            notifyDataSetChanged();
        }
    }

    public void currentItem(String currentItem){
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return quahistoryLists.size();
    }

    @Override
    public Object getItem(int position) {
        return quahistoryLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuaHistoryItemView quahistoryItemView;
        // A fresh item view is built only when the list offers no recycled one; a recycled view is
        // cast back to the same generated type.
        if (convertView == null){
            quahistoryItemView = QuaHistoryItemView_.build(context);
        } else {
            quahistoryItemView = (QuaHistoryItemView) convertView;
        }
        QuaHistoryModel quahistory = quahistoryLists.get(position);
        // Field order matters: khmc goes first and submit date second, matching the item view's
        // parameters.
        quahistoryItemView.setItemView(quahistory.getKhmc(), quahistory.getSubmit_date());
        return quahistoryItemView;
    }
}
