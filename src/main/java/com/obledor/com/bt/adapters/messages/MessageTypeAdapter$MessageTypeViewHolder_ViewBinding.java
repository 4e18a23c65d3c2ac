package com.obledor.com.bt.adapters.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class MessageTypeAdapter$MessageTypeViewHolder_ViewBinding implements Unbinder {
  private MessageTypeAdapter.MessageTypeViewHolder target;

  @UiThread
  public MessageTypeAdapter$MessageTypeViewHolder_ViewBinding(
      MessageTypeAdapter.MessageTypeViewHolder target, View source) {
    this.target = target;

    // Fails if the layout has no message_type_title view or if that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.message_type_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeAdapter.MessageTypeViewHolder target = this.target;
    // Unbinding works once only. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
