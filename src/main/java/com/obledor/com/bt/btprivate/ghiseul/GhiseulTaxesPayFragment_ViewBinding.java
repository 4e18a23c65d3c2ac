/*
 * Connects GhiseulTaxesPayFragment to its layout. The constructor finds the amount field and the
 * continue button, stores both in the fragment, and sends button clicks to onClick. unbind clears
 * both fields and the listener, and it may run only once.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class GhiseulTaxesPayFragment_ViewBinding implements Unbinder {
  private GhiseulTaxesPayFragment target;

  private View view7f0a0271;

  public GhiseulTaxesPayFragment_ViewBinding(final GhiseulTaxesPayFragment target, View source) {
    this.target = target;

    View view;
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
    // The continue button is looked up once and serves both as the continueBt field and as the
    // click source, so its error text names both.
    view = Utils.findRequiredView(source, R.id.continueBt, "field 'continueBt' and method 'onClick'");
    // castView throws if the found view is not a MyButton.
    target.continueBt = Utils.castView(view, R.id.continueBt, "field 'continueBt'", MyButton.class);
    view7f0a0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GhiseulTaxesPayFragment target = this.target;
    // A second unbind stops here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEt = null;
    target.continueBt = null;

    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;
  }
}
