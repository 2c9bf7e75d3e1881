/*
 * Preview screen that changes only the two exits it inherits from QGalleryActivity: back closes it
 * and reopens the folder list, send closes it and reopens FeedbackActivity_.
 */
package com.fentalia.honyar.ui.activity;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EActivity;

/**
 * ShowFileActivity 的预览: 返回到文件夹列表, 完成到反馈页面
 */
@EActivity(R.layout.activity_gallery)
public class GalleryActivity extends QGalleryActivity {
    @Override
    public void gallery_back() {
        this.finish();
        openDefaultActivityNotClose(ImageFileActivity_.class);
    }

    @Override
    public void gallery_send() {
        this.finish();
        openDefaultActivityNotClose(FeedbackActivity_.class);
    }
}
