/*
 * Builds a return list row by inflating return_listview_item into itself, binding six inherited
 * TextViews and one Button, and sending button clicks to the return_details_button method of
 * ReturnListItemView. The constructor calls init_, which registers this view on its own notifier.
 * build calls onFinishInflate, which inflates on the first call and fires the notifier so
 * onViewChanged finds the children and wires the button. A view made only with the constructor has
 * null fields and a button that does not respond.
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

public final class ReturnListItemView_
    extends ReturnListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * A second onFinishInflate is ignored apart from the call to super, so children are not
     * duplicated and the listener is not set again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReturnListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The framework gives onFinishInflate only to XML-inflated views, so this factory calls it for
     * views built in code.
     */
    public static ReturnListItemView build(Context context) {
        ReturnListItemView_ instance = new ReturnListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.return_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call targets whichever notifier is current, hence the swap in and
        // the restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        return_listitem_time = ((TextView) hasViews.findViewById(R.id.return_listitem_time));
        return_details_button = ((Button) hasViews.findViewById(R.id.return_details_button));
        return_listitem_loctv = ((TextView) hasViews.findViewById(R.id.return_listitem_loctv));
        return_listitem_cusname = ((TextView) hasViews.findViewById(R.id.return_listitem_cusname));
        return_listitem_pricetv = ((TextView) hasViews.findViewById(R.id.return_listitem_pricetv));
        return_listitem_counttv = ((TextView) hasViews.findViewById(R.id.return_listitem_counttv));
        return_listitem_productname = ((TextView) hasViews.findViewById(R.id.return_listitem_productname));
        // The listener is attached only if the lookup found the button; a missing id yields null,
        // and clicks then have no handler.
        if (return_details_button!= null) {
            return_details_button.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Delegates to the inherited method that shares its name with the button
                    // field.
                    return_details_button();
                }
            }
            );
        }
    }

}
