/*
 * A ButterKnife binding for FabMenuDialog. It looks up the list and the two action layouts and
 * stores them in the dialog's fields, and it wires cancelBt to onViewClicked through a debouncing
 * listener. unbind nulls those fields and detaches the click listener, so the view no longer
 * reaches the dialog.
 */
package com.obledor.com.bt.btprivate.drawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class FabMenuDialog_ViewBinding implements Unbinder {
    private FabMenuDialog target;

    /**
     * Keeps the cancel button reference so that unbind can remove its click listener later.
     */
    private View view2131362202;

    @UiThread
    public FabMenuDialog_ViewBinding(final FabMenuDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.listMenu = Utils.findRequiredViewAsType(source, R.id.listMenu, "field 'listMenu'", RecyclerView.class);
        target.actionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.actionsLinearLayout, "field 'actionsLinearLayout'", LinearLayout.class);
        target.actionsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.actionsRelativeLayout, "field 'actionsRelativeLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancelBt, "method 'onViewClicked'");
        view2131362202 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap starts the
        // exit animation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FabMenuDialog target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listMenu = null;
        target.actionsLinearLayout = null;
        target.actionsRelativeLayout = null;

        // Removing the listener drops the anonymous class's hold on the dialog, whose target field
        // was captured as final.
        view2131362202.setOnClickListener(null);
        view2131362202 = null;
    }
}
