/*
 * TextView subclass that adds only the XML constructor, so it acts as a plain TextView when
 * inflated from layouts.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyDefineTextView extends TextView {
    public MyDefineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
