/*
 * Fills the five view fields of a WidgetTypeChooserViewHolder from a row view by id, among them
 * the letter tile and the amount and currency texts, and clears them again on unbind.
 */
package com.obledor.com.bt.adapters.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class WidgetTypeChooserAdapter$WidgetTypeChooserViewHolder_ViewBinding implements Unbinder {
  private WidgetTypeChooserAdapter.WidgetTypeChooserViewHolder target;

  public WidgetTypeChooserAdapter$WidgetTypeChooserViewHolder_ViewBinding(WidgetTypeChooserAdapter.WidgetTypeChooserViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'title'", TextView.class);
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_subtext_tv, "field 'subTitle'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.curTv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'curTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetTypeChooserAdapter.WidgetTypeChooserViewHolder target = this.target;
    // Throws on a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.letterOrImage = null;
    target.subTitle = null;
    target.amountTv = null;
    target.curTv = null;
  }
}
