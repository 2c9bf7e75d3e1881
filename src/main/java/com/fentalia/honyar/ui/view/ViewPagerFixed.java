package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager with only the (Context, AttributeSet) constructor, so it is meant to be created by
 * layout inflation.
 */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
