/*
 * Wires the seven views of a StatementAdapter row holder. The constructor looks up each view by id
 * in the row and assigns it to the matching holder field. unbind sets every field back to null,
 * and calling it a second time throws IllegalStateException.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class StatementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatementAdapter.ViewHolder target;

  public StatementAdapter$ViewHolder_ViewBinding(StatementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has a different type, so the row
    // layout must contain all seven.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    // lineView is looked up as a plain View, with no type check.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.expandedDetails = Utils.findRequiredViewAsType(source, R.id.expanded_details, "field 'expandedDetails'", LinearLayout.class);
    target.downloadBt = Utils.findRequiredViewAsType(source, R.id.downloadBt, "field 'downloadBt'", Button.class);
    target.sendEmailBt = Utils.findRequiredViewAsType(source, R.id.sendEmailBt, "field 'sendEmailBt'", Button.class);
  }

  @Override
  public void unbind() {
    StatementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check above instead of running
    // again.
    this.target = null;

    target.arrowIv = null;
    target.dateTv = null;
    target.numberTv = null;
    target.lineView = null;
    target.expandedDetails = null;
    target.downloadBt = null;
    target.sendEmailBt = null;
  }
}
