/*
 * Connects the key/value row holder's two text fields to views found by id in a source view, and
 * disconnects them in unbind. A missing or mistyped view makes the constructor throw. A repeated
 * unbind also throws, because the stored target is already null.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewGenericDoneFragment$ViewHolderKeyValue_ViewBinding implements Unbinder {
  private NewGenericDoneFragment.ViewHolderKeyValue target;

  public NewGenericDoneFragment$ViewHolderKeyValue_ViewBinding(
      NewGenericDoneFragment.ViewHolderKeyValue target, View source) {
    this.target = target;

    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGenericDoneFragment.ViewHolderKeyValue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyTv = null;
    target.valueTv = null;
  }
}
