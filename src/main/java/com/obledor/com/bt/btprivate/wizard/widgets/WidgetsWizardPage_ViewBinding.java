/*
 * Wires WidgetsWizardPage to its inflated layout: the constructor looks up the loading container
 * and the confirm and later buttons in the source view and attaches click listeners, and unbind
 * reverses all of it. Both buttons forward to the same onViewClicked, which receives the tapped
 * view so it can tell them apart. unbind may run once; a second call throws.
 */
package com.obledor.com.bt.btprivate.wizard.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WidgetsWizardPage_ViewBinding implements Unbinder {
    private WidgetsWizardPage target;

    private View viewConfirmBt;
    private View viewLaterBt;

    public WidgetsWizardPage_ViewBinding(final WidgetsWizardPage target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a
        // SuperRelativeLayout, so a layout mismatch fails at bind time.
        target.superRlLoading = Utils.findRequiredViewAsType(source, R.id.super_rl_loading, "field 'superRlLoading'", SuperRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.confirmBt, "method 'onViewClicked'");
        viewConfirmBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.laterBt, "method 'onViewClicked'");
        viewLaterBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WidgetsWizardPage target = this.target;
        // Clearing target first makes any later unbind throw; removing the listeners drops their
        // references to the page.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRlLoading = null;

        viewConfirmBt.setOnClickListener(null);
        viewConfirmBt = null;
        viewLaterBt.setOnClickListener(null);
        viewLaterBt = null;
    }
}
