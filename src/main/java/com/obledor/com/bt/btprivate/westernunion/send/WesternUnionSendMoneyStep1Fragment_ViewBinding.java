/*
 * Binds three views (root layout, the umbraco_tv text and the continue button) into a
 * WesternUnionSendMoneyStep1Fragment, and releases them in unbind. Each lookup throws if the view
 * is absent or has another type, so the layout must contain all three.
 */
package com.obledor.com.bt.btprivate.westernunion.send;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class WesternUnionSendMoneyStep1Fragment_ViewBinding implements Unbinder {
  private WesternUnionSendMoneyStep1Fragment target;

  public WesternUnionSendMoneyStep1Fragment_ViewBinding(
      WesternUnionSendMoneyStep1Fragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SuperRelativeLayout.class);
    target.umbracoTV = Utils.findRequiredViewAsType(source, R.id.umbraco_tv, "field 'umbracoTV'", TextView.class);
    target.continueBtn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
  }

  @Override
  public void unbind() {
    // This can run only once per binding. The target is cleared before the fields, so a second
    // call throws.
    WesternUnionSendMoneyStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.umbracoTV = null;
    target.continueBtn = null;
  }
}
