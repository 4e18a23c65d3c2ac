/*
 * Finds the fragment's scroll view and recycler view in the inflated layout, assigns them to its
 * fields, and sets those fields to null again on unbind.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ManageOpenBankingAuthorizationsEntryFragment_ViewBinding implements Unbinder {
  private ManageOpenBankingAuthorizationsEntryFragment target;

  public ManageOpenBankingAuthorizationsEntryFragment_ViewBinding(ManageOpenBankingAuthorizationsEntryFragment target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageOpenBankingAuthorizationsEntryFragment target = this.target;
    // The target is set to null first, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recyclerView = null;
  }
}
