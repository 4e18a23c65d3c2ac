/*
 * Looks up the twelve views of a NewDepositOptionsAdapter row holder by id: the rollover and
 * capitalization radio groups with their containers, the options section and the three summary
 * texts. unbind clears all of them and throws if it is called twice.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewDepositOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewDepositOptionsAdapter.ViewHolder target;

  public NewDepositOptionsAdapter$ViewHolder_ViewBinding(NewDepositOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Rollover choice: the yes and no buttons, their group and the layout that contains them.
    target.rolloverRbYes = Utils.findRequiredViewAsType(source, R.id.rollover_rb_yes, "field 'rolloverRbYes'", RadioButton.class);
    target.rolloverRbNo = Utils.findRequiredViewAsType(source, R.id.rollover_rb_no, "field 'rolloverRbNo'", RadioButton.class);
    target.rolloverRg = Utils.findRequiredViewAsType(source, R.id.rollover_rg, "field 'rolloverRg'", RadioGroup.class);
    target.rolloverCl = Utils.findRequiredViewAsType(source, R.id.rollover_cl, "field 'rolloverCl'", ConstraintLayout.class);
    // Capitalization choice, with the same four views as rollover; the adapter shows or hides
    // capitalizationCl depending on the rollover answer.
    target.capitalizationRbYes = Utils.findRequiredViewAsType(source, R.id.capitalization_rb_yes, "field 'capitalizationRbYes'", RadioButton.class);
    target.capitalizationRbNo = Utils.findRequiredViewAsType(source, R.id.capitalization_rb_no, "field 'capitalizationRbNo'", RadioButton.class);
    target.capitalizationRg = Utils.findRequiredViewAsType(source, R.id.capitalization_rg, "field 'capitalizationRg'", RadioGroup.class);
    target.capitalizationCl = Utils.findRequiredViewAsType(source, R.id.capitalization_cl, "field 'capitalizationCl'", ConstraintLayout.class);
    // The options section that the adapter expands only for the open row, followed by the period,
    // minimum amount and interest texts.
    target.optionsLl = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLl'", LinearLayout.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.minAmountTv = Utils.findRequiredViewAsType(source, R.id.min_amount_tv, "field 'minAmountTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interest_tv, "field 'interestTv'", TextView.class);
  }

  /**
   * Once unbind has run, the holder no longer references any of these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewDepositOptionsAdapter.ViewHolder target = this.target;
    // The target is nulled here, so a repeated call lands in the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared in the same order in which it was bound.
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
  }
}
