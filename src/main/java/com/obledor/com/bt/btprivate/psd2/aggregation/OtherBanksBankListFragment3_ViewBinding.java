/*
 * Connects the fragment's rootView and continueBtn fields to views in the inflated layout and
 * clears them again on unbind; the constructor fails if either id is missing or belongs to a view
 * of another type.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class OtherBanksBankListFragment3_ViewBinding implements Unbinder {
  private OtherBanksBankListFragment3 target;

  public OtherBanksBankListFragment3_ViewBinding(OtherBanksBankListFragment3 target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankListFragment3 target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.continueBtn = null;
  }
}
