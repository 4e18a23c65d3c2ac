/*
 * Wires a CustomizeExperiencePage to its layout using ButterKnife. The constructor looks up each
 * required view in the source view, casts it, stores it in the page's fields and attaches click
 * handlers to the two buttons. unbind reverses this by nulling the page's fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.obledor.com.bt.btprivate.wizard.customizeexperience;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class CustomizeExperiencePage_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as already released.
     */
    private CustomizeExperiencePage target;

    /**
     * Kept so unbind can still detach the click listener after the page's own confirmBt field has
     * been nulled.
     */
    private View confirmBtView;

    private View laterBtView;

    public CustomizeExperiencePage_ViewBinding(final CustomizeExperiencePage target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source or the view has another
        // type, so the layout and these fields must stay in step.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmBt, "field 'confirmBt' and method 'onViewClicked'");
        target.confirmBt = Utils.castView(view, R.id.confirmBt, "field 'confirmBt'", Button.class);
        confirmBtView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. Both buttons call the same onViewClicked, so the page must tell them apart by
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.laterBt, "field 'laterBt' and method 'onViewClicked'");
        target.laterBt = Utils.castView(view, R.id.laterBt, "field 'laterBt'", Button.class);
        laterBtView = view;
        // Same handler as confirmBt; only the view passed in differs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.containerFl = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerFl'", FrameLayout.class);
        target.blurredView = Utils.findRequiredViewAsType(source, R.id.blurred_view, "field 'blurredView'", LinearLayout.class);
        target.containerTutorial = Utils.findRequiredViewAsType(source, R.id.container_tutorial, "field 'containerTutorial'", LinearLayout.class);
        target.actionBlocker = Utils.findRequiredViewAsType(source, R.id.action_blocker, "field 'actionBlocker'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.superRelativeLayout = Utils.findRequiredViewAsType(source, R.id.super_rel_layout, "field 'superRelativeLayout'", SuperRelativeLayout.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomizeExperiencePage target = this.target;
        // A second unbind throws instead of running again, because the listener views would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.subTitleTv = null;
        target.confirmBt = null;
        target.laterBt = null;
        target.containerFl = null;
        target.blurredView = null;
        target.containerTutorial = null;
        target.actionBlocker = null;
        target.emptyView = null;
        target.superRelativeLayout = null;
        target.rl_main = null;

        // Listeners are removed so the views no longer hold the anonymous handlers, which capture
        // the page.
        confirmBtView.setOnClickListener(null);
        confirmBtView = null;
        laterBtView.setOnClickListener(null);
        laterBtView = null;
    }
}
