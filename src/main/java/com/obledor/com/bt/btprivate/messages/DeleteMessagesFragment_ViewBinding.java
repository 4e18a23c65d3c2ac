/*
 * Finds the five views that DeleteMessagesFragment needs in its inflated layout by id and stores
 * each one into the fragment's matching field. unbind later clears those fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, with a message
 * naming the field.
 */
package com.obledor.com.bt.btprivate.messages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DeleteMessagesFragment_ViewBinding implements Unbinder {
  private DeleteMessagesFragment target;

  public DeleteMessagesFragment_ViewBinding(DeleteMessagesFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    target.selectVisibleTv = Utils.findRequiredViewAsType(source, R.id.select_visible_tv, "field 'selectVisibleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'deleteLl'", LinearLayout.class);
    target.buttonNewMessage = Utils.findRequiredViewAsType(source, R.id.button_new_message, "field 'buttonNewMessage'", CardView.class);
  }

  @Override
  public void unbind() {
    DeleteMessagesFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds on to the fragment.
    this.target = null;

    target.selectAllTv = null;
    target.selectVisibleTv = null;
    target.recyclerView = null;
    target.deleteLl = null;
    target.buttonNewMessage = null;
  }
}
