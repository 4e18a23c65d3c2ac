/*
 * Connects DashboardCurrentAccounts' other-banks button with Butter Knife. The constructor runs
 * the base binding first, then finds and casts the button and attaches a debounced click listener.
 * unbind undoes these steps.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DashboardCurrentAccounts_ViewBinding extends BaseProductsPreview_ViewBinding {
  private DashboardCurrentAccounts target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view7f0a0777;

  public DashboardCurrentAccounts_ViewBinding(DashboardCurrentAccounts target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.other_banks_accounts_button, "field 'otherBanksAccountsButton' and method 'onOtherBanksAccountsButton'");
    target.otherBanksAccountsButton = Utils.castView(view, R.id.other_banks_accounts_button, "field 'otherBanksAccountsButton'", Button.class);
    view7f0a0777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherBanksAccountsButton();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardCurrentAccounts target = this.target;
    // A second unbind throws because target was cleared on the first call. Own references are
    // cleared before super.unbind releases the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherBanksAccountsButton = null;

    view7f0a0777.setOnClickListener(null);
    view7f0a0777 = null;

    super.unbind();
  }
}
