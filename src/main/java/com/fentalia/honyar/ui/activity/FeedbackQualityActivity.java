/*
 * Same feedback screen and layout, but its add cell opens QAlbumActivity_ instead of the folder
 * list.
 */
package com.fentalia.honyar.ui.activity;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EActivity;

/**
 * 质量反馈页面: 从全部图片中选择
 */
@EActivity(R.layout.activity_feedback)
public class FeedbackQualityActivity extends FeedbackActivity {
    @Override
    protected Class<?> pickerActivity() {
        return QAlbumActivity_.class;
    }
}
