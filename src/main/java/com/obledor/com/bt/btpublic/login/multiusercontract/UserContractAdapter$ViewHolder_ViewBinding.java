/*
 * Assigns the tile view and name text view of a profile list row to
 * UserContractAdapter.ViewHolder's fields; unbind sets them back to null and throws if called a
 * second time.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.LetterOrImage;

public class UserContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserContractAdapter.ViewHolder target;

  public UserContractAdapter$ViewHolder_ViewBinding(UserContractAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks either id or holds a view of another type.
    target.letterOrImage = Utils.findRequiredViewAsType(source, R.id.letterOrImage, "field 'letterOrImage'", LetterOrImage.class);
    target.itemTextTv = Utils.findRequiredViewAsType(source, R.id.item_text_tv, "field 'itemTextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserContractAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterOrImage = null;
    target.itemTextTv = null;
  }
}
