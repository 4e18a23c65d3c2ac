/*
 * Binds the views of a LoanRepaymentFragment's inflated layout to its fields, then clears them
 * again. The constructor looks up each view by resource id under the source view and assigns it to
 * the matching fragment field. ButterKnife's Utils throws if a view is missing or has the wrong
 * type. The constructor also attaches a debounced click listener to the confirm button, which
 * calls the fragment's onViewClicked. unbind reverses this once: it nulls every field, detaches
 * the listener and refuses a second call.
 */
package com.obledor.com.bt.btprivate.loan.repayment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class LoanRepaymentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null and uses that null to
     * detect a repeated call.
     */
    private LoanRepaymentFragment target;

    /**
     * Kept apart from target.confirmBtn so that unbind can still reach the button and remove its
     * listener after the fragment's fields have been nulled.
     */
    private View confirmBtnView;

    /**
     * source is the root view that every id is searched under; each string argument only names the
     * field or method in the exception message when a lookup or cast fails.
     */
    public LoanRepaymentFragment_ViewBinding(final LoanRepaymentFragment target, View source) {
        this.target = target;

        target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
        // The id and the field name differ, but only the id matters for the lookup, and the view
        // found must be a LinearLayout or the cast check throws.
        target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsRv, "field 'detailsLl'", LinearLayout.class);
        target.amountFet = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountFet'", FloatLabelEditText.class);
        target.partialRepaymentLl = Utils.findRequiredViewAsType(source, R.id.partialRepaymentLl, "field 'partialRepaymentLl'", LinearLayout.class);
        target.searchablePiker = Utils.findRequiredViewAsType(source, R.id.searchablePiker, "field 'searchablePiker'", SearchablePiker.class);
        // The field is typed as FloatLabelEditText, so the view under notification_tv must be that
        // class, not a plain TextView.
        target.notificationTv = Utils.findRequiredViewAsType(source, R.id.notification_tv, "field 'notificationTv'", FloatLabelEditText.class);
        target.totalRepaymentLl = Utils.findRequiredViewAsType(source, R.id.totalRepaymentLl, "field 'totalRepaymentLl'", LinearLayout.class);
        View view;
        // The view is fetched untyped and then cast in a separate step because the same View
        // object is also needed for the click listener and for confirmBtnView.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        confirmBtnView = view;
        // The debouncing listener ignores further clicks until a posted reset runs, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.partialRepaymentRb = Utils.findRequiredViewAsType(source, R.id.partialRepaymentRb, "field 'partialRepaymentRb'", RadioButtonWithObject.class);
        target.totalRepaymentRb = Utils.findRequiredViewAsType(source, R.id.totalRepaymentRb, "field 'totalRepaymentRb'", RadioButtonWithObject.class);
        target.paymentTypeRg = Utils.findRequiredViewAsType(source, R.id.payment_type_rg, "field 'paymentTypeRg'", RadioGroupWithObjects.class);
        target.feeTv = Utils.findRequiredViewAsType(source, R.id.feeTv, "field 'feeTv'", TextView.class);
        target.partialRepaymentMoreDetailsLl = Utils.findRequiredViewAsType(source, R.id.partialRepaymentMoreDetailsLl, "field 'partialRepaymentMoreDetailsLl'", LinearLayout.class);
        target.checkboxTermCond = Utils.findRequiredViewAsType(source, R.id.checkboxTermCond, "field 'checkboxTermCond'", AgreeTermsAndConditionsCheckBox.class);
        target.selectOptionRg = Utils.findRequiredViewAsType(source, R.id.selectOptionRg, "field 'selectOptionRg'", RadioGroupWithObjects.class);
        target.selectMethodRg = Utils.findRequiredViewAsType(source, R.id.selectMethodRg, "field 'selectMethodRg'", RadioGroupWithObjects.class);
        target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scrollView, "field 'llScrollView'", LinearLayout.class);
        target.paymentIncRb = Utils.findRequiredViewAsType(source, R.id.paymentIncRb, "field 'paymentIncRb'", RadioButtonWithObject.class);
        target.selectMethodMaintainingRb = Utils.findRequiredViewAsType(source, R.id.selectMethodMaintainingRb, "field 'selectMethodMaintainingRb'", RadioButtonWithObject.class);
        target.paymentNotIncRb = Utils.findRequiredViewAsType(source, R.id.paymentNotIncRb, "field 'paymentNotIncRb'", RadioButtonWithObject.class);
        target.selectMethodDecreasingRb = Utils.findRequiredViewAsType(source, R.id.selectMethodDecreasingRb, "field 'selectMethodDecreasingRb'", RadioButtonWithObject.class);
    }

    @Override
    public void unbind() {
        // Copying into a local first lets this.target be nulled straight away, marking the binding
        // as released, while the local is still used to clear the fragment fields.
        LoanRepaymentFragment target = this.target;
        // A second unbind call throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooserFrame = null;
        target.detailsLl = null;
        target.amountFet = null;
        target.partialRepaymentLl = null;
        target.searchablePiker = null;
        target.notificationTv = null;
        target.totalRepaymentLl = null;
        target.confirmBtn = null;
        target.partialRepaymentRb = null;
        target.totalRepaymentRb = null;
        target.paymentTypeRg = null;
        target.feeTv = null;
        target.partialRepaymentMoreDetailsLl = null;
        target.checkboxTermCond = null;
        target.selectOptionRg = null;
        target.selectMethodRg = null;
        target.llScrollView = null;
        target.paymentIncRb = null;
        target.selectMethodMaintainingRb = null;
        target.paymentNotIncRb = null;
        target.selectMethodDecreasingRb = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the fragment.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

    }
}
