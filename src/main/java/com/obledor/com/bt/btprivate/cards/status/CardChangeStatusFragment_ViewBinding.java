/*
 * Connects the fragment's view fields and click handling to a view hierarchy using ButterKnife
 * helpers. The constructor finds each required view by id, casts it into the matching fragment
 * field, and sends clicks on the three status buttons to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and may run only once per binding.
 */
package com.obledor.com.bt.btprivate.cards.status;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CardChangeStatusFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CardChangeStatusFragment target;

    /**
     * The button views are kept here so unbind can remove their listeners even after the
     * fragment's own fields are cleared.
     */
    private View blokedBtView;
    private View lostBtView;
    private View stolenBtView;

    public CardChangeStatusFragment_ViewBinding(final CardChangeStatusFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type throws an exception whose message names the
        // field.
        target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.blokedBt, "field 'blokedBt' and method 'onViewClicked'");
        target.blokedBt = Utils.castView(view, R.id.blokedBt, "field 'blokedBt'", Button.class);
        blokedBtView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lostBt, "field 'lostBt' and method 'onViewClicked'");
        target.lostBt = Utils.castView(view, R.id.lostBt, "field 'lostBt'", Button.class);
        lostBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.stolenBt, "field 'stolenBt' and method 'onViewClicked'");
        target.stolenBt = Utils.castView(view, R.id.stolenBt, "field 'stolenBt'", Button.class);
        stolenBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.containerButtonsLl = Utils.findRequiredViewAsType(source, R.id.container_buttons_ll, "field 'containerButtonsLl'", LinearLayout.class);
        target.scrollviewRoot = Utils.findRequiredViewAsType(source, R.id.scrollview_root, "field 'scrollviewRoot'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CardChangeStatusFragment target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooserFrame = null;
        target.blokedBt = null;
        target.lostBt = null;
        target.stolenBt = null;
        target.containerButtonsLl = null;
        target.scrollviewRoot = null;

        // Removing the listeners stops the button views from keeping a reference to the fragment.
        blokedBtView.setOnClickListener(null);
        blokedBtView = null;
        lostBtView.setOnClickListener(null);
        lostBtView = null;
        stolenBtView.setOnClickListener(null);
        stolenBtView = null;
    }
}
