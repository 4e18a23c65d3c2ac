/*
 * Connects a ManageOpenBankingBanksAuthorizationsAdapter.ViewHolder to its row layout: the
 * constructor finds the title and bank-name TextViews by id and stores them in the holder's
 * fields, failing at once if either is missing or of another type, and unbind clears both fields
 * again.
 */
package com.obledor.com.bt.adapters.psd2.openbanking;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingBanksAuthorizationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageOpenBankingBanksAuthorizationsAdapter.ViewHolder target;

  @UiThread
  public ManageOpenBankingBanksAuthorizationsAdapter$ViewHolder_ViewBinding(ManageOpenBankingBanksAuthorizationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.itemBankName = Utils.findRequiredViewAsType(source, R.id.itemBankName, "field 'itemBankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageOpenBankingBanksAuthorizationsAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemBankName = null;
  }
}
