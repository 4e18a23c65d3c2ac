/*
 * Attaches the two text views of an AboutAdapter.ViewHolder from its row view and clears them
 * again on unbind.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class AboutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutAdapter.ViewHolder target;

  public AboutAdapter$ViewHolder_ViewBinding(AboutAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks either view, so a missing id fails
    // when the holder is created.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.valueTv = null;
  }
}
