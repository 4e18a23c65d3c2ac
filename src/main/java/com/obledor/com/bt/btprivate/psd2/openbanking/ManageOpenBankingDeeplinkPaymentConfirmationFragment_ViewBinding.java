/*
 * Binds the payment-confirmation fragment's header, details container, chooser frame, three speed
 * radio buttons and middle text from the inflated layout. It also routes continue-button clicks to
 * the fragment's onViewClicked, which takes no arguments. unbind sets all those fields back to
 * null and removes the listener, and it can run only once per binding.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingDeeplinkPaymentConfirmationFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingDeeplinkPaymentConfirmationFragment target;

  private View continueBtnView;

  @UiThread
  public ManageOpenBankingDeeplinkPaymentConfirmationFragment_ViewBinding(
      final ManageOpenBankingDeeplinkPaymentConfirmationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has a different view
    // type.
    target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
    target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsLl, "field 'detailsLl'", LinearLayout.class);
    target.chooserFrame = Utils.findRequiredViewAsType(source, R.id.chooser_frame, "field 'chooserFrame'", FrameLayout.class);
    target.standardRb = Utils.findRequiredViewAsType(source, R.id.standard_radio_btn, "field 'standardRb'", RadioButton.class);
    target.urgentRb = Utils.findRequiredViewAsType(source, R.id.urgent_radio_btn, "field 'urgentRb'", RadioButton.class);
    target.instantRb = Utils.findRequiredViewAsType(source, R.id.instant_radio_btn, "field 'instantRb'", RadioButton.class);
    target.bankInfoMiddle = Utils.findRequiredViewAsType(source, R.id.bankInfo_middle, "field 'bankInfoMiddle'", TextView.class);
    // Only the click listener is kept on continue_btn; it has no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtnView = view;
    // The debouncing listener drops rapid repeated taps, so a fast double tap does not call
    // onViewClicked twice in a row.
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
    ManageOpenBankingDeeplinkPaymentConfirmationFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankInfoHeader = null;
    target.detailsLl = null;
    target.chooserFrame = null;
    target.standardRb = null;
    target.urgentRb = null;
    target.instantRb = null;
    target.bankInfoMiddle = null;

    // The listener is cleared after the fields, so clicks can no longer reach the fragment once
    // its views are gone.
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
