/*
 * Connects the balance-check fragment's view fields and its continue button to views in the
 * inflated layout, and undoes that on unbind. The constructor keeps the target and looks up every
 * view by id. unbind nulls those fields and removes the click listener, so the fragment keeps no
 * references to a destroyed view.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingBalanceCheckFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingBalanceCheckFragment target;

  private View continueBtnView;

  public ManageOpenBankingBalanceCheckFragment_ViewBinding(
      final ManageOpenBankingBalanceCheckFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
    target.ibansToInclude = Utils.findRequiredViewAsType(source, R.id.ibansToInclude, "field 'ibansToInclude'", LinearLayout.class);
    target.umbracoTV = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens only one confirmation screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManageOpenBankingBalanceCheckFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankInfoHeader = null;
    target.ibansToInclude = null;
    target.umbracoTV = null;

    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
