/*
 * Attaches an InstrumentHolder's name text view from its layout and detaches it on unbind. The
 * constructor's lookup must succeed, and unbind works once, throwing on any later call.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class SimpleSearchSpinnerAdapter$InstrumentHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.InstrumentHolder target;

  public SimpleSearchSpinnerAdapter$InstrumentHolder_ViewBinding(SimpleSearchSpinnerAdapter.InstrumentHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.InstrumentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields makes the next unbind call fail.
    this.target = null;

    target.nameTv = null;
  }
}
