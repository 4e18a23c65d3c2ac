/*
 * Connects the entry fragment's five view fields to its inflated layout and clears them again. The
 * constructor looks up each view by id, and unbind sets the same fields to null and forgets the
 * fragment.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class RequestLoanOnlineCreditStep1EntryFragment_ViewBinding implements Unbinder {
  private RequestLoanOnlineCreditStep1EntryFragment target;

  @UiThread
  public RequestLoanOnlineCreditStep1EntryFragment_ViewBinding(
      RequestLoanOnlineCreditStep1EntryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.umbracoTitle = Utils.findRequiredViewAsType(source, R.id.umbraco_title, "field 'umbracoTitle'", TextView.class);
    target.umbracoImage = Utils.findRequiredViewAsType(source, R.id.umbraco_iv, "field 'umbracoImage'", ImageView.class);
    target.umbracoContent = Utils.findRequiredViewAsType(source, R.id.umbraco_content, "field 'umbracoContent'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", MyButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.request_loan_entry_main_view, "field 'mainLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RequestLoanOnlineCreditStep1EntryFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null until the fragment is bound again.
    target.umbracoTitle = null;
    target.umbracoImage = null;
    target.umbracoContent = null;
    target.nextButton = null;
    target.mainLayout = null;
  }
}
