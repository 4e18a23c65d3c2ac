/*
 * Connects NewGenericConfirmationFragment's annotated fields to the views in its inflated layout,
 * and sends taps on both buttons to the fragment's onViewClicked. ButterKnife.bind in onCreateView
 * creates this binding, and onDestroyView releases it through unbind.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewGenericConfirmationFragment_ViewBinding implements Unbinder {
    private NewGenericConfirmationFragment target;

    private View confirmationBtView;
    private View cancelBtView;

    public NewGenericConfirmationFragment_ViewBinding(final NewGenericConfirmationFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails immediately, with a message naming the field, if the layout
        // lacks this view or it has the wrong type.
        target.detailsKeyValueLv = Utils.findRequiredViewAsType(source, R.id.details_key_value_lv, "field 'detailsKeyValueLv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirmationBt, "field 'confirmationBt' and method 'onViewClicked'");
        target.confirmationBt = Utils.castView(view, R.id.confirmationBt, "field 'confirmationBt'", Button.class);
        // The raw view is kept so unbind can remove its click listener later.
        confirmationBtView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not fire the
        // confirmation callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelBt, "field 'cancelBt' and method 'onViewClicked'");
        target.cancelBt = Utils.castView(view, R.id.cancelBt, "field 'cancelBt'", Button.class);
        cancelBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NewGenericConfirmationFragment target = this.target;
        // Calling unbind a second time throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsKeyValueLv = null;
        target.confirmationBt = null;
        target.cancelBt = null;

        // Removing the listeners stops the buttons from keeping the fragment reachable after its
        // view is destroyed.
        confirmationBtView.setOnClickListener(null);
        confirmationBtView = null;
        cancelBtView.setOnClickListener(null);
        cancelBtView = null;
    }
}
