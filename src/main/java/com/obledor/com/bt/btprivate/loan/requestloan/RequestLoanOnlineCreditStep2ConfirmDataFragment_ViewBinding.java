/*
 * ButterKnife uses this binder for the data-confirmation fragment. The constructor looks up each
 * required view by id in the inflated layout, checks its type, and assigns it to the matching
 * fragment field. unbind drops the fragment reference and nulls those same fields, so they are
 * unusable after the view is torn down.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditStep2ConfirmDataFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared; unbind checks for it.
     */
    private RequestLoanOnlineCreditStep2ConfirmDataFragment target;

    public RequestLoanOnlineCreditStep2ConfirmDataFragment_ViewBinding(RequestLoanOnlineCreditStep2ConfirmDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted
        // field name is used in that error message.
        target.umbracoTitleTv = Utils.findRequiredViewAsType(source, R.id.umbraco_title_tv, "field 'umbracoTitleTv'", TextView.class);
        target.umbracoImage = Utils.findRequiredViewAsType(source, R.id.umbraco_iv, "field 'umbracoImage'", ImageView.class);
        target.umbracoContent = Utils.findRequiredViewAsType(source, R.id.umbraco_content_tv, "field 'umbracoContent'", TextView.class);
        target.detailsLl = Utils.findRequiredViewAsType(source, R.id.details_ll, "field 'detailsLl'", LinearLayout.class);
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", FloatLabelEditText.class);
        target.confirmCodeEmailEt = Utils.findRequiredViewAsType(source, R.id.confirm_code_email_et, "field 'confirmCodeEmailEt'", FloatLabelEditText.class);
        target.employmentConsent = Utils.findRequiredViewAsType(source, R.id.employmentConsent_ecb, "field 'employmentConsent'", AgreeTermsAndConditionsCheckBox.class);
        target.agreeTermsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'agreeTermsAndConditionsCheckBox'", AgreeTermsAndConditionsCheckBox.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
        target.emailButtonConfirm = Utils.findRequiredViewAsType(source, R.id.email_button_confirm, "field 'emailButtonConfirm'", MyButton.class);
        target.infoMessageTv = Utils.findRequiredViewAsType(source, R.id.info_message_tv, "field 'infoMessageTv'", BTTextView.class);
    }

    @Override
    public void unbind() {
        RequestLoanOnlineCreditStep2ConfirmDataFragment target = this.target;
        // A second unbind call fails here rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so even a partial unbind cannot
        // run twice.
        this.target = null;

        target.umbracoTitleTv = null;
        target.umbracoImage = null;
        target.umbracoContent = null;
        target.detailsLl = null;
        target.emailEt = null;
        target.confirmCodeEmailEt = null;
        target.employmentConsent = null;
        target.agreeTermsAndConditionsCheckBox = null;
        target.nextButton = null;
        target.emailButtonConfirm = null;
        target.infoMessageTv = null;
    }
}
