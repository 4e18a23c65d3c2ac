/*
 * Connects the period selector fragment's view fields to an inflated layout and later disconnects
 * them, as used by ButterKnife.bind. The constructor looks up each of the ten ids in the source
 * view and assigns the match to the fragment field. A missing view or one of the wrong type makes
 * the lookup fail. unbind sets the same ten fields back to null and forgets the fragment, so it
 * can run only once.
 */
package com.obledor.com.bt.btprivate.vignettes.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.SimpleLabelView;
import com.obledor.com.bt.controller.CustomDisplayDataPiker;
import com.obledor.com.bt.controller.FloatLabelEditText;

public class VignettePeriodSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that were already cleared.
   */
  private VignettePeriodSelectorFragment target;

  public VignettePeriodSelectorFragment_ViewBinding(VignettePeriodSelectorFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error when the id is missing or its view has another
    // type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.groupLinearLayout = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout, "field 'groupLinearLayout'", LinearLayout.class);
    target.chassisNumberEditText = Utils.findRequiredViewAsType(source, R.id.chassisNumberEditText, "field 'chassisNumberEditText'", FloatLabelEditText.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", CustomDisplayDataPiker.class);
    target.ronPriceLabelView = Utils.findRequiredViewAsType(source, R.id.ronPriceLabelView, "field 'ronPriceLabelView'", SimpleLabelView.class);
    target.euroPriceLabelView = Utils.findRequiredViewAsType(source, R.id.euroPriceLabelView, "field 'euroPriceLabelView'", SimpleLabelView.class);
    target.exchangeRateLabelView = Utils.findRequiredViewAsType(source, R.id.exchangeRateLabelView, "field 'exchangeRateLabelView'", SimpleLabelView.class);
  }

  @Override
  public void unbind() {
    VignettePeriodSelectorFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees the bindings as gone.
    this.target = null;

    target.rootView = null;
    target.titleTextView = null;
    target.errorTextView = null;
    target.recyclerView = null;
    target.groupLinearLayout = null;
    target.chassisNumberEditText = null;
    target.datePicker = null;
    target.ronPriceLabelView = null;
    target.euroPriceLabelView = null;
    target.exchangeRateLabelView = null;
  }
}
