/*
 * Connects SectionDetails' annotated fields to views found by id in a source view, and clears them
 * again. The constructor assigns all seven fields, and unbind nulls them and drops the target.
 */
package com.obledor.com.bt.btprivate.smartbill.pay.sections;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SectionDetails_ViewBinding implements Unbinder {
  private SectionDetails target;

  public SectionDetails_ViewBinding(SectionDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView. The quoted
    // field text names the field in that error.
    target.detailsLabelTv = Utils.findRequiredViewAsType(source, R.id.detailsLabelTv, "field 'detailsLabelTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
    target.issueDateTv = Utils.findRequiredViewAsType(source, R.id.issueDateTv, "field 'issueDateTv'", TextView.class);
    target.dueDateTv = Utils.findRequiredViewAsType(source, R.id.dueDateTv, "field 'dueDateTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionDetails target = this.target;
    // A second unbind finds no target left and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsLabelTv = null;
    target.idTv = null;
    target.orderNumberTv = null;
    target.issueDateTv = null;
    target.dueDateTv = null;
    target.descriptionTv = null;
    target.valueTv = null;
  }
}
