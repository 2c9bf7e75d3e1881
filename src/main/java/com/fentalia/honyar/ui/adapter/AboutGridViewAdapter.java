/*
 * Supplies a grid with a fixed set of three items, each an image resource id paired with a string
 * resource id, and renders each one into a generated grid item view. The constructor builds the
 * item list once, and the other methods only read it, so the grid content never changes after
 * construction.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalia.honyar.R;
import com.fentalia.honyar.ui.view.BTGridItemView;
import com.fentalia.honyar.ui.view.BTGridItemView_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 关于我们的图片和文字
 */
@EBean
public class AboutGridViewAdapter extends BaseAdapter {
    @RootContext  Context context;
    /**
     * Parallel to itemtext: index i of each array forms item i, and the constructor reads itemtext
     * at every index of itempic, so both arrays must stay the same length and order.
     */
    private Integer[] itempic=new Integer[]{R.drawable.about_img_indro,R.drawable.about_img_honor,R.drawable.about_img_org};
    private Integer[] itemtext=new Integer[]{R.string.about_indro,R.string.about_honor,R.string.about_org};
    private List<HashMap<String,Integer>> itemlist;
    public AboutGridViewAdapter(){
        itemlist=new ArrayList<>();
        HashMap<String,Integer> temp;
        for ( int i=0;i<itempic.length;i++){
            temp=new HashMap<>();
            // Each item map holds two resource ids under the keys image and text, which getView
            // reads back; position 1, for example, yields about_img_honor with about_honor.
            temp.put("image",itempic[i]);
            temp.put("text",itemtext[i]);
            itemlist.add(temp);
        }
    }
    @Override
    public int getCount() {
        return itemlist.size();
    }

    @Override
    public Object getItem(int position) {
        return itemlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BTGridItemView btgridItemView;
        // A recycled view is cast directly, so this relies on the grid only handing back views
        // that this adapter built.
        if (convertView == null){
            btgridItemView= BTGridItemView_.build(context);
        }else {
            btgridItemView = (BTGridItemView) convertView;
        }
        btgridItemView.setItemView(itemlist.get(position).get("image"),itemlist.get(position).get("text"));
        return  btgridItemView;
    }
}
