/*
 * Looks up each view the fragment needs by id in the inflated layout and stores it in the
 * fragment's package-visible field; unbind clears all those fields. The fragment calls this binder
 * through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.obledor.com.bt.btprivate.deposits.kiddeposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class KidDepositAccountFragment_ViewBinding implements Unbinder {
    private KidDepositAccountFragment target;

    public KidDepositAccountFragment_ViewBinding(KidDepositAccountFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is of another type, and the quoted
        // field name appears in the error.
        target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
        target.minLabelTv = Utils.findRequiredViewAsType(source, R.id.min_label_tv, "field 'minLabelTv'", TextView.class);
        target.exchangeRateEt = Utils.findRequiredViewAsType(source, R.id.exchange_rate_et, "field 'exchangeRateEt'", FloatLabelEditText.class);
        target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
        target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    }

    @Override
    public void unbind() {
        KidDepositAccountFragment target = this.target;
        // A binder can be unbound only once; the null target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind sees the state above.
        this.target = null;

        // Nulling the fields lets the destroyed views be released while the fragment object lives
        // on.
        target.emptyCardIv = null;
        target.descriptionTv = null;
        target.amountEt = null;
        target.minLabelTv = null;
        target.exchangeRateEt = null;
        target.termsConditionsCb = null;
        target.continueBtn = null;
        target.loadingSrl = null;
    }
}
