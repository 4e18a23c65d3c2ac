/*
 * Connects the login password fragment to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the matching field, failing with a message that names the field
 * when a view is missing or of the wrong type. The forgot text, biometric icon and next button
 * also get a DebouncingOnClickListener that forwards the clicked view to onViewClicked, which
 * switches on its id. Those three views are kept here so unbind can detach their listeners; unbind
 * also nulls every view field on the fragment, and a second call throws because target is already
 * null.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class LoginPasswordPageFragment_ViewBinding implements Unbinder {
  private LoginPasswordPageFragment target;

  private View forgotTvView;

  private View loginOptionsIvView;

  private View nextBtView;

  /**
   * Must run on the UI thread with the inflated root as source; fields are assigned in lookup
   * order, so a failing lookup leaves the later fields unset.
   */
  @UiThread
  public LoginPasswordPageFragment_ViewBinding(final LoginPasswordPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordTv'", FloatLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.forgotTv, "field 'forgotTv' and method 'onViewClicked'");
    target.forgotTv = Utils.castView(view, R.id.forgotTv, "field 'forgotTv'", TextView.class);
    forgotTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_options_iv, "field 'loginOptionsIv' and method 'onViewClicked'");
    target.loginOptionsIv = Utils.castView(view, R.id.login_options_iv, "field 'loginOptionsIv'", ImageView.class);
    loginOptionsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginOptionsSugestionLl = Utils.findRequiredViewAsType(source, R.id.login_options_suggestion_ll, "field 'loginOptionsSugestionLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nextBt, "field 'nextBt' and method 'onViewClicked'");
    target.nextBt = Utils.castView(view, R.id.nextBt, "field 'nextBt'", MyButton.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginRootLayout = Utils.findRequiredViewAsType(source, R.id.login_root_layout, "field 'loginRootLayout'", SuperRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordPageFragment target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordTv = null;
    target.forgotTv = null;
    target.loginOptionsIv = null;
    target.loginOptionsSugestionLl = null;
    target.nextBt = null;
    target.loginRootLayout = null;

    // Removing the listeners stops the views from reaching the fragment through the click
    // handlers.
    forgotTvView.setOnClickListener(null);
    forgotTvView = null;
    loginOptionsIvView.setOnClickListener(null);
    loginOptionsIvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
