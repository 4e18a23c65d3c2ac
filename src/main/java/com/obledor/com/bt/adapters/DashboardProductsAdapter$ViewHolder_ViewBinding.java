/*
 * Fills each view field of a product row holder by looking up its id in the row's view and
 * checking the view's class, and clears those fields again on unbind. ButterKnife.bind, called in
 * the holder's constructor, finds this class by its name and calls the constructor. The holder
 * reference kept here is what makes unbind a one-time operation.
 */
package com.obledor.com.bt.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;

public class DashboardProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. Set to null by unbind, so a second unbind is detected.
   */
  private DashboardProductsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view is not of the given class.
   * The quoted field name is used in that error message, so a layout that lacks any of these
   * fourteen ids fails while the holder is being created.
   */
  @UiThread
  public DashboardProductsAdapter$ViewHolder_ViewBinding(DashboardProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.extraInfoTv = Utils.findRequiredViewAsType(source, R.id.extra_info_tv, "field 'extraInfoTv'", TextView.class);
    target.productAmountTv = Utils.findRequiredViewAsType(source, R.id.product_amount_tv, "field 'productAmountTv'", TextView.class);
    target.productCurrencyTv = Utils.findRequiredViewAsType(source, R.id.product_currency_tv, "field 'productCurrencyTv'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", ImageView.class);
    target.productButtonOne = Utils.findRequiredViewAsType(source, R.id.product_button_one, "field 'productButtonOne'", Button.class);
    target.productButtonTwo = Utils.findRequiredViewAsType(source, R.id.product_button_two, "field 'productButtonTwo'", Button.class);
    target.productButtonThree = Utils.findRequiredViewAsType(source, R.id.product_button_three, "field 'productButtonThree'", Button.class);
    // The field named productConteiner is bound to the id linearLayout. The adapter shows and
    // hides this container to expand or collapse the card.
    target.productConteiner = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'productConteiner'", LinearLayout.class);
    target.productCard = Utils.findRequiredViewAsType(source, R.id.product_card, "field 'productCard'", CardView.class);
    target.starPointTv = Utils.findRequiredViewAsType(source, R.id.starPointsTv, "field 'starPointTv'", TextView.class);
    target.starPointTextTv = Utils.findRequiredViewAsType(source, R.id.starPointTextTv, "field 'starPointTextTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardProductsAdapter.ViewHolder target = this.target;
    // Unbinding twice is a usage error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call reaches the guard above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.titleTv = null;
    target.subTitleTv = null;
    target.extraInfoTv = null;
    target.productAmountTv = null;
    target.productCurrencyTv = null;
    target.productIv = null;
    target.productButtonOne = null;
    target.productButtonTwo = null;
    target.productButtonThree = null;
    target.productConteiner = null;
    target.productCard = null;
    target.starPointTv = null;
    target.starPointTextTv = null;
    target.dateTv = null;
  }
}
