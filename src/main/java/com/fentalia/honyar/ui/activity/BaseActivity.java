package com.fentalia.honyar.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.ccw.abase.kit.common.ResKit;
import com.fentalia.honyar.utils.StringUtils;

/**
 * 所有页面的基类
 */
public class BaseActivity extends Activity {
    protected ResKit resKit = new ResKit();
    protected Dialog progressDialog;

    /** Runs after injection where a subclass annotates its override with @AfterInject. */
    public void afterInject() {
    }

    /** Runs once the views are bound where a subclass annotates its override with @AfterViews. */
    protected void afterView() {
    }

    /**
     * 读取缓存, 如登录后存入 "HUserData" 的用户
     */
    public String getCacheStr(String key) {
        return getSharedPreferences("cache", MODE_PRIVATE).getString(key, null);
    }

    /**
     * 是否已登录 (缓存中有用户)
     */
    public boolean checkCacheForLogin() {
        return !StringUtils.isEmpty(getCacheStr("HUserData"));
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开页面, 不关闭当前页面
     */
    public void openDefaultActivityNotClose(Class<?> cls) {
        openDefaultActivityNotClose(cls, null);
    }

    public void openDefaultActivityNotClose(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
