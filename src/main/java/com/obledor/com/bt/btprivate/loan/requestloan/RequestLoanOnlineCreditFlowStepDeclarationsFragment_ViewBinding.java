/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and later
 * clears them. The constructor looks up each view with findRequiredViewAsType, which fails when an
 * id is missing or the view has the wrong type, and keeps a reference to the target. unbind sets
 * the same fields to null and drops the target, so this object can clear them only once.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditFlowStepDeclarationsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private RequestLoanOnlineCreditFlowStepDeclarationsFragment target;

    public RequestLoanOnlineCreditFlowStepDeclarationsFragment_ViewBinding(RequestLoanOnlineCreditFlowStepDeclarationsFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the error raised when this view is missing.
        target.requestLoanDeclarationsInfoMessage1Tv = Utils.findRequiredViewAsType(source, R.id.request_loan_declarations_info_message1_tv, "field 'requestLoanDeclarationsInfoMessage1Tv'", TextView.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
        target.requestLoanDeclarationsCheckBox = Utils.findRequiredViewAsType(source, R.id.request_loan_declarations_CheckBox, "field 'requestLoanDeclarationsCheckBox'", CustomCheckBox.class);
        target.requestLoanDeclarationsInfoMessageBottomTv = Utils.findRequiredViewAsType(source, R.id.request_loan_declarations_info_message_bottom_tv, "field 'requestLoanDeclarationsInfoMessageBottomTv'", BTTextView.class);
    }

    @Override
    public void unbind() {
        RequestLoanOnlineCreditFlowStepDeclarationsFragment target = this.target;
        // A second unbind call throws instead of doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped before the fields are nulled, so a later call sees the cleared
            // state.
            this.target = null;
            target.requestLoanDeclarationsInfoMessage1Tv = null;
            target.nextButton = null;
            target.requestLoanDeclarationsCheckBox = null;
            target.requestLoanDeclarationsInfoMessageBottomTv = null;
        }
    }
}
