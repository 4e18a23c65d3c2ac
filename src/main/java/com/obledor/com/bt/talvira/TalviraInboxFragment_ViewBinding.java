/*
 * Connects TalviraInboxFragment's annotated fields to views in the inflated layout and routes
 * clicks on the disabled button to onViewClicked. unbind reverses every assignment and detaches
 * the listener.
 */
package com.obledor.com.bt.talvira;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class TalviraInboxFragment_ViewBinding implements Unbinder {
    private TalviraInboxFragment target;

    private View talviraDisabledBtView;

    @UiThread
    public TalviraInboxFragment_ViewBinding(TalviraInboxFragment target, View source) {
        this.target = target;

        View view;
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.talviraDisabledTv = Utils.findRequiredViewAsType(source, R.id.talviraDisabledTv, "field 'talviraDisabledTv'", TextView.class);
        // The button is looked up once as a plain View, so the same reference serves both the
        // field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.talviraDisabledBt, "field 'talviraDisabledBt' and method 'onViewClicked'");
        target.talviraDisabledBt = Utils.castView(view, R.id.talviraDisabledBt, "field 'talviraDisabledBt'", Button.class);
        // Kept here because unbind clears the target's field first and still needs this view to
        // detach the listener.
        talviraDisabledBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TalviraInboxFragment target = this.target;
        // A second unbind fails fast, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingSrl = null;
        target.talviraDisabledTv = null;
        target.talviraDisabledBt = null;

        talviraDisabledBtView.setOnClickListener(null);
        talviraDisabledBtView = null;
    }
}
