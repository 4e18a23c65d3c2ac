/*
 * Binds the success fragment's message text view and puts a debounced click listener on the
 * confirm button that calls onViewClicked. unbind clears both and throws if called a second time.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class MobileRegisterSuccessFragment_ViewBinding implements Unbinder {
  private MobileRegisterSuccessFragment target;

  private View confirmButtonView;

  public MobileRegisterSuccessFragment_ViewBinding(final MobileRegisterSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // The button has a handler but no field on the fragment, so only this binding holds it, to
    // remove the listener on unbind.
    view = Utils.findRequiredView(source, R.id.change_password_confirm_bt, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileRegisterSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView11 = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
