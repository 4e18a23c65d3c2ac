/*
 * ButterKnife binding that connects the step-1 change-access-code fragment to its inflated layout.
 * The constructor looks up the three code fields and the confirm button, failing if any is missing
 * or of the wrong type. It also wires the button's click to onViewClicked through a debouncing
 * listener. unbind reverses this and can run only once for each binding.
 */
package com.obledor.com.bt.btprivate.settings.accesscode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class ChangeAccessCodeStep1Fragment_ViewBinding implements Unbinder {
  private ChangeAccessCodeStep1Fragment target;

  private View changePasswordConfirmBtView;

  public ChangeAccessCodeStep1Fragment_ViewBinding(final ChangeAccessCodeStep1Fragment target,
      View source) {
    this.target = target;

    View view;
    target.changePasswordOldPasswordFlet = Utils.findRequiredViewAsType(source, R.id.change_password_old_password_flet, "field 'changePasswordOldPasswordFlet'", FloatLabelEditText.class);
    target.changePasswordNewPassword1Flet = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_1_flet, "field 'changePasswordNewPassword1Flet'", FloatLabelEditText.class);
    target.changePasswordNewPassword2Flet = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_2_flet, "field 'changePasswordNewPassword2Flet'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_confirm_bt, "field 'changePasswordConfirmBt' and method 'onViewClicked'");
    target.changePasswordConfirmBt = Utils.castView(view, R.id.change_password_confirm_bt, "field 'changePasswordConfirmBt'", MyButton.class);
    changePasswordConfirmBtView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // starts only one token check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAccessCodeStep1Fragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordOldPasswordFlet = null;
    target.changePasswordNewPassword1Flet = null;
    target.changePasswordNewPassword2Flet = null;
    target.changePasswordConfirmBt = null;

    // Removing the listener stops the button from calling into the fragment after unbinding.
    changePasswordConfirmBtView.setOnClickListener(null);
    changePasswordConfirmBtView = null;
  }
}
