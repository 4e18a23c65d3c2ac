/*
 * Binds the three view fields of MenuAdapter.ViewHolder to views found in the row by their ids,
 * and clears those fields on unbind.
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

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.ViewHolder target;

  @UiThread
  public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view class; the quoted
    // string only names the field in that error.
    target.menuOptionTv = Utils.findRequiredViewAsType(source, R.id.menu_option_tv, "field 'menuOptionTv'", TextView.class);
    target.menuOptionCl = Utils.findRequiredViewAsType(source, R.id.menu_option_cl, "field 'menuOptionCl'", ConstraintLayout.class);
    target.isNewIv = Utils.findRequiredViewAsType(source, R.id.is_new_iv, "field 'isNewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, calling unbind again throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionTv = null;
    target.menuOptionCl = null;
    target.isNewIv = null;
  }
}
