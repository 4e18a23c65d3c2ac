/*
 * Binds the featured-card row holder's four text fields to the views with matching ids inside a
 * given root view, and later clears them again. The constructor looks up each view and fails if
 * one is missing or has the wrong type. The unbind method releases the fields once.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewGenericDoneFragment$ViewHolderFeaturedCard_ViewBinding implements Unbinder {
  private NewGenericDoneFragment.ViewHolderFeaturedCard target;

  public NewGenericDoneFragment$ViewHolderFeaturedCard_ViewBinding(
      NewGenericDoneFragment.ViewHolderFeaturedCard target, View source) {
    this.target = target;

    target.detailsHeaderTv = Utils.findRequiredViewAsType(source, R.id.details_header_tv, "field 'detailsHeaderTv'", TextView.class);
    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
    target.extraValueTv = Utils.findRequiredViewAsType(source, R.id.extra_value_tv, "field 'extraValueTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGenericDoneFragment.ViewHolderFeaturedCard target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once. Clearing this.target before the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsHeaderTv = null;
    target.keyTv = null;
    target.extraValueTv = null;
    target.valueTv = null;
  }
}
