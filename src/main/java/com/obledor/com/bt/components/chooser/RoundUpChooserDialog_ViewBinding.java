/*
 * Sets RoundUpChooserDialog's bound view fields from its inflated layout and sends Continue clicks
 * to onViewClicked. unbind later clears all of them. Each view is looked up as required, so a
 * missing id or a wrong view type throws during binding. unbind may run only once per binding.
 */
package com.obledor.com.bt.components.chooser;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;

public class RoundUpChooserDialog_ViewBinding implements Unbinder {
  private RoundUpChooserDialog target;

  /**
   * Holds the Continue button so unbind can remove its click listener.
   */
  private View view2131362419;

  @UiThread
  public RoundUpChooserDialog_ViewBinding(RoundUpChooserDialog target, View source) {
    this.target = target;

    View view;
    target.searchCl = Utils.findRequiredViewAsType(source, R.id.searchCl, "field 'searchCl'", ConstraintLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", EditText.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.labelAccountsWithRoundup = Utils.findRequiredViewAsType(source, R.id.label_accounts_with_roundup, "field 'labelAccountsWithRoundup'", BTTextView.class);
    target.selectedAccountsList = Utils.findRequiredViewAsType(source, R.id.selectedAccounts, "field 'selectedAccountsList'", RecyclerView.class);
    target.labelAccountsWithoutRoundup = Utils.findRequiredViewAsType(source, R.id.label_accounts_without_roundup, "field 'labelAccountsWithoutRoundup'", BTTextView.class);
    target.unSelectedAccountsList = Utils.findRequiredViewAsType(source, R.id.unSelectedAccounts, "field 'unSelectedAccountsList'", RecyclerView.class);
    // The button is looked up once as a plain View, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    view2131362419 = view;
    // DebouncingOnClickListener ignores repeated clicks until the main thread has handled the
    // first one.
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
    RoundUpChooserDialog target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCl = null;
    target.searchTv = null;
    target.searchIv = null;
    target.labelAccountsWithRoundup = null;
    target.selectedAccountsList = null;
    target.labelAccountsWithoutRoundup = null;
    target.unSelectedAccountsList = null;
    target.continueBtn = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // dialog.
    view2131362419.setOnClickListener(null);
    view2131362419 = null;
  }
}
