/*
 * Looks up the seven text views of a Ghiseul detail section by id and assigns them to
 * GhiseulSectionDetails, then clears them on unbind. Each lookup throws if the view is missing or
 * is not a TextView, so the layout passed in must contain all seven ids. The binding holds its
 * target until unbind, which nulls every field and throws if called again.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class GhiseulSectionDetails_ViewBinding implements Unbinder {
  private GhiseulSectionDetails target;

  public GhiseulSectionDetails_ViewBinding(GhiseulSectionDetails target, View source) {
    this.target = target;

    // The quoted field name in each message appears in the exception text when that lookup fails.
    target.detailsLabelTv = Utils.findRequiredViewAsType(source, R.id.detailsLabelTv, "field 'detailsLabelTv'", TextView.class);
    target.instNameTv = Utils.findRequiredViewAsType(source, R.id.instNameTv, "field 'instNameTv'", TextView.class);
    target.instCuiTv = Utils.findRequiredViewAsType(source, R.id.instCuiTv, "field 'instCuiTv'", TextView.class);
    target.instAccountTv = Utils.findRequiredViewAsType(source, R.id.instAccountTv, "field 'instAccountTv'", TextView.class);
    target.snepMessageTv = Utils.findRequiredViewAsType(source, R.id.snepMessageTv, "field 'snepMessageTv'", TextView.class);
    target.taxNameTv = Utils.findRequiredViewAsType(source, R.id.taxNameTv, "field 'taxNameTv'", TextView.class);
    target.taxValueTv = Utils.findRequiredViewAsType(source, R.id.taxValueTv, "field 'taxValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GhiseulSectionDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind hits the null check
    // and fails fast.
    this.target = null;

    target.detailsLabelTv = null;
    target.instNameTv = null;
    target.instCuiTv = null;
    target.instAccountTv = null;
    target.snepMessageTv = null;
    target.taxNameTv = null;
    target.taxValueTv = null;
  }
}
