/*
 * Binds MobileTopUpFragment's four view fields to the matching views in its layout by id, and
 * clears them again on unbind. MobileTopUpFragment obtains this binder through ButterKnife.bind in
 * onCreateView.
 */
package com.obledor.com.bt.btprivate.mobiletopup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class MobileTopUpFragment_ViewBinding implements Unbinder {
  private MobileTopUpFragment target;

  @UiThread
  public MobileTopUpFragment_ViewBinding(MobileTopUpFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, naming the field
    // in the message.
    target.customizablePiker = Utils.findRequiredViewAsType(source, R.id.customizablePiker, "field 'customizablePiker'", CustomizablePiker.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberEt'", FloatLabelEditText.class);
    target.searchablePicker = Utils.findRequiredViewAsType(source, R.id.search_spinner, "field 'searchablePicker'", SearchablePiker.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileTopUpFragment target = this.target;
    // A second unbind throws, which is why MobileTopUpFragment clears its unbinder after calling
    // this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customizablePiker = null;
    target.phoneNumberEt = null;
    target.searchablePicker = null;
    target.confirmBtn = null;
  }
}
