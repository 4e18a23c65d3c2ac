/*
 * Connects AddMoneyStatusFragment's information-bar image, text and dashboard button to views in
 * its layout, and clears them again. The constructor looks each view up by id and type in source.
 * unbind drops the fragment reference and sets the three fields back to null.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;

public class AddMoneyStatusFragment_ViewBinding implements Unbinder {
  private AddMoneyStatusFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type throws, and the fields
   * after the failing one stay unset.
   */
  public AddMoneyStatusFragment_ViewBinding(AddMoneyStatusFragment target, View source) {
    this.target = target;

    target.informationBarImage = Utils.findRequiredViewAsType(source, R.id.information_bar_image, "field 'informationBarImage'", ImageView.class);
    target.informationBarText = Utils.findRequiredViewAsType(source, R.id.information_bar_text, "field 'informationBarText'", TextView.class);
    target.dashboardButton = Utils.findRequiredViewAsType(source, R.id.dashboard_button, "field 'dashboardButton'", MyButton.class);
  }

  @Override
  public void unbind() {
    AddMoneyStatusFragment target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationBarImage = null;
    target.informationBarText = null;
    target.dashboardButton = null;
  }
}
