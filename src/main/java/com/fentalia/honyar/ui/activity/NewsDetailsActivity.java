/*
 * Shows one news item passed in as the Serializable extra newModle, filling the title, date and
 * content views once they are bound.
 */
package com.fentalia.honyar.ui.activity;

import android.widget.TextView;

import com.fentalia.honyar.R;
import com.fentalia.honyar.model.NewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 资讯详情
 */
@EActivity(R.layout.activity_newsdetails)
public class NewsDetailsActivity extends BaseActivity {
    @Extra
    protected NewModel newModle;
    @ViewById
    protected TextView news_title, news_date, news_content;

    @Override
    @AfterViews
    protected void afterView() {
        // The caller must supply newModle; without the extra the field is null and these calls
        // throw.
        news_title.setText(newModle.getTitle());
        news_date.setText(newModle.getDate());
        news_content.setText(newModle.getContent());
    }
}
