/*
 * Binds the account-creation fragment's recycler view, terms checkbox and confirm button from the
 * inflated layout. It routes confirm clicks to the fragment's onViewClicked through a debouncing
 * listener. The constructor assigns each required view to the fragment and keeps the button's raw
 * view so unbind can detach its listener. unbind nulls all three fields and the listener, and may
 * run only once.
 */
package com.obledor.com.bt.btprivate.accounts.createaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MyButton;

public class CreateAccountFragment_ViewBinding implements Unbinder {
    private CreateAccountFragment target;

    private View view2131362381;

    public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkboxAgree'", AgreeTermsAndConditionsCheckBox.class);
        // The confirm button is fetched as a plain View first because that same View gets the
        // click listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        view2131362381 = view;
        // Debouncing suppresses rapid repeated taps, so one burst of taps starts the transaction
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAccountFragment target = this.target;
        // A cleared target means the bindings were already released, so a repeat call throws
        // rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.checkboxAgree = null;
        target.confirmBtn = null;

        view2131362381.setOnClickListener(null);
        view2131362381 = null;
    }
}
