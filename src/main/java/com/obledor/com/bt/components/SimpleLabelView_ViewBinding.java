/*
 * ButterKnife binding for SimpleLabelView: it looks up the two text views in a source view,
 * assigns them to the view's fields, and clears them on unbind.
 */
package com.obledor.com.bt.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleLabelView_ViewBinding implements Unbinder {
  private SimpleLabelView target;

  public SimpleLabelView_ViewBinding(SimpleLabelView target) {
    // With one argument, the target view is also the root searched for the ids.
    this(target, target);
  }

  public SimpleLabelView_ViewBinding(SimpleLabelView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // that error.
    target.keyTextView = Utils.findRequiredViewAsType(source, R.id.keyTextView, "field 'keyTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleLabelView target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyTextView = null;
    target.valueTextView = null;
  }
}
