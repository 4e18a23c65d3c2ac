/*
 * Looks up fourteen views of FundsUnitsFragment by id in the given root and assigns them to its
 * fields; a view that is missing or of the wrong type makes the Utils lookup throw. The confirm
 * and call buttons also get click listeners that forward to target.onViewClicked, so that method
 * must tell them apart by the view it receives. unbind may run only once: it clears every field
 * and then detaches both listeners.
 */
package com.obledor.com.bt.btprivate.investments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.expandable.ReadMoreTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class FundsUnitsFragment_ViewBinding implements Unbinder {
    private FundsUnitsFragment target;

    /**
     * These keep the raw button views so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View optionsConfirmBtnView;
    private View optionsCallBtnView;

    public FundsUnitsFragment_ViewBinding(FundsUnitsFragment target, View source) {
        this.target = target;

        target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
        target.partialRedeemRb = Utils.findRequiredViewAsType(source, R.id.partialRedeemRb, "field 'partialRedeemRb'", RadioButtonWithObject.class);
        target.fullRedeemRb = Utils.findRequiredViewAsType(source, R.id.fullRedeemRb, "field 'fullRedeemRb'", RadioButtonWithObject.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", FloatLabelEditText.class);
        target.dateDp = Utils.findRequiredViewAsType(source, R.id.date_dp, "field 'dateDp'", FloatLabelDatePiker.class);
        target.iagreeCondRG = Utils.findRequiredViewAsType(source, R.id.iagreeCondRG, "field 'iagreeCondRG'", AgreeTermsAndConditionsCheckBox.class);
        View view;
        // The view is fetched untyped for the listener and then cast separately for the typed
        // field, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.options_confirm_btn, "field 'optionsConfirmBtn' and method 'onViewClicked'");
        target.optionsConfirmBtn = Utils.castView(view, R.id.options_confirm_btn, "field 'optionsConfirmBtn'", MyButton.class);
        optionsConfirmBtnView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap cannot fire onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener captures the constructor's target, not this.target, so it keeps
                // calling the fragment until unbind removes it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.options_call_btn, "field 'optionsCallBtn' and method 'onViewClicked'");
        target.optionsCallBtn = Utils.castView(view, R.id.options_call_btn, "field 'optionsCallBtn'", MyButton.class);
        optionsCallBtnView = view;
        // The call button shares onViewClicked with the confirm button, and the clicked view tells
        // them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.redeemTypeRg = Utils.findRequiredViewAsType(source, R.id.redeem_type_rg, "field 'redeemTypeRg'", RadioGroupWithObjects.class);
        target.pdfLl = Utils.findRequiredViewAsType(source, R.id.pdf_ll, "field 'pdfLl'", LinearLayout.class);
        target.viewDetailsPdfTv = Utils.findRequiredViewAsType(source, R.id.viewDetailsPdfTv, "field 'viewDetailsPdfTv'", TextView.class);
        target.mifid = Utils.findRequiredViewAsType(source, R.id.miFID, "field 'mifid'", TextView.class);
        target.infoRMTV = Utils.findRequiredViewAsType(source, R.id.info_rmtv, "field 'infoRMTV'", ReadMoreTextView.class);
        target.signContract = Utils.findRequiredViewAsType(source, R.id.signContract, "field 'signContract'", AgreeTermsAndConditionsCheckBox.class);
    }

    @Override
    public void unbind() {
        FundsUnitsFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the fragment does not hold a destroyed layout.
        target.chooserFrame = null;
        target.partialRedeemRb = null;
        target.fullRedeemRb = null;
        target.amountTv = null;
        target.dateDp = null;
        target.iagreeCondRG = null;
        target.optionsConfirmBtn = null;
        target.optionsCallBtn = null;
        target.redeemTypeRg = null;
        target.pdfLl = null;
        target.viewDetailsPdfTv = null;
        target.mifid = null;
        target.infoRMTV = null;
        target.signContract = null;

        // Removing the listeners drops their hold on the fragment; the stored views are then
        // released too.
        optionsConfirmBtnView.setOnClickListener(null);
        optionsConfirmBtnView = null;
        optionsCallBtnView.setOnClickListener(null);
        optionsCallBtnView = null;
    }
}
