/*
 * Looks up the views for BaseExpandableViewHolder's two @BindView fields and clears them again on
 * unbind. The constructor finds each view by id and casts it to the field's type through
 * Utils.findRequiredViewAsType. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class BaseExpandableViewHolder_ViewBinding implements Unbinder {
  private BaseExpandableViewHolder target;

  public BaseExpandableViewHolder_ViewBinding(BaseExpandableViewHolder target, View source) {
    this.target = target;

    target.productArrow = Utils.findRequiredViewAsType(source, R.id.product_arrow, "field 'productArrow'", ImageView.class);
    target.listDetailsLl = Utils.findRequiredViewAsType(source, R.id.listDetailsLl, "field 'listDetailsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseExpandableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productArrow = null;
    target.listDetailsLl = null;
  }
}
