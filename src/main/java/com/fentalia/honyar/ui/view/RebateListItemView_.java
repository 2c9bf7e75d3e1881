/*
 * Builds a rebate list row by inflating rebate_listview_item into itself, binding six inherited
 * TextViews and one Button, and routing button clicks to the rebate_details_button method of
 * RebateListItemView. The constructor registers the view on its own notifier through init_. build
 * calls onFinishInflate, which inflates on the first call and fires the notifier so onViewChanged
 * can look up the children and attach the click listener. With only the constructor, the view has
 * no children, null fields and a button that does nothing.
 */
package com.fentalia.honyar.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalia.honyar.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RebateListItemView_
    extends RebateListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflate and bind so repeat calls do not duplicate children or replace
     * the click listener.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RebateListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Needed because the framework does not call onFinishInflate on views constructed in code.
     */
    public static RebateListItemView build(Context context) {
        RebateListItemView_ instance = new RebateListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.rebate_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this notifier current so the static register call lands on it, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rebate_listitem_num = ((TextView) hasViews.findViewById(R.id.rebate_listitem_num));
        rebate_listitem_sqdate = ((TextView) hasViews.findViewById(R.id.rebate_listitem_sqdate));
        rebate_listitem_yfjetv = ((TextView) hasViews.findViewById(R.id.rebate_listitem_yfjetv));
        rebate_details_button = ((Button) hasViews.findViewById(R.id.rebate_details_button));
        rebate_listitem_statusname = ((TextView) hasViews.findViewById(R.id.rebate_listitem_statusname));
        rebate_listitem_ywymctv = ((TextView) hasViews.findViewById(R.id.rebate_listitem_ywymctv));
        rebate_listitem_customname = ((TextView) hasViews.findViewById(R.id.rebate_listitem_customname));
        // The button lookup gives null when the layout lacks this id, so the listener is attached
        // only if the button was found.
        if (rebate_details_button!= null) {
            rebate_details_button.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Calls the inherited method of the same name; Java tells it apart from the
                    // field because it is a method call.
                    rebate_details_button();
                }
            }
            );
        }
    }

}
