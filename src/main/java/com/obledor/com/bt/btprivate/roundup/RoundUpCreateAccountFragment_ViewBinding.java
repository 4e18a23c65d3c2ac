/*
 * Looks up the loading overlay, the continue button and the interest rate field in the inflated
 * layout and stores them in the fragment's fields, after the superclass binding has bound its own
 * views. unbind clears these three fields and then calls the superclass unbind, so each level of
 * the hierarchy releases its own views.
 */
package com.obledor.com.bt.btprivate.roundup;

import android.view.View;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class RoundUpCreateAccountFragment_ViewBinding extends RoundUpMultipleSuperClassFragment_ViewBinding {
  private RoundUpCreateAccountFragment target;

  public RoundUpCreateAccountFragment_ViewBinding(RoundUpCreateAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    target.interestRateEt = Utils.findRequiredViewAsType(source, R.id.interest_rate_et, "field 'interestRateEt'", FloatLabelEditText.class);
  }

  @Override
  public void unbind() {
    RoundUpCreateAccountFragment target = this.target;
    // The target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSrl = null;
    target.continueBtn = null;
    target.interestRateEt = null;

    super.unbind();
  }
}
