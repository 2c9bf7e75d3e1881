/*
 * Adapter for the news list that shows each item's title and date in the platform's two-line row
 * layout. Items only accumulate through appendList and are dropped only by clear, so a reload must
 * clear first or the rows are duplicated.
 */
package com.fentalia.honyar.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentalia.honyar.model.NewModel;
import com.fentalia.honyar.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表: 每行标题和日期
 */
public class NewsAdapter extends BaseAdapter {
    private BaseActivity activity;
    private List<NewModel> newsLists = new ArrayList<>();

    public NewsAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call notifies the list, so it redraws with the new rows.
     */
    public void appendList(List<NewModel> news) {
        newsLists.addAll(news);
        notifyDataSetChanged();
    }

    public void clear() {
        newsLists.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return newsLists.size();
    }

    @Override
    public Object getItem(int position) {
        return newsLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, since ListView adds
        // the row itself; recycled rows are reused.
        View view = convertView == null
                ? activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false) : convertView;
        NewModel news = newsLists.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(news.getTitle());
        ((TextView) view.findViewById(android.R.id.text2)).setText(news.getDate());
        return view;
    }
}
