/*
 * Grid adapter for picking images: each cell shows a downscaled thumbnail, a toggle and a choose
 * button. Selection is not kept here; each time a cell is drawn it is read from the caller's
 * selectedDataList, and toggle taps are forwarded to an OnItemClickListener, which decides what to
 * change.
 */
package com.fentalia.honyar.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageItemModel;

import java.util.ArrayList;

/**
 * 选择图片的网格: 每格一张缩略图, 已选的显示勾选
 */
public class AlbumGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ImageItemModel> dataList;
    /**
     * Shared with the caller; membership is tested with contains, which for ImageItemModel
     * compares object identity, so only the same instances count as selected.
     */
    private ArrayList<ImageItemModel> selectedDataList;
    private OnItemClickListener mOnItemClickListener;

    public AlbumGridViewAdapter(Context c, ArrayList<ImageItemModel> dataList, ArrayList<ImageItemModel> selectedDataList) {
        mContext = c;
        this.dataList = dataList;
        this.selectedDataList = selectedDataList;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so the image, check state, button visibility and click listener are
        // all reset below for the current position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.album_grid_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.album_item_image);
        final ToggleButton toggleButton = (ToggleButton) convertView.findViewById(R.id.album_item_toggle);
        final Button chooseBt = (Button) convertView.findViewById(R.id.album_item_choose);
        ImageItemModel item = dataList.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, a sixteenth of the pixels:
        // a 4000x3000 photo becomes 1000x750. This decode runs on the UI thread on every call to
        // getView.
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(item.getImagePath(), options));
        boolean selected = selectedDataList.contains(item);
        toggleButton.setChecked(selected);
        chooseBt.setVisibility(selected ? View.VISIBLE : View.GONE);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The toggle has already flipped when this runs, so isChecked is the new
                    // state; chooseBt is passed so the listener can show or hide it. With no
                    // listener the toggle still flips, but nothing else changes.
                    mOnItemClickListener.onItemClick(toggleButton, position, toggleButton.isChecked(), chooseBt);
                }
            }
        });
        return convertView;
    }

    /**
     * Callback for a toggle tap, given the toggle, the item position, its new checked state and
     * that cell's choose button.
     */
    public interface OnItemClickListener {
        void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
    }
}
