/*
 * Feeds the feedback grid from Bimp.tempSelectBitmap, a static selection shared across screens,
 * plus one trailing add cell. Cells are plain ImageViews sized in code, and nothing is cached, so
 * every call reads the current selection size.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fentalia.honyar.utils.PhotoUtils.Bimp;

/**
 * 反馈页面的图片: 已选的照片, 最后一格为添加
 */
public class FBGridAdapter extends BaseAdapter {
    private Context context;

    public FBGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the selection: with 3 picked images the grid has 4 cells, the last one
        // being add; an empty selection shows only the add cell.
        return Bimp.tempSelectBitmap.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item, so it returns null.
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // 80dp converted to pixels: at density 2.0 each cell is 160x160 px, and the cast drops any
        // fraction.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position == Bimp.tempSelectBitmap.size()) {
            imageView.setImageResource(android.R.drawable.ic_input_add);
        } else {
            imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
        }
        return imageView;
    }
}
