package com.fentalia.honyar.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builds a progress dialog with a message but does not show it; the caller shows and dismisses it.
 */
public class DialogUtil {
    /**
     * 加载中对话框
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // A non-cancelable dialog ignores the back key, so the caller must dismiss it on every
        // path, failures included.
        dialog.setCancelable(false);
        return dialog;
    }
}
