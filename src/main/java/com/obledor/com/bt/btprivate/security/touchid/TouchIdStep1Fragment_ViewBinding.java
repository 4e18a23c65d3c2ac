/*
 * Binds TouchIdStep1Fragment's button, info text, terms checkbox and two plain views from its
 * layout. Clicks on continue_btn go to onViewClicked through a DebouncingOnClickListener, so
 * near-simultaneous taps trigger one call. unbind nulls every bound field and detaches the click
 * listener, after which the fragment holds no view references.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.MyButton;

public class TouchIdStep1Fragment_ViewBinding implements Unbinder {
  private TouchIdStep1Fragment target;

  /**
   * Kept apart from target.continueBtn so unbind can still remove the listener after that field is
   * nulled.
   */
  private View continueBtnView;

  public TouchIdStep1Fragment_ViewBinding(final TouchIdStep1Fragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast to MyButton, so the same reference serves the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'onViewClicked'");
    target.continueBtn = Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", MyButton.class);
    continueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.touchIdInfoTv = Utils.findRequiredViewAsType(source, R.id.touch_id_info_tv, "field 'touchIdInfoTv'", TextView.class);
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.termsConditionsCb = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCb'", AgreeTermsAndConditionsCheckBox.class);
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
  }

  @Override
  public void unbind() {
    TouchIdStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBtn = null;
    target.touchIdInfoTv = null;
    target.view11 = null;
    target.termsConditionsCb = null;
    target.view12 = null;

    continueBtnView.setOnClickListener(null);
    continueBtnView = null;
  }
}
