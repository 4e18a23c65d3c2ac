/*
 * Connects a WelcomeWizardPage to its inflated layout. It fills welcomeTv and routes taps on both
 * buttons to onViewClicked, then undoes all of this on unbind.
 */
package com.obledor.com.bt.btprivate.wizard.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class WelcomeWizardPage_ViewBinding implements Unbinder {
    private WelcomeWizardPage target;

    /**
     * Kept so unbind can detach the listeners from the same views.
     */
    private View startBt;
    private View laterBt;

    public WelcomeWizardPage_ViewBinding(WelcomeWizardPage target, View source) {
        this.target = target;

        // Fails if no TextView with this id is in the layout.
        target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcomeTv, "field 'welcomeTv'", TextView.class);
        View view;
        startBt = Utils.findRequiredView(source, R.id.startBt, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeated clicks before they reach the page.
        startBt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.laterBt, "method 'onViewClicked'");
        laterBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeWizardPage target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeTv = null;

        // Listeners are removed before the references are dropped, so the views no longer call the
        // page.
        startBt.setOnClickListener(null);
        startBt = null;
        laterBt.setOnClickListener(null);
        laterBt = null;
    }
}
