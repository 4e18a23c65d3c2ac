/*
 * Binds DepositItem's annotated fields in the ButterKnife pattern. Each view is looked up by id in
 * the source view, cast to the field's type and stored directly in the target's package-visible
 * fields. The four radio buttons also get debouncing click listeners that forward to
 * DepositItem.onViewClicked, and their views are kept here so unbind can detach those listeners.
 * unbind clears every bound field and listener and may run only once per binding.
 */
package com.obledor.com.bt.btprivate.deposits.newdeposit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DepositItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DepositItem target;

    /**
     * These four views are kept only so unbind can remove the click listeners installed on them.
     */
    private View rolloverRbYesView;
    private View rolloverRbNoView;
    private View capitalizationRbYesView;
    private View capitalizationRbNoView;

    public DepositItem_ViewBinding(DepositItem target) {
        // Searches the target itself, which matches DepositItem, where the inflated layout is
        // attached to the item.
        this(target, target);
    }

    public DepositItem_ViewBinding(final DepositItem target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description when the id is absent, and
        // castView throws when the view has another type, so the binding fails as a whole.
        view = Utils.findRequiredView(source, R.id.rollover_rb_yes, "field 'rolloverRbYes' and method 'onViewClicked'");
        target.rolloverRbYes = Utils.castView(view, R.id.rollover_rb_yes, "field 'rolloverRbYes'", RadioButton.class);
        rolloverRbYesView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rollover_rb_no, "field 'rolloverRbNo' and method 'onViewClicked'");
        target.rolloverRbNo = Utils.castView(view, R.id.rollover_rb_no, "field 'rolloverRbNo'", RadioButton.class);
        rolloverRbNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Groups and containers get no listener, so findRequiredViewAsType looks up and casts in
        // one step.
        target.rolloverRg = Utils.findRequiredViewAsType(source, R.id.rollover_rg, "field 'rolloverRg'", RadioGroup.class);
        target.rolloverCl = Utils.findRequiredViewAsType(source, R.id.rollover_cl, "field 'rolloverCl'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.capitalization_rb_yes, "field 'capitalizationRbYes' and method 'onViewClicked'");
        target.capitalizationRbYes = Utils.castView(view, R.id.capitalization_rb_yes, "field 'capitalizationRbYes'", RadioButton.class);
        capitalizationRbYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.capitalization_rb_no, "field 'capitalizationRbNo' and method 'onViewClicked'");
        target.capitalizationRbNo = Utils.castView(view, R.id.capitalization_rb_no, "field 'capitalizationRbNo'", RadioButton.class);
        capitalizationRbNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.capitalizationRg = Utils.findRequiredViewAsType(source, R.id.capitalization_rg, "field 'capitalizationRg'", RadioGroup.class);
        target.capitalizationCl = Utils.findRequiredViewAsType(source, R.id.capitalization_cl, "field 'capitalizationCl'", ConstraintLayout.class);
        // These display views feed updateUI; a missing id here also fails the whole binding.
        target.optionsLl = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLl'", LinearLayout.class);
        target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
        target.minAmountTv = Utils.findRequiredViewAsType(source, R.id.min_amount_tv, "field 'minAmountTv'", TextView.class);
        target.interestTv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interestTv'", TextView.class);
        target.classicDepositInfoMessageTv = Utils.findRequiredViewAsType(source, R.id.classic_deposit_info_message_tv, "field 'classicDepositInfoMessageTv'", TextView.class);
        target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
        target.infoInterestRateRoborTv = Utils.findRequiredViewAsType(source, R.id.info_interest_rate_robor_tv, "field 'infoInterestRateRoborTv'", TextView.class);
        target.infoInterestRateTv = Utils.findRequiredViewAsType(source, R.id.info_interest_rate_tv, "field 'infoInterestRateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositItem target = this.target;
        // A second unbind call fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the item no longer references the inflated views, and DepositItem methods
        // that touch them would fail.
        target.rolloverRbYes = null;
        target.rolloverRbNo = null;
        target.rolloverRg = null;
        target.rolloverCl = null;
        target.capitalizationRbYes = null;
        target.capitalizationRbNo = null;
        target.capitalizationRg = null;
        target.capitalizationCl = null;
        target.optionsLl = null;
        target.periodTv = null;
        target.minAmountTv = null;
        target.interestTv = null;
        target.classicDepositInfoMessageTv = null;
        target.isNewIv = null;
        target.infoInterestRateRoborTv = null;
        target.infoInterestRateTv = null;

        // Detaching the forwarding listeners stops the buttons from calling into the item.
        rolloverRbYesView.setOnClickListener(null);
        rolloverRbYesView = null;
        rolloverRbNoView.setOnClickListener(null);
        rolloverRbNoView = null;
        capitalizationRbYesView.setOnClickListener(null);
        capitalizationRbYesView = null;
        capitalizationRbNoView.setOnClickListener(null);
        capitalizationRbNoView = null;
    }
}
