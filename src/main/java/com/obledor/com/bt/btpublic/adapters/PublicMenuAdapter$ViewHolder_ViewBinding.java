/*
 * Binds a PublicMenuAdapter.ViewHolder's text and row container fields to views in the item
 * layout, and clears them again. The constructor fills menuOptionTv and menuOptionCl from source
 * by id and fails at once if either id is missing or holds another view type. unbind nulls both
 * fields and works only once per binding.
 */
package com.obledor.com.bt.btpublic.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class PublicMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicMenuAdapter.ViewHolder target;

  @UiThread
  public PublicMenuAdapter$ViewHolder_ViewBinding(PublicMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.menuOptionTv = Utils.findRequiredViewAsType(source, R.id.menu_option_tv, "field 'menuOptionTv'", TextView.class);
    target.menuOptionCl = Utils.findRequiredViewAsType(source, R.id.menu_option_cl, "field 'menuOptionCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicMenuAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuOptionTv = null;
    target.menuOptionCl = null;
  }
}
