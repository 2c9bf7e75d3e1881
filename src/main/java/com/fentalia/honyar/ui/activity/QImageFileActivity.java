package com.fentalia.honyar.ui.activity;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EActivity;

/**
 * 质量反馈的相册文件夹列表
 */
@EActivity(R.layout.activity_imagefile)
public class QImageFileActivity extends ImageFileActivity {
}
