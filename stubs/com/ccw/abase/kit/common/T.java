/* Stand-in for the abase library's toast kit: a short Toast on the context given to Abase. */
package com.ccw.abase.kit.common;

import android.widget.Toast;

import com.ccw.abase.core.Abase;

public class T {
    public static void ShortToast(String msg) {
        Toast.makeText(Abase.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void ShortToast(int resId) {
        Toast.makeText(Abase.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
