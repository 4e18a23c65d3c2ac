/*
 * Fills the category selector fragment's three view fields from its inflated layout by id and
 * clears them again when unbind is called. The fields are protected, so this class must stay in
 * the fragment's package to assign them.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class VignetteCategorySelectorFragment_ViewBinding implements Unbinder {
  private VignetteCategorySelectorFragment target;

  public VignetteCategorySelectorFragment_ViewBinding(VignetteCategorySelectorFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VignetteCategorySelectorFragment target = this.target;
    // The target is cleared before the fields, so a second unbind is caught here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTextView = null;
    target.recyclerView = null;
    target.infoTextView = null;
  }
}
