/*
 * Folder list for the receipt flow: it reuses ImageFileActivity's folder listing, but on a click
 * it fills CShowFileActivity's static image list and opens CShowFileActivity_ instead.
 */
package com.fentalia.honyar.ui.activity;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageItemModel;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

/**
 * 清点单的相册文件夹列表
 */
@EActivity(R.layout.activity_imagefile)
public class CImageFileActivity extends ImageFileActivity {
    @Override
    public void imagefileItemClick(int position) {
        // A copy of the bucket's images, so later changes to the static list leave contentList
        // untouched.
        CShowFileActivity.dataList = new ArrayList<ImageItemModel>(contentList.get(position).imageList);
        openFolder(CShowFileActivity_.class, position);
    }
}
