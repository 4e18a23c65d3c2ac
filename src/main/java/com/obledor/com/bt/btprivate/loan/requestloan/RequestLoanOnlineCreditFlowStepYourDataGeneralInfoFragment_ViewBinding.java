/*
 * Binds the views of the general information step of the loan request wizard into its fragment's
 * fields and clears them again. Construction looks up every view by id under the given root and
 * assigns it, and unbind nulls the same fields once. The fragment's view fields are valid only
 * between these two calls.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind to mark this binding as spent.
     */
    private RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment target;

    /**
     * All fifteen lookups are required, so a missing id or a view of the wrong class makes
     * ButterKnife throw an IllegalStateException here, naming the field from the quoted text.
     */
    public RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment_ViewBinding(RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment target, View source) {
        this.target = target;

        target.wizardStep3MaritalStatusSp = Utils.findRequiredViewAsType(source, R.id.wizard_step3_marital_status_sp, "field 'wizardStep3MaritalStatusSp'", SearchablePiker.class);
        target.wizardStep3MaritalRegimesSp = Utils.findRequiredViewAsType(source, R.id.wizard_step3_marital_regimes_sp, "field 'wizardStep3MaritalRegimesSp'", SearchablePiker.class);
        target.wizardStep3CurrentlyLivingSp = Utils.findRequiredViewAsType(source, R.id.wizard_step3_currently_living_sp, "field 'wizardStep3CurrentlyLivingSp'", SearchablePiker.class);
        target.wizardStep3NameSurnameEt = Utils.findRequiredViewAsType(source, R.id.wizard_step3_name_surname_et, "field 'wizardStep3NameSurnameEt'", FloatLabelEditText.class);
        target.wizardStep3NinEt = Utils.findRequiredViewAsType(source, R.id.wizard_step3_nin_et, "field 'wizardStep3NinEt'", FloatLabelEditText.class);
        target.wizardStep3LeaseValueEt = Utils.findRequiredViewAsType(source, R.id.wizard_step3_lease_value_et, "field 'wizardStep3LeaseValueEt'", FloatLabelEditText.class);
        target.wizardStep3InfoMessageBottomTv = Utils.findRequiredViewAsType(source, R.id.wizard_step3_info_message_bottom_tv, "field 'wizardStep3InfoMessageBottomTv'", BTTextView.class);
        target.wizardStep3InfoMessageMaritalStatusTv = Utils.findRequiredViewAsType(source, R.id.wizard_step3_info_message_marital_status_tv, "field 'wizardStep3InfoMessageMaritalStatusTv'", BTTextView.class);
        // The two info icons are bound as ImageView, and any ImageView subclass in the layout also
        // satisfies the cast.
        target.wizardStep3InfoIcon = Utils.findRequiredViewAsType(source, R.id.wizard_step3_info_icon, "field 'wizardStep3InfoIcon'", ImageView.class);
        target.wizardStep3InfoIcon1 = Utils.findRequiredViewAsType(source, R.id.wizard_step3_info_icon1, "field 'wizardStep3InfoIcon1'", ImageView.class);
        // Dividers use the untyped lookup, so any View works and no cast can fail; only a missing
        // id throws. Their ids differ in style, with divider_1 and divider_3 using an underscore
        // and divider2 not, and each must match the layout exactly.
        target.wizardStep3Divider = Utils.findRequiredView(source, R.id.wizard_step3_divider, "field 'wizardStep3Divider'");
        target.wizardStep3Divider1 = Utils.findRequiredView(source, R.id.wizard_step3_divider_1, "field 'wizardStep3Divider1'");
        target.wizardStep3Divider2 = Utils.findRequiredView(source, R.id.wizard_step3_divider2, "field 'wizardStep3Divider2'");
        target.wizardStep3Divider3 = Utils.findRequiredView(source, R.id.wizard_step3_divider_3, "field 'wizardStep3Divider3'");
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    }

    @Override
    public void unbind() {
        RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment target = this.target;
        // The target is captured and this.target cleared first, so a repeated unbind throws
        // IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here so the fragment stops holding the
        // destroyed view tree. A new field must be added in both places.
        target.wizardStep3MaritalStatusSp = null;
        target.wizardStep3MaritalRegimesSp = null;
        target.wizardStep3CurrentlyLivingSp = null;
        target.wizardStep3NameSurnameEt = null;
        target.wizardStep3NinEt = null;
        target.wizardStep3LeaseValueEt = null;
        target.wizardStep3InfoMessageBottomTv = null;
        target.wizardStep3InfoMessageMaritalStatusTv = null;
        target.wizardStep3InfoIcon = null;
        target.wizardStep3InfoIcon1 = null;
        target.wizardStep3Divider = null;
        target.wizardStep3Divider1 = null;
        target.wizardStep3Divider2 = null;
        target.wizardStep3Divider3 = null;
        target.nextButton = null;
    }
}
