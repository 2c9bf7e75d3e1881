/*
 * Builds a reconciliation list row by inflating reconciliation_listview_item into itself and
 * binding twelve inherited fields: ten MyDefineTextViews and two plain TextViews. The constructor
 * calls init_, which registers this view on a notifier owned by the instance. build then calls
 * onFinishInflate, which inflates on the first call and fires that notifier, so onViewChanged
 * fills the fields from the new children. Rows made with the constructor alone keep every field
 * null.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReconciliationListItemView_
    extends ReconciliationListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures inflating and binding happen once, so extra onFinishInflate calls do not add
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Fired only from onFinishInflate here, after the layout's children are in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReconciliationListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so a row created in
     * code triggers it here.
     */
    public static ReconciliationListItemView build(Context context) {
        ReconciliationListItemView_ instance = new ReconciliationListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as the root, the inflated children are added to it and found by its
            // own findViewById.
            inflate(getContext(), R.layout.reconciliation_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this notifier in as the current one for the register call, then restores the one
        // that was current before, so other views' notifiers are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ten of these ids must hold MyDefineTextView in the layout and two, kpkh and fcylin, may
        // be plain TextViews; a view of the wrong type throws ClassCastException, and a missing id
        // leaves the field null.
        reconciliation_listitem_balamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_balamt);
        reconciliation_listitem_devamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_devamt);
        reconciliation_listitem_kpkh = (TextView) hasViews.findViewById(R.id.reconciliation_listitem_kpkh);
        reconciliation_listitem_taxamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_taxamt);
        reconciliation_listitem_ntaxamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_ntaxamt);
        reconciliation_listitem_retamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_retamt);
        reconciliation_listitem_zwostauz = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_zwostauz);
        reconciliation_listitem_fcylin = (TextView) hasViews.findViewById(R.id.reconciliation_listitem_fcylin);
        reconciliation_listitem_kpmc = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_kpmc);
        reconciliation_listitem_sinamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_sinamt);
        reconciliation_listitem_amt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_amt);
        reconciliation_listitem_recamt = (MyDefineTextView) hasViews.findViewById(R.id.reconciliation_listitem_recamt);
    }

}
