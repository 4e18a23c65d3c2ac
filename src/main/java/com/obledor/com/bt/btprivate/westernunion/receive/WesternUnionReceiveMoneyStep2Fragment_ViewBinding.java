/*
 * Connects the fragment's seven view fields to views in the inflated layout through ButterKnife.
 * The constructor looks up each id in the source view and assigns the cast result to the target
 * field. unbind later drops the fragment reference and nulls those fields. A binding can be
 * cleared only once; a second unbind throws.
 */
package com.obledor.com.bt.btprivate.westernunion.receive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionReceiveMoneyStep2Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind nulls it, and that null is how a repeated unbind is
     * detected.
     */
    private WesternUnionReceiveMoneyStep2Fragment target;

    public WesternUnionReceiveMoneyStep2Fragment_ViewBinding(WesternUnionReceiveMoneyStep2Fragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or has another type. The
        // quoted field name is used in that message.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", SuperRelativeLayout.class);
        target.expectedAmountEditText = Utils.findRequiredViewAsType(source, R.id.expectedAmountEditText, "field 'expectedAmountEditText'", FloatLabelEditText.class);
        target.mtcnEditText = Utils.findRequiredViewAsType(source, R.id.mtcnEditText, "field 'mtcnEditText'", FloatLabelEditText.class);
        target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
        target.informativeMessageTv = Utils.findRequiredViewAsType(source, R.id.informativeMessageTv, "field 'informativeMessageTv'", TextView.class);
        target.disclaimerInfoTv = Utils.findRequiredViewAsType(source, R.id.disclaimer_info_tv, "field 'disclaimerInfoTv'", TextView.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    }

    @Override
    public void unbind() {
        WesternUnionReceiveMoneyStep2Fragment target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released after the fragment's view goes away while
        // the fragment itself lives on.
        target.loadingView = null;
        target.expectedAmountEditText = null;
        target.mtcnEditText = null;
        target.termsConditionsCb = null;
        target.informativeMessageTv = null;
        target.disclaimerInfoTv = null;
        target.continueBtn = null;
    }
}
