/*
 * Hooks the continue button to the fragment's onClick through a debouncing listener and removes
 * that listener on unbind. No view fields are assigned.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class GhiseulCreateAccountConfirmationFragment_ViewBinding implements Unbinder {
    private GhiseulCreateAccountConfirmationFragment target;

    private View continueView;

    public GhiseulCreateAccountConfirmationFragment_ViewBinding(final GhiseulCreateAccountConfirmationFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks continueBt, so the layout and the click handler must change
        // together.
        View view = Utils.findRequiredView(source, R.id.continueBt, "method 'onClick'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of touching the already cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}
