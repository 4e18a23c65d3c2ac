/*
 * ButterKnife binding for ChangeAccessCodeIbFragment: the constructor finds the two new-password
 * fields, the confirm button and the old-password field in the inflated layout, throwing if any is
 * missing or of the wrong type. It routes the button's click, with the clicked view, to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and it
 * may run only once.
 */
package com.obledor.com.bt.btprivate.settings.accesscodeib;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class ChangeAccessCodeIbFragment_ViewBinding implements Unbinder {
  private ChangeAccessCodeIbFragment target;

  private View changePasswordConfirmBtView;

  public ChangeAccessCodeIbFragment_ViewBinding(final ChangeAccessCodeIbFragment target,
      View source) {
    this.target = target;

    View view;
    target.changePasswordNewPassword1Flet = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_1_flet, "field 'changePasswordNewPassword1Flet'", FloatLabelEditText.class);
    target.changePasswordNewPassword2Flet = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_2_flet, "field 'changePasswordNewPassword2Flet'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_confirm_bt, "field 'changePasswordConfirmBt' and method 'onViewClicked'");
    target.changePasswordConfirmBt = Utils.castView(view, R.id.change_password_confirm_bt, "field 'changePasswordConfirmBt'", MyButton.class);
    changePasswordConfirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the fragment's onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Looked up after the click wiring; the lookup order does not matter, since all four fields
    // are set before the constructor returns.
    target.changePasswordOldPasswordFlet = Utils.findRequiredViewAsType(source, R.id.change_password_old_password_flet, "field 'changePasswordOldPasswordFlet'", FloatLabelEditText.class);
  }

  @Override
  public void unbind() {
    ChangeAccessCodeIbFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordNewPassword1Flet = null;
    target.changePasswordNewPassword2Flet = null;
    target.changePasswordConfirmBt = null;
    target.changePasswordOldPasswordFlet = null;

    changePasswordConfirmBtView.setOnClickListener(null);
    changePasswordConfirmBtView = null;
  }
}
