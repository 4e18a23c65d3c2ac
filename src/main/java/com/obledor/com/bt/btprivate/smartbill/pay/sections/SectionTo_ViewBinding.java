/*
 * Connects SectionTo's three TextView fields to views found by id in a source view, and unbind
 * clears those fields and the target.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SectionTo_ViewBinding implements Unbinder {
  private SectionTo target;

  public SectionTo_ViewBinding(SectionTo target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the view or the view there is not a TextView.
    target.toLabelTv = Utils.findRequiredViewAsType(source, R.id.toLabelTv, "field 'toLabelTv'", TextView.class);
    target.beneficiaryNameTv = Utils.findRequiredViewAsType(source, R.id.beneficiaryNameTv, "field 'beneficiaryNameTv'", TextView.class);
    target.beneficiaryIbanTv = Utils.findRequiredViewAsType(source, R.id.beneficiaryIbanTv, "field 'beneficiaryIbanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionTo target = this.target;
    // A cleared binding has no target left, so unbind throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toLabelTv = null;
    target.beneficiaryNameTv = null;
    target.beneficiaryIbanTv = null;
  }
}
