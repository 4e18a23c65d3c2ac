/*
 * Wires the check-status fragment's view fields to views found under a given root and clears them
 * again on unbind. The constructor fills all seven fields from the source view, and unbind may run
 * only once after that.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditCheckStatusFragment_ViewBinding implements Unbinder {
  private RequestLoanOnlineCreditCheckStatusFragment target;

  public RequestLoanOnlineCreditCheckStatusFragment_ViewBinding(
      RequestLoanOnlineCreditCheckStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the layout must contain all seven ids.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.masterCl = Utils.findRequiredViewAsType(source, R.id.master_cl, "field 'masterCl'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.creditDetailsCv = Utils.findRequiredViewAsType(source, R.id.credit_details_cv, "field 'creditDetailsCv'", CardView.class);
    target.requestLoanCheckStatusInfoMessage = Utils.findRequiredViewAsType(source, R.id.request_loan_check_status_info_message, "field 'requestLoanCheckStatusInfoMessage'", TextView.class);
    target.creditDetailsLl = Utils.findRequiredViewAsType(source, R.id.credit_details_ll, "field 'creditDetailsLl'", LinearLayout.class);
    target.signButton = Utils.findRequiredViewAsType(source, R.id.sign_button, "field 'signButton'", MyButton.class);
  }

  @Override
  public void unbind() {
    RequestLoanOnlineCreditCheckStatusFragment target = this.target;
    // A second unbind fails here because the target reference was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the references to the old views, so the fragment does not
    // keep them after its view is gone.
    target.constraintLayout = null;
    target.masterCl = null;
    target.title = null;
    target.creditDetailsCv = null;
    target.requestLoanCheckStatusInfoMessage = null;
    target.creditDetailsLl = null;
    target.signButton = null;
  }
}
