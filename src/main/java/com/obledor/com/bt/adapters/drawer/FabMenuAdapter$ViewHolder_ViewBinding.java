/*
 * Binds the four view fields of FabMenuAdapter.ViewHolder to views found in the row by their ids,
 * and clears those fields again on unbind.
 */
package com.obledor.com.bt.adapters.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class FabMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FabMenuAdapter.ViewHolder target;

  @UiThread
  public FabMenuAdapter$ViewHolder_ViewBinding(FabMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted field name is only used in that error message.
    target.menuOptionTv = Utils.findRequiredViewAsType(source, R.id.menu_option_tv, "field 'menuOptionTv'", TextView.class);
    target.menuOptionCl = Utils.findRequiredViewAsType(source, R.id.menu_option_cl, "field 'menuOptionCl'", ConstraintLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabMenuAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second unbind fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionTv = null;
    target.menuOptionCl = null;
    target.imageView2 = null;
    target.isNewIv = null;
  }
}
