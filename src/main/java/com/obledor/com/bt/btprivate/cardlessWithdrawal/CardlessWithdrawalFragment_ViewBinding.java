/*
 * Binds the fragment's view fields: each field gets the view found in the inflated layout by its
 * id, and ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 * unbind releases these fields, and it may be called only once per binding.
 */
package com.obledor.com.bt.btprivate.cardlessWithdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;

public class CardlessWithdrawalFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private CardlessWithdrawalFragment target;

    public CardlessWithdrawalFragment_ViewBinding(CardlessWithdrawalFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
        target.smsRb = Utils.findRequiredViewAsType(source, R.id.sms_rb, "field 'smsRb'", RadioButtonWithObject.class);
        target.emailRb = Utils.findRequiredViewAsType(source, R.id.email_rb, "field 'emailRb'", RadioButtonWithObject.class);
        target.provisionEt = Utils.findRequiredViewAsType(source, R.id.provisionEt, "field 'provisionEt'", FloatLabelEditText.class);
        target.recyclerPeriods = Utils.findRequiredViewAsType(source, R.id.recycler_periods, "field 'recyclerPeriods'", RecyclerView.class);
        target.limitAmountInfoTv = Utils.findRequiredViewAsType(source, R.id.limit_amount_info_tv, "field 'limitAmountInfoTv'", TextView.class);
        target.receiptNoRb = Utils.findRequiredViewAsType(source, R.id.receipt_no_rb, "field 'receiptNoRb'", RadioButtonWithObject.class);
        target.receiptYesRb = Utils.findRequiredViewAsType(source, R.id.receipt_yes_rb, "field 'receiptYesRb'", RadioButtonWithObject.class);
        target.info_message_sms_email_yes_no = Utils.findRequiredViewAsType(source, R.id.info_message_sms_email_yes_no, "field 'info_message_sms_email_yes_no'", TextView.class);
    }


    @Override
    public void unbind() {
        CardlessWithdrawalFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer references the fragment.
        this.target = null;

        // Nulling every bound field drops the fragment's references to views of the destroyed
        // layout; any later use of these fields in the fragment will see null.
        target.confirmBtn = null;
        target.amountEt = null;
        target.smsRb = null;
        target.emailRb = null;
        target.provisionEt = null;
        target.recyclerPeriods = null;
        target.limitAmountInfoTv = null;
        target.receiptNoRb = null;
        target.receiptYesRb = null;
        target.info_message_sms_email_yes_no = null;

    }
}
