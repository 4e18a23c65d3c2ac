/*
 * Fills the balance-check fragment's view fields from the inflated layout and sends clicks on the
 * select-all and continue buttons to its onViewClicked. The constructor looks up and assigns the
 * views, and unbind later clears those fields and removes the listeners. The fragment creates this
 * object through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class ManageOpenBankingDeeplinkBalanceCheckFragment_ViewBinding implements Unbinder {
    private ManageOpenBankingDeeplinkBalanceCheckFragment target;

    private View selectAllBtnView;
    private View continueBtnView;

    @UiThread
    public ManageOpenBankingDeeplinkBalanceCheckFragment_ViewBinding(final ManageOpenBankingDeeplinkBalanceCheckFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the view is missing or has the wrong type, and the
        // message names the field.
        target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.errorMessageNoAccountSelected = Utils.findRequiredViewAsType(source, R.id.errorMessageNoAccountSelected, "field 'errorMessageNoAccountSelected'", TextView.class);
        // select_all_btn is used both as a field and as a click source, so it is found once and
        // that view is reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onViewClicked'");
        target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", MyButton.class);
        selectAllBtnView = view;
        // Rapid repeated clicks are dropped, and the clicked view is passed on so onViewClicked
        // can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bankInfoMiddle = Utils.findRequiredViewAsType(source, R.id.bankInfo_middle, "field 'bankInfoMiddle'", TextView.class);
        // continue_btn is bound only for clicks and is never assigned to a field.
        view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageOpenBankingDeeplinkBalanceCheckFragment target = this.target;
        // The target field doubles as a bound flag, so calling unbind a second time fails here
        // instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankInfoHeader = null;
        target.recyclerView = null;
        target.errorMessageNoAccountSelected = null;
        target.selectAllBtn = null;
        target.bankInfoMiddle = null;

        // Removing the listeners stops clicks from reaching a fragment whose view fields are now
        // null.
        selectAllBtnView.setOnClickListener(null);
        selectAllBtnView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
    }
}
