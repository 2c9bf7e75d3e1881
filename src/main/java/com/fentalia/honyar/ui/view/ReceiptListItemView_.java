/*
 * Builds a receipt list row by inflating receipt_listview_item into itself and binding the fields
 * declared in ReceiptListItemView: five TextViews, one MyDefineTextView and the button. The
 * constructor runs init_, which registers this view on its own notifier. build calls
 * onFinishInflate, which inflates the layout on the first call and fires the notifier, so
 * onViewChanged fills the fields and wires the button. Only after that can setItemView write text
 * and the button open the detail screen.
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

public final class ReceiptListItemView_
    extends ReceiptListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from inflating again and replacing the bound views.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReceiptListItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creating the view in code skips the framework's onFinishInflate call, so this factory makes
     * it to get children and bound fields.
     */
    public static ReceiptListItemView build(Context context) {
        ReceiptListItemView_ instance = new ReceiptListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.receipt_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The register call uses the current static notifier, so this instance's notifier is
        // swapped in and the old one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        receipt_listitem_zddh = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zddh));
        receipt_listitem_zdrq = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zdrq));
        receipt_listitem_zjs = ((TextView) hasViews.findViewById(R.id.receipt_listitem_zjs));
        receipt_listitem_yf = ((TextView) hasViews.findViewById(R.id.receipt_listitem_yf));
        receipt_listitem_ydlx = ((TextView) hasViews.findViewById(R.id.receipt_listitem_ydlx));
        // The fields are bound in an order that differs from their declaration order; each lookup
        // is independent, so the order has no effect.
        receipt_rebutton = ((Button) hasViews.findViewById(R.id.receipt_rebutton));
        receipt_listitem_cyr = ((MyDefineTextView) hasViews.findViewById(R.id.receipt_listitem_cyr));
        // The listener is set only when the button was found, because findViewById returns null
        // for a missing id.
        if (receipt_rebutton!= null) {
            receipt_rebutton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Runs the inherited handler, which opens the detail screen for the model
                    // stored by setItemView.
                    receipt_rebutton();
                }
            }
            );
        }
    }

}
