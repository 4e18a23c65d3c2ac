/*
 * Binds the fourteen TextView fields of PromissoryNotesAdapter.ViewHolder to the views in its row
 * layout, and releases them again. The constructor first lets the base binding bind the parent
 * holder's views, then fills each field by view id. unbind clears this holder's fields before it
 * calls the base unbind, and it may run only once for each binding.
 */
package com.obledor.com.bt.adapters.cheques;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.BaseExpandableViewHolder_ViewBinding;

public class PromissoryNotesAdapter$ViewHolder_ViewBinding extends BaseExpandableViewHolder_ViewBinding {
  /**
   * Kept so that unbind can reach the holder; null marks the bindings as already cleared.
   */
  private PromissoryNotesAdapter.ViewHolder target;

  public PromissoryNotesAdapter$ViewHolder_ViewBinding(PromissoryNotesAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws when the id is missing from source or the view is not a TextView, naming the field in
    // the message, so a mismatched layout fails at holder creation.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.dateTitleTv = Utils.findRequiredViewAsType(source, R.id.dateTitleTv, "field 'dateTitleTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hourTv, "field 'hourTv'", TextView.class);
    target.amountDetailsTv = Utils.findRequiredViewAsType(source, R.id.amountDetailsTv, "field 'amountDetailsTv'", TextView.class);
    target.amountRefusalTv = Utils.findRequiredViewAsType(source, R.id.amountRefusalTv, "field 'amountRefusalTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", TextView.class);
    target.operationTv = Utils.findRequiredViewAsType(source, R.id.operationTv, "field 'operationTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.promissoryRefusalTv = Utils.findRequiredViewAsType(source, R.id.promissoryRefusalTv, "field 'promissoryRefusalTv'", TextView.class);
    target.beneficiaryNameTv = Utils.findRequiredViewAsType(source, R.id.beneficiaryNameTv, "field 'beneficiaryNameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.beneficiaryAccountTv = Utils.findRequiredViewAsType(source, R.id.beneficiaryAccountTv, "field 'beneficiaryAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PromissoryNotesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the state counts as unbound from this point on.
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.dateTitleTv = null;
    target.hourTv = null;
    target.amountDetailsTv = null;
    target.amountRefusalTv = null;
    target.dateTv = null;
    target.currencyTv = null;
    target.operationTv = null;
    target.typeTv = null;
    target.promissoryRefusalTv = null;
    target.beneficiaryNameTv = null;
    target.idTv = null;
    target.beneficiaryAccountTv = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
