/*
 * Looks up four views of a NewDepositListAdapter row holder by id and stores them in the holder's
 * fields. unbind clears those fields again, and it may be called only once per binding.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class NewDepositListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewDepositListAdapter.ViewHolder target;

  public NewDepositListAdapter$ViewHolder_ViewBinding(NewDepositListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the quoted field name
    // goes into that error.
    target.emptyCardIv = Utils.findRequiredViewAsType(source, R.id.empty_card_iv, "field 'emptyCardIv'", ImageView.class);
    target.emptyCardTv = Utils.findRequiredViewAsType(source, R.id.empty_card_tv, "field 'emptyCardTv'", TextView.class);
    target.emptyCardBt = Utils.findRequiredViewAsType(source, R.id.empty_card_bt, "field 'emptyCardBt'", Button.class);
    target.emptyCard = Utils.findRequiredViewAsType(source, R.id.empty_card, "field 'emptyCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDepositListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.emptyCardIv = null;
    target.emptyCardTv = null;
    target.emptyCardBt = null;
    target.emptyCard = null;
  }
}
