/*
 * Binds ChangeContactFragment's text field and confirm button and sends button clicks to
 * onViewClicked. unbind clears both fields, detaches the click listener and may run only once.
 */
package com.obledor.com.bt.btprivate.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class ChangeContactFragment_ViewBinding implements Unbinder {
  private ChangeContactFragment target;

  private View confirmBtnView;

  public ChangeContactFragment_ViewBinding(final ChangeContactFragment target, View source) {
    this.target = target;

    View view;
    target.newContactEt = Utils.findRequiredViewAsType(source, R.id.newContactEt, "field 'newContactEt'", FloatLabelEditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap starts one confirmation rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newContactEt = null;
    target.confirmBtn = null;

    // Removing the listener stops a late click from reaching the fragment after its fields are
    // cleared.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
