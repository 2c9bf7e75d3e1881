package com.fentalia.honyar.ui.activity;

import android.os.Bundle;

import com.ccw.abase.core.Abase;
import com.fentalia.honyar.ui.fragment.FragmentNews;

/**
 * 主页面 (启动页): 资讯
 */
public class TabMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, so that a FragmentNews the system restores is built for this activity
        FragmentNews news = FragmentNews.newInstance(this);
        super.onCreate(savedInstanceState);
        Abase.setContext(this);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, news).commit();
        }
    }
}
