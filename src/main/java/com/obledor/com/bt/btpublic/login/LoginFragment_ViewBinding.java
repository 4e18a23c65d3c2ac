/*
 * Links a LoginFragment's annotated view fields to views in a source view by id, and clears them
 * again on unbind. Each lookup is a required one, so a missing id or a wrong view type fails
 * during construction.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.loginCl = Utils.findRequiredViewAsType(source, R.id.login_cl, "field 'loginCl'", ConstraintLayout.class);
    target.loginContainerRl = Utils.findRequiredViewAsType(source, R.id.login_container_rl, "field 'loginContainerRl'", ViewGroup.class);
    target.viewAux = Utils.findRequiredView(source, R.id.viewAux, "field 'viewAux'");
    target.containerSteps = Utils.findRequiredViewAsType(source, R.id.login_steps_container, "field 'containerSteps'", FrameLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCl = null;
    target.loginContainerRl = null;
    target.viewAux = null;
    target.containerSteps = null;
    target.logo = null;
  }
}
