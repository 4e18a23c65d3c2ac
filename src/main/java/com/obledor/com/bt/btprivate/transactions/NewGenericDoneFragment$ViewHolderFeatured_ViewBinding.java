/*
 * Wires the featured row holder's header, key and value text fields to the views with those ids
 * inside a source view, and unbind nulls them again. A lookup throws when a required view is
 * absent or is not a TextView, and unbind throws if called after the bindings are cleared.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewGenericDoneFragment$ViewHolderFeatured_ViewBinding implements Unbinder {
  private NewGenericDoneFragment.ViewHolderFeatured target;

  public NewGenericDoneFragment$ViewHolderFeatured_ViewBinding(
      NewGenericDoneFragment.ViewHolderFeatured target, View source) {
    this.target = target;

    target.detailsHeaderTv = Utils.findRequiredViewAsType(source, R.id.details_header_tv, "field 'detailsHeaderTv'", TextView.class);
    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGenericDoneFragment.ViewHolderFeatured target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.detailsHeaderTv = null;
    target.keyTv = null;
    target.valueTv = null;
  }
}
