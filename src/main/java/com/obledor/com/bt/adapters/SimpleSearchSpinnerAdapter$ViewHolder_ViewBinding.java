/*
 * Binds the adapter's fallback ViewHolder, a letter tile plus one text view, to views in its
 * layout and clears both on unbind. The tile must be a LetterOrImage, and unbind throws if the
 * bindings are already cleared.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class SimpleSearchSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchSpinnerAdapter.ViewHolder target;

  public SimpleSearchSpinnerAdapter$ViewHolder_ViewBinding(SimpleSearchSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required; construction throws if either id is absent from the layout.
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'itemTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleSearchSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterOrImage = null;
    target.itemTextTv = null;
  }
}
