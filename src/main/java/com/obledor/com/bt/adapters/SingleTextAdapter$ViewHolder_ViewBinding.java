/*
 * Binds the text view of a SingleTextAdapter row holder by looking it up by id. unbind clears that
 * field again, and a second unbind call throws.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SingleTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleTextAdapter.ViewHolder target;

  public SingleTextAdapter$ViewHolder_ViewBinding(SingleTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the row has no view with this id or the view is not a TextView.
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'itemTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleTextAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so that a repeated unbind reaches the exception
    // above.
    this.target = null;

    target.itemTextTv = null;
  }
}
