/*
 * Binds the add-account card's image, text, button and card container fields to their views by id,
 * and releases them on unbind. Each lookup throws if the view is absent or not of the named class,
 * and the quoted field name appears in the error message. After unbind the holder's fields are
 * null. Calling unbind again throws, because the target was already cleared.
 */
package com.obledor.com.bt.adapters.psd2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class OtherBanksBankManagerAdapter$ViewHolderAggregate_ViewBinding implements Unbinder {
  private OtherBanksBankManagerAdapter.ViewHolderAggregate target;

  public OtherBanksBankManagerAdapter$ViewHolderAggregate_ViewBinding(
      OtherBanksBankManagerAdapter.ViewHolderAggregate target, View source) {
    this.target = target;

    target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
    target.emptyCardTv = Utils.findRequiredViewAsType(source, R.id.empty_card_tv, "field 'emptyCardTv'", TextView.class);
    target.emptyCardBt = Utils.findRequiredViewAsType(source, R.id.empty_card_bt, "field 'emptyCardBt'", Button.class);
    target.emptyCard = Utils
        .findRequiredViewAsType(source, R.id.empty_card, "field 'emptyCard'", CardView.class);
  }

  @Override
  public void unbind() {
    OtherBanksBankManagerAdapter.ViewHolderAggregate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyCardIv = null;
    target.emptyCardTv = null;
    target.emptyCardBt = null;
    target.emptyCard = null;
  }
}
