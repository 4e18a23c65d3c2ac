/*
 * Binds the savings-withdrawal fragment's views and wires its confirm button to the fragment's
 * click handler, then undoes both on unbind. The confirm view is kept separately so its listener
 * can be detached at teardown. Other fields are plain lookups by id. unbind can run only once per
 * binding.
 */
package com.obledor.com.bt.btprivate.transfers.withdrawsavings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class WithdrawSavingsFragment_ViewBinding implements Unbinder {
  private WithdrawSavingsFragment target;

  /**
   * The uncast confirm view, kept only so unbind can remove the click listener it set.
   */
  private View confirmBtnView;

  public WithdrawSavingsFragment_ViewBinding(final WithdrawSavingsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, which is why the quoted text
    // mentions both.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    confirmBtnView = view;
    // ButterKnife's debouncing listener filters clicks that arrive in quick succession, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than this.target, so it does not depend on
        // the field that unbind clears.
        target.onViewClicked();
      }
    });
    target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsRv, "field 'detailsLl'", LinearLayout.class);
    target.paymentDateDk = Utils.findRequiredViewAsType(source, R.id.payment_date_dk, "field 'paymentDateDk'", FloatLabelDatePiker.class);
    // The separators are bound as plain View with no type cast, so any view class under these ids
    // is accepted.
    target.separator1 = Utils.findRequiredView(source, R.id.separator1, "field 'separator1'");
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.withdrawSavingDateInfoTv = Utils.findRequiredViewAsType(source, R.id.withdraw_saving_date_info_tv, "field 'withdrawSavingDateInfoTv'", BTTextView.class);
    target.withdrawSavingDateInfo2Tv = Utils.findRequiredViewAsType(source, R.id.withdraw_saving_date_info2_tv, "field 'withdrawSavingDateInfo2Tv'", BTTextView.class);
    target.withdrawSavingCommissionTv = Utils.findRequiredViewAsType(source, R.id.withdraw_saving_savings_commission_tv, "field 'withdrawSavingCommissionTv'", BTTextView.class);
    target.beforeMaturityRb = Utils.findRequiredViewAsType(source, R.id.beforeMaturityRb, "field 'beforeMaturityRb'", RadioButtonWithObject.class);
    target.atMaturityRb = Utils.findRequiredViewAsType(source, R.id.atMaturityRb, "field 'atMaturityRb'", RadioButtonWithObject.class);
    target.liquidationTypeRg = Utils.findRequiredViewAsType(source, R.id.liquidation_type_rg, "field 'liquidationTypeRg'", RadioGroupWithObjects.class);
  }

  @Override
  public void unbind() {
    WithdrawSavingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.detailsLl = null;
    target.paymentDateDk = null;
    target.separator1 = null;
    target.separator2 = null;
    target.withdrawSavingDateInfoTv = null;
    target.withdrawSavingDateInfo2Tv = null;
    target.withdrawSavingCommissionTv = null;
    target.beforeMaturityRb = null;
    target.atMaturityRb = null;
    target.liquidationTypeRg = null;

    // The listener holds the fragment through its captured parameter, so removing it after the
    // fields are nulled drops the view's last path back to the fragment.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
