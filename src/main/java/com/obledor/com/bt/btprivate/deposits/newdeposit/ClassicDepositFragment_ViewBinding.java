/*
 * Connects ClassicDepositFragment's annotated fields to views in the inflated layout and wires the
 * confirm button to onViewClicked. The constructor does all lookups once. unbind, reached through
 * the fragment's onDestroyView, nulls every field and detaches the click listener, and it may run
 * only once per binding.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class ClassicDepositFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the check in unbind uses it to reject a second call.
     */
    private ClassicDepositFragment target;

    /**
     * Kept so unbind can remove the click listener from the confirm button.
     */
    private View view7f0a024d;

    public ClassicDepositFragment_ViewBinding(final ClassicDepositFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type.
        target.depositOptionRv = Utils.findRequiredViewAsType(source, R.id.deposit_option_rv, "field 'depositOptionRv'", RecyclerView.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
        target.minValuesTv = Utils.findRequiredViewAsType(source, R.id.min_values_tv, "field 'minValuesTv'", TextView.class);
        target.dateDp = Utils.findRequiredViewAsType(source, R.id.date_dp, "field 'dateDp'", FloatLabelDatePiker.class);
        target.rateValueTv = Utils.findRequiredViewAsType(source, R.id.rate_value_tv, "field 'rateValueTv'", TextView.class);
        target.agreeTermsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.agreeTermsAndConditionsCheckBox, "field 'agreeTermsAndConditionsCheckBox'", AgreeTermsAndConditionsCheckBox.class);
        View view;
        // Found first as a plain View so the same object can take the listener after the cast.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        view7f0a024d = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so quick taps don't start the
        // confirmation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
        target.grossRateValue = Utils.findRequiredViewAsType(source, R.id.gross_rate_value, "field 'grossRateValue'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
        target.classicDescriptionTv = Utils.findRequiredViewAsType(source, R.id.classic_description_tv, "field 'classicDescriptionTv'", TextView.class);
        target.minLabelTv = Utils.findRequiredViewAsType(source, R.id.min_label_tv, "field 'minLabelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassicDepositFragment target = this.target;
        // A second unbind fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.depositOptionRv = null;
        target.amountEt = null;
        target.minValuesTv = null;
        target.dateDp = null;
        target.rateValueTv = null;
        target.agreeTermsAndConditionsCheckBox = null;
        target.confirmBtn = null;
        target.loadingSrl = null;
        target.grossRateValue = null;
        target.titleTextView = null;
        target.emptyCardIv = null;
        target.classicDescriptionTv = null;
        target.minLabelTv = null;

        // Removing the listener stops the button from calling back into the fragment after unbind.
        view7f0a024d.setOnClickListener(null);
        view7f0a024d = null;
    }
}
