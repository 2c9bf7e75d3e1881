/* Stand-in for the abase library (no registry serves it): holds the context its kits use. */
package com.ccw.abase.core;

import android.content.Context;

public class Abase {
    private static Context context;

    public static void setContext(Context context) {
        Abase.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
