/*
 * Attaches the transfer holder's header, name, country, email and phone fields to their views
 * inside a source view, and detaches them in unbind. Each lookup throws if its id is missing from
 * the layout or its view has another type. Unbind clears this.target first, so a second call
 * throws.
 */
package com.obledor.com.bt.btprivate.transactions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.AutoResizeTextView;

public class NewGenericDoneFragment$ViewHolderTransferToWesternUnion_ViewBinding implements Unbinder {
  private NewGenericDoneFragment.ViewHolderTransferToWesternUnion target;

  public NewGenericDoneFragment$ViewHolderTransferToWesternUnion_ViewBinding(
      NewGenericDoneFragment.ViewHolderTransferToWesternUnion target, View source) {
    this.target = target;

    target.detailsHeaderTv = Utils.findRequiredViewAsType(source, R.id.details_header_tv, "field 'detailsHeaderTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.western_union_name_tv, "field 'nameTv'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.western_union_country_tv, "field 'countryTv'", TextView.class);
    // The email view must be an AutoResizeTextView, not just a TextView, so a plain TextView under
    // this id makes the lookup fail.
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.western_union_email_tv, "field 'emailTv'", AutoResizeTextView.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.western_union_phone_number_tv, "field 'phoneNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGenericDoneFragment.ViewHolderTransferToWesternUnion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsHeaderTv = null;
    target.nameTv = null;
    target.countryTv = null;
    target.emailTv = null;
    target.phoneNumberTv = null;
  }
}
