/*
 * Binds the language row's flag image and two text views by id and clears them on unbind. The
 * field names follow the currency row layout that the language list inflates.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flagIv, "field 'flagIv'", ImageView.class);
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
    target.currencyFullName = Utils.findRequiredViewAsType(source, R.id.currencyFullName, "field 'currencyFullName'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagIv = null;
    target.currencyCode = null;
    target.currencyFullName = null;
  }
}
