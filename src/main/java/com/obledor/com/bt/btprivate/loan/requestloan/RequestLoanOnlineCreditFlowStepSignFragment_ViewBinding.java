/*
 * Connects the sign fragment's view fields to the inflated layout. The constructor finds four
 * views by id in the given root and fails if any is missing or has the wrong type. unbind nulls
 * those fields so the fragment stops holding the views, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditFlowStepSignFragment_ViewBinding implements Unbinder {
  private RequestLoanOnlineCreditFlowStepSignFragment target;

  public RequestLoanOnlineCreditFlowStepSignFragment_ViewBinding(
      RequestLoanOnlineCreditFlowStepSignFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or mistyped view is
    // reported against that field.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.wizardSignMainLayout = Utils.findRequiredViewAsType(source, R.id.wizard_sign_main_layout, "field 'wizardSignMainLayout'", ConstraintLayout.class);
    target.wizardSignInfoMessage1Tv = Utils.findRequiredViewAsType(source, R.id.wizard_sign_info_message1_tv, "field 'wizardSignInfoMessage1Tv'", TextView.class);
    target.wizardSignInfoMessageBottomTv = Utils.findRequiredViewAsType(source, R.id.wizard_sign_info_message_bottom_tv, "field 'wizardSignInfoMessageBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestLoanOnlineCreditFlowStepSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.nextButton = null;
    target.wizardSignMainLayout = null;
    target.wizardSignInfoMessage1Tv = null;
    target.wizardSignInfoMessageBottomTv = null;
  }
}
