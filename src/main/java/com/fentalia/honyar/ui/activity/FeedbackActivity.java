/*
 * Shows the selected photos in a grid through FBGridAdapter, whose extra last cell is an add
 * button. Tapping that cell opens the picker screen that pickerActivity returns and closes this
 * one; subclasses override that method to choose a different picker.
 */
package com.fentalia.honyar.ui.activity;

import android.widget.GridView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.ui.adapter.FBGridAdapter;
import com.fentalia.honyar.utils.PhotoUtils.Bimp;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 反馈页面: 显示已选的图片, 点添加格选择图片
 */
@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {
    @ViewById
    protected GridView feedback_noScrollgridview;

    @Override
    @AfterViews
    protected void afterView() {
        feedback_noScrollgridview.setAdapter(new FBGridAdapter(this));
    }

    @ItemClick(R.id.feedback_noScrollgridview)
    public void noScrollGridViewItemClick(int position) {
        // An index equal to the selected count is the add cell: with 2 photos, cells 0 and 1 are
        // photos and cell 2 opens the picker, while taps on photos do nothing.
        if (position == Bimp.tempSelectBitmap.size()) {
            openDefaultActivityNotClose(pickerActivity());
            // Closing here means the picker's own exits decide where to go next, e.g.
            // GalleryActivity reopens FeedbackActivity_.
            finish();
        }
    }

    /**
     * 选择图片的页面
     */
    protected Class<?> pickerActivity() {
        return ImageFileActivity_.class;
    }
}
