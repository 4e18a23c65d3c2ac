/*
 * Binds a DocumentViewHolder's single name text view, found under R.id.name, and nulls it again on
 * unbind, which may be called only once.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleSearchSpinnerAdapter$DocumentViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.DocumentViewHolder target;

  public SimpleSearchSpinnerAdapter$DocumentViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.DocumentViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.DocumentViewHolder target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
