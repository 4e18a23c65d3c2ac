/*
 * Fills the three view fields of a WidgetProductChooserViewHolder from a row view by id, and
 * clears them again on unbind.
 */
package com.obledor.com.bt.adapters.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class WidgetProductChooserAdapter$WidgetProductChooserViewHolder_ViewBinding implements Unbinder {
  private WidgetProductChooserAdapter.WidgetProductChooserViewHolder target;

  public WidgetProductChooserAdapter$WidgetProductChooserViewHolder_ViewBinding(WidgetProductChooserAdapter.WidgetProductChooserViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'imageView'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_subtext_tv, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetProductChooserAdapter.WidgetProductChooserViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.subTitle = null;
  }
}
