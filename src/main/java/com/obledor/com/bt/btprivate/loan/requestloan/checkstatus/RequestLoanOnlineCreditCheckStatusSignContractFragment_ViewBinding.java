/*
 * Connects the sign-contract fragment's four annotated fields to views in its inflated layout. The
 * constructor looks up each id in the source view and assigns the typed view. unbind clears the
 * same fields, and a second call to it fails.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditCheckStatusSignContractFragment_ViewBinding implements Unbinder {
  private RequestLoanOnlineCreditCheckStatusSignContractFragment target;

  public RequestLoanOnlineCreditCheckStatusSignContractFragment_ViewBinding(RequestLoanOnlineCreditCheckStatusSignContractFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.umbracoTitle = Utils.findRequiredViewAsType(source, R.id.umbraco_content_title, "field 'umbracoTitle'", TextView.class);
    target.umbracoDescription = Utils.findRequiredViewAsType(source, R.id.umbraco_content_description, "field 'umbracoDescription'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.sign_button, "field 'nextButton'", MyButton.class);
    target.checkStatusSignMainLayout = Utils.findRequiredViewAsType(source, R.id.check_status_sign_main_layout, "field 'checkStatusSignMainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RequestLoanOnlineCreditCheckStatusSignContractFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.umbracoTitle = null;
    target.umbracoDescription = null;
    target.nextButton = null;
    target.checkStatusSignMainLayout = null;
  }
}
