/*
 * Looks up a loan payment row's title, date, amount, detail and balance views and stores them on
 * the holder, on top of what the base binding sets. The constructor hands the same target and
 * source to the base binding before filling this holder's fields. unbind reverses the order: it
 * clears this holder's fields first, then calls the base unbind. Calling unbind twice throws
 * IllegalStateException.
 */
package com.obledor.com.bt.adapters.loans;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BaseExpandableViewHolder_ViewBinding;

public class LoanPaymentsAdapter$ViewHolder_ViewBinding extends BaseExpandableViewHolder_ViewBinding {
  private LoanPaymentsAdapter.ViewHolder target;

  public LoanPaymentsAdapter$ViewHolder_ViewBinding(LoanPaymentsAdapter.ViewHolder target,
      View source) {
    // The base binding receives the same target and source, so the fields it handles are set
    // before the ones below.
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.amountHeaderTv = Utils.findRequiredViewAsType(source, R.id.amountHeaderTv, "field 'amountHeaderTv'", TextView.class);
    // The dateDetailsTv field is looked up under the amountDetailsTv id, matching the @BindView on
    // that field in the holder.
    target.dateDetailsTv = Utils.findRequiredViewAsType(source, R.id.amountDetailsTv, "field 'dateDetailsTv'", TextView.class);
    target.repaymentAmountTv = Utils.findRequiredViewAsType(source, R.id.repaymentAmountTv, "field 'repaymentAmountTv'", TextView.class);
    target.principalDueTv = Utils.findRequiredViewAsType(source, R.id.principalDueTv, "field 'principalDueTv'", TextView.class);
    target.interestDueTv = Utils.findRequiredViewAsType(source, R.id.interestDueTv, "field 'interestDueTv'", TextView.class);
    target.commissionDueTv = Utils.findRequiredViewAsType(source, R.id.commissionDueTv, "field 'commissionDueTv'", TextView.class);
    // The LinearLayout rows are the containers whose visibility the adapter switches, so each one
    // must exist in the layout as well as the text view inside it.
    target.commissionDueLl = Utils.findRequiredViewAsType(source, R.id.commissionDueLl, "field 'commissionDueLl'", LinearLayout.class);
    target.outOfDefPriTv = Utils.findRequiredViewAsType(source, R.id.outOfDefPriTv, "field 'outOfDefPriTv'", TextView.class);
    target.outOfDefPriLl = Utils.findRequiredViewAsType(source, R.id.outOfDefPriLl, "field 'outOfDefPriLl'", LinearLayout.class);
    target.outOfDefIntTv = Utils.findRequiredViewAsType(source, R.id.outOfDefIntTv, "field 'outOfDefIntTv'", TextView.class);
    target.outOfDefIntLl = Utils.findRequiredViewAsType(source, R.id.outOfDefIntLl, "field 'outOfDefIntLl'", LinearLayout.class);
    target.outOfOverCoTv = Utils.findRequiredViewAsType(source, R.id.outOfOverCoTv, "field 'outOfOverCoTv'", TextView.class);
    target.outOfOverCoLl = Utils.findRequiredViewAsType(source, R.id.outOfOverCoLl, "field 'outOfOverCoLl'", LinearLayout.class);
    target.loanBalanceTv = Utils.findRequiredViewAsType(source, R.id.loanBalanceTv, "field 'loanBalanceTv'", TextView.class);
    // listDetailsLl is the parent of the detail rows; the adapter walks its children to stripe the
    // backgrounds.
    target.listDetailsLl = Utils.findRequiredViewAsType(source, R.id.listDetailsLl, "field 'listDetailsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoanPaymentsAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.dateTv = null;
    target.amountHeaderTv = null;
    target.dateDetailsTv = null;
    target.repaymentAmountTv = null;
    target.principalDueTv = null;
    target.interestDueTv = null;
    target.commissionDueTv = null;
    target.commissionDueLl = null;
    target.outOfDefPriTv = null;
    target.outOfDefPriLl = null;
    target.outOfDefIntTv = null;
    target.outOfDefIntLl = null;
    target.outOfOverCoTv = null;
    target.outOfOverCoLl = null;
    target.loanBalanceTv = null;
    target.listDetailsLl = null;

    // The base unbind runs last, after this holder's own references are cleared.
    super.unbind();
  }
}
