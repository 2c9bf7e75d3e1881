/*
 * Builds a payment list row by inflating payment_listview_item into itself and binding eight
 * inherited TextView fields to its children. init_, run by the constructor, registers this view on
 * a notifier owned by the instance. build calls onFinishInflate, which inflates the layout on the
 * first call only and then fires the notifier, so onViewChanged fills the fields from the new
 * children. Until then every field is null, so setting text on a view made only by the constructor
 * fails.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentListItemView_
    extends PaymentListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps repeat onFinishInflate calls from inflating the layout and binding the fields a second
     * time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views created in code are not given onFinishInflate by the framework, so this factory calls
     * it.
     */
    public static PaymentListItemView build(Context context) {
        PaymentListItemView_ instance = new PaymentListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are added to this view itself, so lookups below go through its own
            // findViewById.
            inflate(getContext(), R.layout.payment_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call targets it, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; a view of another type under the id throws
        // ClassCastException.
        payment_listitem_xsdb = (TextView) hasViews.findViewById(R.id.payment_listitem_xsdb);
        payment_listitem_je = (TextView) hasViews.findViewById(R.id.payment_listitem_je);
        payment_listitem_zt = (TextView) hasViews.findViewById(R.id.payment_listitem_zt);
        payment_listitem_jzrq = (TextView) hasViews.findViewById(R.id.payment_listitem_jzrq);
        payment_listitem_fkf = (TextView) hasViews.findViewById(R.id.payment_listitem_fkf);
        payment_listitem_skf = (TextView) hasViews.findViewById(R.id.payment_listitem_skf);
        payment_listitem_dkdh = (TextView) hasViews.findViewById(R.id.payment_listitem_dkdh);
        payment_listitem_xsdbszbm = (TextView) hasViews.findViewById(R.id.payment_listitem_xsdbszbm);
    }

}
