/*
 * Connects the MessageTypeViewHolder's title field to the required TextView in the item layout and
 * clears it on unbind, which may be called only once.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class GenericTypeAdapter$MessageTypeViewHolder_ViewBinding implements Unbinder {
  private GenericTypeAdapter.MessageTypeViewHolder target;

  public GenericTypeAdapter$MessageTypeViewHolder_ViewBinding(
      GenericTypeAdapter.MessageTypeViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message_type_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericTypeAdapter.MessageTypeViewHolder target = this.target;
    // A repeated unbind throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
