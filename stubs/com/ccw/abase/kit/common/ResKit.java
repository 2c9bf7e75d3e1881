/* Stand-in for the abase library's resource kit: a resource id looked up by name and type. */
package com.ccw.abase.kit.common;

import android.content.Context;

import com.ccw.abase.core.Abase;

public class ResKit {
    public int getResId(String name, String type) {
        Context context = Abase.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
