/*
 * Builds a pull-money list row by inflating pullmoney_listview_item into itself and binding ten
 * inherited fields, one of them a MyDefineTextView and the rest TextViews. The constructor calls
 * init_, which registers this view on its own notifier. build then calls onFinishInflate, which
 * inflates on the first call and fires the notifier, so onViewChanged looks up each child by id.
 * The fields stay null until that happens, so rows should come from build.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PullMoneyListItemView_
    extends PullMoneyListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second onFinishInflate from adding a duplicate set of children and rebinding the
     * fields.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Owned by this instance, so firing it reaches only listeners registered through this view's
     * init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PullMoneyListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * onFinishInflate is called by the framework only for XML inflation, so views created here
     * call it directly.
     */
    public static PullMoneyListItemView build(Context context) {
        PullMoneyListItemView_ instance = new PullMoneyListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.pullmoney_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current static notifier, so this one is swapped in for the call
        // and the old one put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pullmoney_listitem_khdm = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_khdm);
        // This id must hold a MyDefineTextView in the layout, or the cast throws
        // ClassCastException; a missing id just leaves the field null.
        pullmoney_listitem_khmc = (MyDefineTextView) hasViews.findViewById(R.id.pullmoney_listitem_khmc);
        pullmoney_listitem_bmmc = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_bmmc);
        pullmoney_listitem_jzrq = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_jzrq);
        pullmoney_listitem_dkdh = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_dkdh);
        pullmoney_listitem_dkdd = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_dkdd);
        pullmoney_listitem_hzdd = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_hzdd);
        pullmoney_listitem_xsdb = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_xsdb);
        pullmoney_listitem_zt = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_zt);
        pullmoney_listitem_je = (TextView) hasViews.findViewById(R.id.pullmoney_listitem_je);
    }

}
