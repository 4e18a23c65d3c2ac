/*
 * Assigns the fragment's four view fields from the inflated layout by ID and type, and the lookup
 * fails if a required view is missing or has another type. unbind sets all four fields to null and
 * clears the target reference, so a second call throws IllegalStateException. The rootView field
 * is bound to the loading_srl view, the same ID that the fragment's loading callbacks search for.
 * onCreateView had already set rootView to the inflated root, and this binding replaces that
 * value.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class OtherBankConfirmationConsentFragment_ViewBinding implements Unbinder {
    private OtherBankConfirmationConsentFragment target;

    public OtherBankConfirmationConsentFragment_ViewBinding(OtherBankConfirmationConsentFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'rootView'", SuperRelativeLayout.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
        target.informationMessage = Utils.findRequiredViewAsType(source, R.id.information_bar_text, "field 'informationMessage'", TextView.class);
        target.consentCodetv = Utils.findRequiredViewAsType(source, R.id.consent_codetv, "field 'consentCodetv'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherBankConfirmationConsentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.continueBtn = null;
        target.informationMessage = null;
        target.consentCodetv = null;
    }
}
