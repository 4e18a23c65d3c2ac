/*
 * Connects the update-data fragment's four view fields to its inflated layout and sets them back
 * to null on unbind, which the fragment calls from onDestroyView.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditStep1UpdateDataFragment_ViewBinding implements Unbinder {
  private RequestLoanOnlineCreditStep1UpdateDataFragment target;

  @UiThread
  public RequestLoanOnlineCreditStep1UpdateDataFragment_ViewBinding(
      RequestLoanOnlineCreditStep1UpdateDataFragment target, View source) {
    this.target = target;

    // Required lookups, so a missing id or a wrong view type raises an exception naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    RequestLoanOnlineCreditStep1UpdateDataFragment target = this.target;
    // Unbinding twice throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.nextButton = null;
    target.cancelButton = null;
  }
}
