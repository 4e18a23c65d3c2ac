/*
 * Connects a category row's views to the holder fields. The constructor looks up each view by id
 * in the inflated row and casts it to its field's type, and unbind later clears those fields.
 * ButterKnife's required lookup throws, naming the field, when an id is missing or the view has
 * another type, so the row layout must contain all four views.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class CategorySelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategorySelectorAdapter.ViewHolder target;

  public CategorySelectorAdapter$ViewHolder_ViewBinding(CategorySelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    target.selectedState = Utils.findRequiredViewAsType(source, R.id.selected_box, "field 'selectedState'", FrameLayout.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'categoryContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    CategorySelectorAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryImage = null;
    target.categoryTitle = null;
    target.selectedState = null;
    target.categoryContainer = null;
  }
}
