/*
 * Extends the parent binding for SmsAndBtValidationFragment. After the parent binds passwordTv,
 * nextBt and the biometric icon, it binds the SMS and PIN views and sends clicks on pinBt, nextBt
 * and the biometric icon to onViewClicked. unbind clears this level's fields and listeners, then
 * the parent's.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class SmsAndBtValidationFragment_ViewBinding extends BtValidationFragment_ViewBinding {
  private SmsAndBtValidationFragment target;

  /**
   * These view fields keep the clicked views so unbind can remove their listeners; the two that
   * share names with the parent's private fields are separate fields.
   */
  private View view7f0a0815;

  private View view7f0a0720;

  private View view7f0a012c;

  public SmsAndBtValidationFragment_ViewBinding(SmsAndBtValidationFragment target, View source) {
    // The parent runs first, so nextBt and the biometric icon get a listener there, and the one
    // set below replaces it.
    super(target, source);

    this.target = target;

    View view;
    target.tokenIdTv = Utils.findRequiredViewAsType(source, R.id.tokenIdTv, "field 'tokenIdTv'", TextView.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.smsEt, "field 'smsEt'", FloatLabelEditText.class);
    target.smsViewGroup = Utils.findRequiredViewAsType(source, R.id.smsViewGroup, "field 'smsViewGroup'", ViewGroup.class);
    target.btPinViewGroup = Utils.findRequiredViewAsType(source, R.id.btPinViewGroup, "field 'btPinViewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.pinBt, "field 'pinBt' and method 'onViewClicked'");
    target.pinBt = Utils.castView(view, R.id.pinBt, "field 'pinBt'", MyButton.class);
    view7f0a0815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The parent already bound nextBt to its field, so only the click is wired here.
    view = Utils.findRequiredView(source, R.id.nextBt, "method 'onViewClicked'");
    view7f0a0720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.biometric_option_iv, "method 'onViewClicked'");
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
    SmsAndBtValidationFragment target = this.target;
    // Each level keeps its own target, so both this guard and the parent's throw on a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tokenIdTv = null;
    target.smsEt = null;
    target.smsViewGroup = null;
    target.btPinViewGroup = null;
    target.pinBt = null;

    view7f0a0815.setOnClickListener(null);
    view7f0a0815 = null;
    view7f0a0720.setOnClickListener(null);
    view7f0a0720 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;

    // The parent then clears passwordTv, nextBt and biometricOptionIv and detaches the same two
    // listeners again.
    super.unbind();
  }
}
