/*
 * Connects BtValidationFragment's annotated fields to the views in its layout and sends clicks on
 * nextBt and biometric_option_iv to onViewClicked; unbind undoes all of it.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class BtValidationFragment_ViewBinding implements Unbinder {
  private BtValidationFragment target;

  /**
   * Kept only so unbind can detach the nextBt click listener.
   */
  private View view7f0a0720;

  /**
   * Kept only so unbind can detach the biometric icon's click listener.
   */
  private View view7f0a012c;

  public BtValidationFragment_ViewBinding(BtValidationFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here at bind time, and the message carries
    // the quoted field name.
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordTv'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.nextBt, "field 'nextBt' and method 'onViewClicked'");
    target.nextBt = Utils.castView(view, R.id.nextBt, "field 'nextBt'", MyButton.class);
    view7f0a0720 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.biometric_option_iv, "field 'biometricOptionIv' and method 'onViewClicked'");
    target.biometricOptionIv = Utils.castView(view, R.id.biometric_option_iv, "field 'biometricOptionIv'", ImageView.class);
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BtValidationFragment target = this.target;
    // A second unbind throws; target is cleared first so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordTv = null;
    target.nextBt = null;
    target.biometricOptionIv = null;

    view7f0a0720.setOnClickListener(null);
    view7f0a0720 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
  }
}
