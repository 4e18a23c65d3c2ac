/*
 * Wires a FavouritesViewHolder's three view fields to views found by id inside the inflated item,
 * and clears them again on unbind. The constructor requires each id to be present with the
 * expected type, and after unbind all three fields are null.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class FavouritesSpinnerAdapter$FavouritesViewHolder_ViewBinding implements Unbinder {
  private FavouritesSpinnerAdapter.FavouritesViewHolder target;

  public FavouritesSpinnerAdapter$FavouritesViewHolder_ViewBinding(
      FavouritesSpinnerAdapter.FavouritesViewHolder target, View source) {
    this.target = target;

    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'itemTextTv'", TextView.class);
    target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FavouritesSpinnerAdapter.FavouritesViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterOrImage = null;
    target.itemTextTv = null;
    target.itemCl = null;
  }
}
