/*
 * Binds CredentialsFragment's credentialLl and confirmBtn, and routes confirm-button clicks to
 * onViewClicked through a DebouncingOnClickListener. The button view is kept in a field so unbind
 * can remove its click listener as well as clear the target's fields. Lookups fail at once if an
 * id is missing or the view has another type, and a second unbind throws.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class CredentialsFragment_ViewBinding implements Unbinder {
  private CredentialsFragment target;

  /**
   * Keeps the confirm button so unbind can detach its listener after the target fields are
   * cleared.
   */
  private View view2131362381;

  @UiThread
  public CredentialsFragment_ViewBinding(final CredentialsFragment target, View source) {
    this.target = target;

    View view;
    target.credentialLl = Utils.findRequiredViewAsType(source, R.id.credentialLl, "field 'credentialLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    view2131362381 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CredentialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.credentialLl = null;
    target.confirmBtn = null;

    // Removes the anonymous listener, which holds target, so later clicks cannot reach a fragment
    // whose view is gone.
    view2131362381.setOnClickListener(null);
    view2131362381 = null;
  }
}
