/*
 * Inflates the stock list row layout into this custom view and binds the row's child views into
 * fields of the parent class. It also wires the details button to the parent's click handler. The
 * constructor registers this view with its own private notifier. Then build(), or the framework,
 * calls onFinishInflate, which inflates the layout once and fires the notifier. The notifier in
 * turn calls onViewChanged to look up the five children by id.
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

public final class StockListItemView_
        extends StockListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip inflation and the layout's children are
     * not added a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StockListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view made with new gets no onFinishInflate from a layout inflater, so build calls it
     * itself and returns a fully inflated and bound row.
     */
    public static StockListItemView build(Context context) {
        StockListItemView_ instance = new StockListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.stock_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeats where inflation was skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier only long enough to register, then restores whatever
        // notifier was current, so the listener lands on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier); 
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        stock_listitem_locnametv = ((TextView) hasViews.findViewById(R.id.stock_listitem_locnametv));
        stock_listitem_numbertv = ((TextView) hasViews.findViewById(R.id.stock_listitem_numbertv));
        stock_listitem_model = ((TextView) hasViews.findViewById(R.id.stock_listitem_model));
        stock_details_button = ((Button) hasViews.findViewById(R.id.stock_details_button));
        stock_listitem_name = ((TextView) hasViews.findViewById(R.id.stock_listitem_name));
        // findViewById returns null when the layout has no such id, and then no click listener is
        // attached.
        if (stock_details_button != null) {
            stock_details_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Forwards the click to the parent's method of the same name.
                    StockListItemView_.this.stock_details_button();
                }
            });
        }
    }

}
