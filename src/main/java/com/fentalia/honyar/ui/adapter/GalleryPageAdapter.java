/*
 * PagerAdapter over a caller-built list of page views, one image per page; the pager adds and
 * removes those same View objects as it scrolls.
 */
package com.fentalia.honyar.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 图片浏览页: 一张图片一页
 */
public class GalleryPageAdapter extends PagerAdapter {
    private ArrayList<View> listViews;

    public GalleryPageAdapter(ArrayList<View> listViews) {
        this.listViews = listViews;
    }

    /**
     * Swapping the list does not notify the pager; the caller must call notifyDataSetChanged
     * afterwards for it to take effect.
     */
    public void setListViews(ArrayList<View> listViews) {
        this.listViews = listViews;
    }

    @Override
    public int getCount() {
        return listViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which is why instantiateItem returns the view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = listViews.get(position);
        // A view can have only one parent, so a page must be removed by destroyItem before it is
        // added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt after a delete, so every page is redrawn. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
