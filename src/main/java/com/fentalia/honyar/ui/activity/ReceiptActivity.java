package com.fentalia.honyar.ui.activity;

/**
 * 送货单列表页面 (不在本代码中): 提交追加后置 update, 列表据此刷新
 */
public class ReceiptActivity extends BaseActivity {
    public static boolean update = false;
}
