/*
 * Binds TouchIdStep2Fragment's password field, continue button and loading layout from its
 * inflated view, and sends debounced continue_btn clicks to onViewClicked. On unbind it nulls
 * those fields and detaches the listener. A missing or wrongly typed view makes binding throw at
 * once.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class TouchIdStep2Fragment_ViewBinding implements Unbinder {
  private TouchIdStep2Fragment target;

  /**
   * Held apart from the continueBtn field so the listener can still be removed in unbind after
   * that field is nulled.
   */
  private View continueBtnView;

  public TouchIdStep2Fragment_ViewBinding(final TouchIdStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
  }

  @Override
  public void unbind() {
    TouchIdStep2Fragment target = this.target;
    // A second unbind is rejected, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.continueBtn = null;
    target.loadingSrl = null;

    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
