package com.fentalia.honyar.ui.activity;

import com.fentalia.honyar.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.NoTitle;

/**
 * 清点单页面: 与追加页面同一界面和功能, 选择图片的 C 系列页面返回到这里。
 * sploc 为 0 表示从送货单列表进入, 为 1 表示从图片浏览返回。
 */
@EActivity(R.layout.activity_hrequestconfirm)
@NoTitle
public class ConfirmActivity extends HRequestConfirmActivity {
}
