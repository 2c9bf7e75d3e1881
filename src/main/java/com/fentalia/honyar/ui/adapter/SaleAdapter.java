/*
 * Backs a list of sale entries, rendering each entry's title, submit date and image URL into a
 * generated item view. Data only enters through appendList and only leaves through clear. Rows
 * keep the order in which batches were appended.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.model.SaleModel;
import com.fentalia.honyar.ui.view.SaleItemView;
import com.fentalia.honyar.ui.view.SaleItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SaleAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private List<SaleModel> saleLists = new ArrayList<>();
    private String currentItem;

    public void appendList(List<SaleModel> sale) {
        // The containsAll test drops a batch only when all of its entries are already known; a
        // batch mixing old and new entries is added whole, so repeats can appear.
        if (sale != null && !saleLists.containsAll(sale)) {
            if (sale.size() > 0) {
                saleLists.addAll(sale);
            }
        }
        // Always notifies, whether or not the list changed.
        notifyDataSetChanged();
    }

    public void clear(){
        // No notification when nothing was cleared.
        if (saleLists != null && saleLists.size() > 0){
            saleLists.clear();
            notifyDataSetChanged();
        }
    }

    public void currentItem(String currentItem){
        this.currentItem = currentItem;
    }

    @Override
    public int getCount() {
        return saleLists.size();
    }

    @Override
    public Object getItem(int position) {
        return saleLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SaleItemView saleItemView;
        if (convertView == null){
            saleItemView = SaleItemView_.build(context);
        } else {
            saleItemView = (SaleItemView) convertView;
        }
        SaleModel sale = saleLists.get(position);
        // Passes three values per row, title, submit date and image URL, in the order the item
        // view expects.
        saleItemView.setItemView(sale.getTitle(), sale.getSubmit_Date(), sale.getImg_Url());
        return saleItemView;
    }

}
