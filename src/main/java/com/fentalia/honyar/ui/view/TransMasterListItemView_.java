/*
 * Inflates the transport list row layout into this custom view and binds eight of its children
 * into fields of the parent class. It follows the same sequence as the stock row: the constructor
 * registers this view with its own notifier, and onFinishInflate (called directly by build)
 * inflates once. The notifier then calls onViewChanged to fill the fields. No click handlers are
 * attached here.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransMasterListItemView_
        extends TransMasterListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice if onFinishInflate is called again after build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TransMasterListItemView_(Context context) {
        super(context);
        init_();
    }

    public static TransMasterListItemView build(Context context) {
        TransMasterListItemView_ instance = new TransMasterListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.transmaster_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier only; the previous global notifier is put
        // back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout, and no field is
        // null-checked here.
        master_listitem_tjs = ((TextView) hasViews.findViewById(R.id.master_listitem_tjs));
        // Cast to the custom text view type, so the view with this id in the layout must be that
        // type or a ClassCastException is thrown.
        master_listitem_addr = ((MyDefineTextView) hasViews.findViewById(R.id.master_listitem_addr));
        receipt_listitem_ydlx = ((TextView) hasViews.findViewById(R.id.receipt_listitem_ydlx));
        master_listitem_CYRMC = ((TextView) hasViews.findViewById(R.id.master_listitem_CYRMC));
        receipt_listitem_zddh = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zddh));
        receipt_listitem_kddh = ((TextView) hasViews.findViewById(R.id.receipt_listitem_kddh));
        receipt_listitem_zdrq = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zdrq));
        receipt_listitem_zjs = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zjs));
    }

}
