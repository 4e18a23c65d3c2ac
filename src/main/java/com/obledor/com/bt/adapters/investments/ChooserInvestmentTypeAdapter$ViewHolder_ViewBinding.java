/*
 * Looks up the four views of a chooser row inside the source view and stores them on the given
 * holder; unbind later sets those holder fields back to null. Binding happens once, in the
 * constructor, and unbind may run only once, since a second call finds no target and throws
 * IllegalStateException.
 */
package com.obledor.com.bt.adapters.investments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class ChooserInvestmentTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooserInvestmentTypeAdapter.ViewHolder target;

  public ChooserInvestmentTypeAdapter$ViewHolder_ViewBinding(ChooserInvestmentTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException if the id is absent from the source
    // view or the view is not of the requested class, and the quoted field name goes into that
    // error message.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled before the holder fields are
    // cleared, so a second unbind reaches the null check and throws.
    ChooserInvestmentTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.imageView = null;
    target.infoTv = null;
    target.confirmBtn = null;
  }
}
