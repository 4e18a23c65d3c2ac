/*
 * Connects SmartBillCreateFragment's nine view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the given root and assigns the result to the
 * matching fragment field. unbind nulls the same fields and may run only once per instance.
 */
package com.obledor.com.bt.btprivate.smartbill.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class SmartBillCreateFragment_ViewBinding implements Unbinder {
    private SmartBillCreateFragment target;

    public SmartBillCreateFragment_ViewBinding(SmartBillCreateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or its view has another type, so a
        // layout missing any of these views fails at bind time instead of on first use; the quoted
        // field name is used in that error.
        target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.companyNameEt, "field 'companyNameEt'", FloatLabelEditText.class);
        target.cuiEt = Utils.findRequiredViewAsType(source, R.id.cuiEt, "field 'cuiEt'", FloatLabelEditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailET'", FloatLabelEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", FloatLabelEditText.class);
        target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'phoneNumberEt'", FloatLabelEditText.class);
        target.umbracoTv = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTv'", TextView.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        SmartBillCreateFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // repeating silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.companyNameEt = null;
        target.cuiEt = null;
        target.emailET = null;
        target.passwordEt = null;
        target.phoneNumberEt = null;
        target.umbracoTv = null;
        target.continueBtn = null;
        target.cancelBtn = null;
        target.loadingSrl = null;
    }
}
