/*
 * Connects ManageOpenBankingPaymentConfirmationFragment's annotated fields and its click handler
 * to views in the inflated layout. The constructor looks up six views by id and casts each to its
 * field's type. It also gives continue_btn a debouncing listener that calls onViewClicked. unbind
 * reverses this, and the fragment calls it from onDestroyView through the Unbinder returned by
 * ButterKnife.bind.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingPaymentConfirmationFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingPaymentConfirmationFragment target;

  private View continueBtn;

  @UiThread
  public ManageOpenBankingPaymentConfirmationFragment_ViewBinding(final ManageOpenBankingPaymentConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or holds another view
    // type. The quoted text names the field in that error.
    target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
    target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsLl, "field 'detailsLl'", LinearLayout.class);
    target.standardRb = Utils.findRequiredViewAsType(source, R.id.standard_radio_btn, "field 'standardRb'", RadioButton.class);
    target.urgentRb = Utils.findRequiredViewAsType(source, R.id.urgent_radio_btn, "field 'urgentRb'", RadioButton.class);
    target.instantRb = Utils.findRequiredViewAsType(source, R.id.instant_radio_btn, "field 'instantRb'", RadioButton.class);
    target.umbracoTV = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start
    // authorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageOpenBankingPaymentConfirmationFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankInfoHeader = null;
    target.detailsLl = null;
    target.standardRb = null;
    target.urgentRb = null;
    target.instantRb = null;
    target.umbracoTV = null;

    // Detaching the listener drops the view's reference back to the fragment through the anonymous
    // class.
    continueBtn.setOnClickListener(null);
    continueBtn = null;
  }
}
