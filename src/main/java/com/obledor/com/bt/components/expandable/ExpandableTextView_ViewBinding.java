/*
 * Fills the simpleTextView field of an ExpandableTextView from the view with the same id, and sets
 * it back to null on unbind. Unbinding twice throws an IllegalStateException.
 */
package com.obledor.com.bt.components.expandable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class ExpandableTextView_ViewBinding implements Unbinder {
  private ExpandableTextView target;

  public ExpandableTextView_ViewBinding(ExpandableTextView target) {
    // The single-argument form searches the target view itself for the bound id.
    this(target, target);
  }

  public ExpandableTextView_ViewBinding(ExpandableTextView target, View source) {
    this.target = target;

    target.simpleTextView = Utils.findRequiredViewAsType(source, R.id.simpleTextView, "field 'simpleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextView = null;
  }
}
