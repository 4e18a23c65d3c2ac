/*
 * Binds the token registration fragment's layout, password fields, tooltip text and terms
 * checkbox, and the confirm button, which gets a debounced click listener that calls
 * onViewClicked. Only the button's view is kept privately, because it is the one listener unbind
 * has to remove. unbind nulls every bound field and throws if called a second time.
 */
package com.obledor.com.bt.btpublic.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class MobileTokenRegisterFragment_ViewBinding implements Unbinder {
  private MobileTokenRegisterFragment target;

  private View confirmBtnView;

  public MobileTokenRegisterFragment_ViewBinding(final MobileTokenRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change that drops or retypes one of these views fails at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.mobilePasswordFet = Utils.findRequiredViewAsType(source, R.id.mobilePasswordFet, "field 'mobilePasswordFet'", FloatLabelEditText.class);
    target.mobilePasswordConfirmFet = Utils.findRequiredViewAsType(source, R.id.mobilePasswordConfirmFet, "field 'mobilePasswordConfirmFet'", FloatLabelEditText.class);
    target.tooltipText = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipText'", TextView.class);
    target.termsConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsConditionsCheckBox'", AgreeTermsAndConditionsCheckBox.class);
    // The button is both a field and a click target, so it is found once, then cast into the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    confirmBtnView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap sends one registration
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MobileTokenRegisterFragment target = this.target;
    // A repeated unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mobilePasswordFet = null;
    target.mobilePasswordConfirmFet = null;
    target.tooltipText = null;
    target.termsConditionsCheckBox = null;
    target.confirmBtn = null;

    // Removing the listener releases the reference to the fragment that the anonymous listener
    // captured.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
