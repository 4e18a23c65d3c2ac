/*
 * Binds TouchIdStep3Fragment's message text and the continueBt button, whose field is
 * touchIdReturnBt, and routes debounced clicks on it to onViewClicked. unbind clears both fields
 * and removes the listener.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class TouchIdStep3Fragment_ViewBinding implements Unbinder {
  private TouchIdStep3Fragment target;

  /**
   * A separate reference to the button view, so unbind can detach the listener after
   * touchIdReturnBt is cleared.
   */
  private View touchIdReturnBtView;

  public TouchIdStep3Fragment_ViewBinding(final TouchIdStep3Fragment target, View source) {
    this.target = target;

    View view;
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continueBt, "field 'touchIdReturnBt' and method 'onViewClicked'");
    target.touchIdReturnBt = Utils.castView(view, R.id.continueBt, "field 'touchIdReturnBt'", MyButton.class);
    touchIdReturnBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TouchIdStep3Fragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView11 = null;
    target.touchIdReturnBt = null;

    touchIdReturnBtView.setOnClickListener(null);
    touchIdReturnBtView = null;
  }
}
