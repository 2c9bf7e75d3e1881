/*
 * Lists the device's image folders through AlbumHelper, showing each one as its name and image
 * count. A click copies that folder's images into the static list on the next screen, opens that
 * screen with the folder name as a Bundle extra, then closes this one. contentList keeps the
 * folders in list order so click positions map back to buckets, and subclasses override
 * imagefileItemClick to target another screen while reusing openFolder.
 */
package com.fentalia.honyar.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.ImageBucketModel;
import com.fentalia.honyar.model.ImageItemModel;
import com.fentalia.honyar.utils.PhotoUtils.AlbumHelper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 相册文件夹列表: 每个文件夹的名称和图片数, 点击显示该文件夹的图片
 */
@EActivity(R.layout.activity_imagefile)
public class ImageFileActivity extends BaseActivity {
    @ViewById
    protected ListView imagefile_list;
    protected List<ImageBucketModel> contentList;

    @Override
    @AfterViews
    protected void afterView() {
        AlbumHelper helper = AlbumHelper.getHelper();
        // The helper is set up with the application context, not this activity, before the bucket
        // list is requested.
        helper.init(getApplicationContext());
        contentList = helper.getImagesBucketList(false);
        List<String> folders = new ArrayList<String>();
        for (ImageBucketModel bucket : contentList) {
            // Label example: a folder named Camera holding 12 images shows as "Camera (12)"; row
            // positions match contentList indexes.
            folders.add(bucket.bucketName + " (" + bucket.imageList.size() + ")");
        }
        imagefile_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
    }

    @ItemClick(R.id.imagefile_list)
    public void imagefileItemClick(int position) {
        // The static list is filled before the screen starts, and it is a copy of the bucket's
        // images.
        ShowFileActivity.dataList = new ArrayList<ImageItemModel>(contentList.get(position).imageList);
        openFolder(ShowFileActivity_.class, position);
    }

    protected void openFolder(Class<?> showFileActivity, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("folderName", contentList.get(position).bucketName);
        openDefaultActivityNotClose(showFileActivity, bundle);
        // Closing here means backing out of the folder's screen does not return to this list.
        finish();
    }
}
