/*
 * Binds SmartBillPayInputFragment's amount field and continue button by id, and sends continue
 * clicks to onViewClicked through a debouncing listener. unbind reverses all of it.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class SmartBillPayInputFragment_ViewBinding implements Unbinder {
  private SmartBillPayInputFragment target;

  private View continueBtView;

  @UiThread
  public SmartBillPayInputFragment_ViewBinding(final SmartBillPayInputFragment target,
      View source) {
    this.target = target;

    View view;
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", FloatLabelEditText.class);
    // The view is looked up once and then cast, so the same reference serves the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.continueBt, "field 'continueBt' and method 'onViewClicked'");
    target.continueBt = Utils.castView(view, R.id.continueBt, "field 'continueBt'", MyButton.class);
    continueBtView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
    // commission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBillPayInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEt = null;
    target.continueBt = null;

    // The listener is removed so the button no longer refers to the fragment after unbind.
    continueBtView.setOnClickListener(null);
    continueBtView = null;
  }
}
