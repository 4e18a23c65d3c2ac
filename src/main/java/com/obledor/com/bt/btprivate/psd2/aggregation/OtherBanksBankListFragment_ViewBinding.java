/*
 * Binds the views of the bank list fragment to its fields: the list, the search bar, and the
 * empty-state group with its texts and add button. Each view is found by id and cast to the
 * field's type, and a view missing from source makes the constructor throw. unbind sets every
 * field back to null, so the fragment keeps no view references once its layout goes away. unbind
 * may run only once.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.MyButton;

public class OtherBanksBankListFragment_ViewBinding implements Unbinder {
  private OtherBanksBankListFragment target;

  public OtherBanksBankListFragment_ViewBinding(OtherBanksBankListFragment target,
      View source) {
    this.target = target;

    // Lookups run in field order, so if an id is missing, the fields bound before it stay set and
    // the later ones stay unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noAccountsRootView = Utils.findRequiredViewAsType(source, R.id.no_accounts_root_view, "field 'noAccountsRootView'", ViewGroup.class);
    target.searchLayoutLl = Utils.findRequiredViewAsType(source, R.id.search_layout_ll, "field 'searchLayoutLl'", ConstraintLayout.class);
    target.productChooserSearchEt = Utils.findRequiredViewAsType(source, R.id.product_chooser_search_et, "field 'productChooserSearchEt'", EditText.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.noAccountsMessageTitle = Utils.findRequiredViewAsType(source, R.id.no_accounts_message_title, "field 'noAccountsMessageTitle'", TextView.class);
    target.noAccountsTextInfo = Utils.findRequiredViewAsType(source, R.id.no_accounts_text_info, "field 'noAccountsTextInfo'", TextView.class);
    target.noAccountsAddAccountBtn = Utils.findRequiredViewAsType(source, R.id.no_accounts_add_account_btn, "field 'noAccountsAddAccountBtn'", MyButton.class);
    target.addAccountOtherBankInfo = Utils.findRequiredViewAsType(source, R.id.add_account_other_bank_info, "field 'addAccountOtherBankInfo'", BTTextView.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankListFragment target = this.target;
    // This guard turns a second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.recyclerView = null;
    target.noAccountsRootView = null;
    target.searchLayoutLl = null;
    target.productChooserSearchEt = null;
    target.searchIv = null;
    target.noAccountsMessageTitle = null;
    target.noAccountsTextInfo = null;
    target.noAccountsAddAccountBtn = null;
    target.addAccountOtherBankInfo = null;
  }
}
