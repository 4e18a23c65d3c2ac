/*
 * Connects the fragment's view fields to views looked up by id in the inflated layout, and routes
 * create-button clicks to the fragment's onClick. Required lookups fail with an exception when an
 * id is missing or has the wrong type. unbind reverses everything once; a second call throws.
 */
package com.obledor.com.bt.btprivate.ghiseul;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class GhiseulCreateAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private GhiseulCreateAccountFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View createAccountButtonView;

  public GhiseulCreateAccountFragment_ViewBinding(final GhiseulCreateAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.loadingSrl = Utils.findRequiredViewAsType(source, R.id.loading_srl, "field 'loadingSrl'", SuperRelativeLayout.class);
    target.firstLastNameEt = Utils.findRequiredViewAsType(source, R.id.firstLastNameEt, "field 'firstLastNameEt'", FloatLabelEditText.class);
    target.cnpEt = Utils.findRequiredViewAsType(source, R.id.cnpEt, "field 'cnpEt'", FloatLabelEditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", FloatLabelEditText.class);
    target.emailConfirmationEt = Utils.findRequiredViewAsType(source, R.id.emailConfirmationEt, "field 'emailConfirmationEt'", FloatLabelEditText.class);
    target.umbracoDescriptionDisclaimer = Utils.findRequiredViewAsType(source, R.id.umbraco_description_disclaimer, "field 'umbracoDescriptionDisclaimer'", BTTextView.class);
    target.umbracoConsentDisclaimer = Utils.findRequiredViewAsType(source, R.id.umbraco_consent_disclaimer, "field 'umbracoConsentDisclaimer'", BTTextView.class);
    // Looked up once and cast separately because the same view serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.create_account_button, "field 'createAccountButton' and method 'onClick'");
    target.createAccountButton = Utils.castView(view, R.id.create_account_button, "field 'createAccountButton'", MyButton.class);
    createAccountButtonView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks, so a double tap does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.termsAndConditionsCheckBox = Utils.findRequiredViewAsType(source, R.id.termsConditions_cb, "field 'termsAndConditionsCheckBox'", AgreeTermsAndConditionsCheckBox.class);
  }

  @Override
  public void unbind() {
    GhiseulCreateAccountFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the guard above.
    this.target = null;

    target.loadingSrl = null;
    target.firstLastNameEt = null;
    target.cnpEt = null;
    target.emailEt = null;
    target.emailConfirmationEt = null;
    target.umbracoDescriptionDisclaimer = null;
    target.umbracoConsentDisclaimer = null;
    target.createAccountButton = null;
    target.termsAndConditionsCheckBox = null;

    // Removing the listener drops the button's reference to the fragment.
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
  }
}
