/*
 * Builds an order list row by inflating order_listview_item into itself, binding six inherited
 * TextViews and one Button, and sending button clicks to the order_details_button method of
 * OrderListItemView. The constructor registers this view on its own notifier through init_. build
 * calls onFinishInflate, which inflates once and fires the notifier so onViewChanged runs against
 * the new children. A view made with the plain constructor alone has no children, null fields and
 * no click handler.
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

public final class OrderListItemView_
    extends OrderListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, which would duplicate the row's children and rebind the
     * fields.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * The framework calls onFinishInflate only after XML inflation, so this factory calls it for
     * views built in code.
     */
    public static OrderListItemView build(Context context) {
        OrderListItemView_ instance = new OrderListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The register call acts on whichever notifier is current, so this notifier is swapped in
        // and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        order_details_button = ((Button) hasViews.findViewById(R.id.order_details_button));
        order_listitem_pricetv = ((TextView) hasViews.findViewById(R.id.order_listitem_pricetv));
        order_listitem_modeltv = ((TextView) hasViews.findViewById(R.id.order_listitem_modeltv));
        order_listitem_ddzttv = ((TextView) hasViews.findViewById(R.id.order_listitem_ddzttv));
        order_listitem_zyzttv = ((TextView) hasViews.findViewById(R.id.order_listitem_zyzttv));
        order_listitem_date = ((TextView) hasViews.findViewById(R.id.order_listitem_date));
        order_listitem_number = ((TextView) hasViews.findViewById(R.id.order_listitem_number));
        // findViewById returns null for an id the layout lacks, so the listener is set only when
        // the button exists; without it, clicks simply have no handler.
        if (order_details_button!= null) {
            order_details_button.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // The field and the method share the name order_details_button, and this call
                    // resolves to the inherited method.
                    order_details_button();
                }
            }
            );
        }
    }

}
