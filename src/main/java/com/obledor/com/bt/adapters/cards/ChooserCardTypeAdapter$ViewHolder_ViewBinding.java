/*
 * Connects a ChooserCardTypeAdapter.ViewHolder to its four views. The constructor looks up the
 * title, subtitle, card image and confirm button in the given row and stores them in the holder's
 * fields; unbind clears those fields again.
 */
package com.obledor.com.bt.adapters.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class ChooserCardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooserCardTypeAdapter.ViewHolder target;

  @UiThread
  public ChooserCardTypeAdapter$ViewHolder_ViewBinding(ChooserCardTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup expects the id to exist with the given view type; the quoted field name labels
    // the error raised when it does not.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.imgCardIv = Utils.findRequiredViewAsType(source, R.id.imgCardIv, "field 'imgCardIv'", ImageView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooserCardTypeAdapter.ViewHolder target = this.target;
    // The first unbind drops the holder reference, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.imgCardIv = null;
    target.confirmBtn = null;
  }
}
