/*
 * Connects the fragment's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * gives the select-all and continue buttons debouncing listeners that both call onViewClicked.
 * unbind clears those fields, detaches the listeners and can succeed only once per binding.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class ManageOpenBankingDeeplinkAccountInformationFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingDeeplinkAccountInformationFragment target;

  /**
   * The button views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View selectAllBtnView;
  private View continueBtnView;

  @UiThread
  public ManageOpenBankingDeeplinkAccountInformationFragment_ViewBinding(
      final ManageOpenBankingDeeplinkAccountInformationFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the layout lacks the
    // id, so a layout change shows up at bind time.
    target.bankInfoHeader = Utils.findRequiredViewAsType(source, R.id.bankInfoHeader, "field 'bankInfoHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorMessageNoAccountSelected = Utils.findRequiredViewAsType(source, R.id.errorMessageNoAccountSelected, "field 'errorMessageNoAccountSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onViewClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", MyButton.class);
    selectAllBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bankInfoMiddle = Utils.findRequiredViewAsType(source, R.id.bankInfo_middle, "field 'bankInfoMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_btn, "method 'onViewClicked'");
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageOpenBankingDeeplinkAccountInformationFragment target = this.target;
    // target is cleared before the fields are reset, so a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankInfoHeader = null;
    target.recyclerView = null;
    target.errorMessageNoAccountSelected = null;
    target.selectAllBtn = null;
    target.bankInfoMiddle = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
