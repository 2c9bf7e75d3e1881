/*
 * Builds a row view that shows one set of order details by inflating the order_details_item layout
 * into itself and binding fourteen inherited TextView fields to the children it creates. The
 * constructor runs init_, which registers this instance on its own notifier. build then calls
 * onFinishInflate, which inflates once and fires that notifier, so onViewChanged looks up each
 * child by id. Get instances through build: the plain constructor leaves the view empty and every
 * field null until onFinishInflate runs.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailsItemView_
    extends OrderDetailsItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so later calls neither inflate the layout again, which
     * would add a duplicate set of children, nor rebind the fields.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate fires it once
     * the children exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderDetailsItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Android calls onFinishInflate only for views inflated from XML, so a view created in code
     * has to call it itself to get its layout and bound fields.
     */
    public static OrderDetailsItemView build(Context context) {
        OrderDetailsItemView_ instance = new OrderDetailsItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's views as children of this view, which are what the
            // findViewById calls in onViewChanged then search.
            inflate(getContext(), R.layout.order_details_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the library's current static one so the register call
        // adds the listener to it, then restores the previous notifier so one another view may be
        // using is left unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks the id, and throws ClassCastException if the
        // view under that id is not a TextView.
        orderdetails_list_zjetv = (TextView) hasViews.findViewById(R.id.orderdetails_list_zjetv);
        orderdetails_list_zketv = (TextView) hasViews.findViewById(R.id.orderdetails_list_zketv);
        orderdetails_list_cpsltv = (TextView) hasViews.findViewById(R.id.orderdetails_list_cpsltv);
        orderdetails_list_qhstv = (TextView) hasViews.findViewById(R.id.orderdetails_list_qhstv);
        orderdetails_list_sjsjtv = (TextView) hasViews.findViewById(R.id.orderdetails_list_sjsjtv);
        orderdetails_list_zkytv = (TextView) hasViews.findViewById(R.id.orderdetails_list_zkytv);
        orderdetails_list_ykpstv = (TextView) hasViews.findViewById(R.id.orderdetails_list_ykpstv);
        orderdetails_list_xsdjtv = (TextView) hasViews.findViewById(R.id.orderdetails_list_xsdjtv);
        orderdetails_list_codetv = (TextView) hasViews.findViewById(R.id.orderdetails_list_codetv);
        orderdetails_list_cpmctv = (TextView) hasViews.findViewById(R.id.orderdetails_list_cpmctv);
        orderdetails_list_modeltv = (TextView) hasViews.findViewById(R.id.orderdetails_list_modeltv);
        orderdetails_list_yfpstv = (TextView) hasViews.findViewById(R.id.orderdetails_list_yfpstv);
        orderdetails_list_yzystv = (TextView) hasViews.findViewById(R.id.orderdetails_list_yzystv);
        orderdetails_list_zkstv = (TextView) hasViews.findViewById(R.id.orderdetails_list_zkstv);
    }

}
