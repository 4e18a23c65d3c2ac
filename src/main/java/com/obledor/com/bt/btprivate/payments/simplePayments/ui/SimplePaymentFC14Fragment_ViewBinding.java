/*
 * Connects SimplePaymentFC14Fragment's payment-form fields to views in its layout, and wires the
 * processing-hours view to a debounced click handler. The super constructor binds the inherited
 * fields first, then this one binds the subclass fields; unbind does the reverse, clearing its own
 * fields and listener before calling super.unbind. A missing view or one of the wrong type makes
 * the constructor throw with the field or method name. After one unbind, a second call throws
 * IllegalStateException.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.checkboxes.CustomCheckBox;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.FloatLabelEditTextAutoComplete;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;

public class SimplePaymentFC14Fragment_ViewBinding extends BasePaymentFeesFragment_ViewBinding {
  /**
   * Typed as the subclass so the subclass-only fields can be assigned; null after unbind.
   */
  private SimplePaymentFC14Fragment target;

  /**
   * Keeps the processing-hours view so unbind can detach its click listener.
   */
  private View view7f0a082a;

  @UiThread
  public SimplePaymentFC14Fragment_ViewBinding(SimplePaymentFC14Fragment target, View source) {
    // The base binding sets the inherited fields before this constructor sets the subclass fields.
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SuperRelativeLayout.class);
    target.beneficiaryNameEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryNameEditText, "field 'beneficiaryNameEditText'", FloatLabelEditTextAutoComplete.class);
    target.beneficiaryAccountEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryAccountEditText, "field 'beneficiaryAccountEditText'", FloatLabelEditText.class);
    // The field name differs from its view id, beneficiaryCountryDropDown, so a layout change must
    // keep that id.
    target.beneficiaryCountryPicker = Utils.findRequiredViewAsType(source, R.id.beneficiaryCountryDropDown, "field 'beneficiaryCountryPicker'", SearchablePiker.class);
    target.beneficiaryAddressEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryAddressEditText, "field 'beneficiaryAddressEditText'", FloatLabelEditText.class);
    target.beneficiaryAddressInfo = Utils.findRequiredViewAsType(source, R.id.beneficiaryAddressInfo, "field 'beneficiaryAddressInfo'", BTTextView.class);
    target.bankCountryPicker = Utils.findRequiredViewAsType(source, R.id.bankCountryPicker, "field 'bankCountryPicker'", SearchablePiker.class);
    target.bankNameEditText = Utils.findRequiredViewAsType(source, R.id.bankNameEditText, "field 'bankNameEditText'", FloatLabelEditText.class);
    target.beneficiaryShortName = Utils.findRequiredViewAsType(source, R.id.beneficiaryShortName, "field 'beneficiaryShortName'", FloatLabelEditText.class);
    // These two ids use underscore style unlike most others, so renaming in the layout must match
    // them exactly.
    target.beneficiaryShortNameInfoMessage = Utils.findRequiredViewAsType(source, R.id.beneficiary_shortName_info_message, "field 'beneficiaryShortNameInfoMessage'", BTTextView.class);
    target.beneficiaryShortNameInfoMessageError = Utils.findRequiredViewAsType(source, R.id.beneficiary_shortName_info_message_error, "field 'beneficiaryShortNameInfoMessageError'", BTTextView.class);
    target.bankSwiftCodeEditText = Utils.findRequiredViewAsType(source, R.id.bankSwiftCodeEditText, "field 'bankSwiftCodeEditText'", FloatLabelEditText.class);
    target.frequencyOfPaymentRadioGroup = Utils.findRequiredViewAsType(source, R.id.frequencyOfPaymentRadioGroup, "field 'frequencyOfPaymentRadioGroup'", RadioGroup.class);
    target.routingNumberEditText = Utils.findRequiredViewAsType(source, R.id.routingNumberEditText, "field 'routingNumberEditText'", FloatLabelEditText.class);
    target.orderNumberEditText = Utils.findRequiredViewAsType(source, R.id.orderNumberEditText, "field 'orderNumberEditText'", FloatLabelEditText.class);
    target.favouriteLinearLayout = Utils.findRequiredViewAsType(source, R.id.favouriteLinearLayout, "field 'favouriteLinearLayout'", LinearLayout.class);
    target.saveToFavouritesCheckBox = Utils.findRequiredViewAsType(source, R.id.saveToFavouritesCheckBox, "field 'saveToFavouritesCheckBox'", CustomCheckBox.class);
    target.favouriteAliasEditText = Utils.findRequiredViewAsType(source, R.id.favouriteAliasEditText, "field 'favouriteAliasEditText'", FloatLabelEditText.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", FloatLabelEditText.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", FloatLabelEditText.class);
    target.fiscalCodeEditText = Utils.findRequiredViewAsType(source, R.id.fiscalCodeEditText, "field 'fiscalCodeEditText'", FloatLabelEditText.class);
    target.paymentReferenceNumberEditText = Utils.findRequiredViewAsType(source, R.id.paymentReferenceNumberEditText, "field 'paymentReferenceNumberEditText'", FloatLabelEditText.class);
    target.instantPaymentCheckBox = Utils.findRequiredViewAsType(source, R.id.instantPaymentCheckBox, "field 'instantPaymentCheckBox'", AppCompatCheckBox.class);
    target.urgentPaymentCheckBox = Utils.findRequiredViewAsType(source, R.id.urgentPaymentCheckBox, "field 'urgentPaymentCheckBox'", AppCompatCheckBox.class);
    target.oneTimePaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.oneTimePaymentRadioButton, "field 'oneTimePaymentRadioButton'", RadioButton.class);
    target.recurrentPaymentRadioButton = Utils.findRequiredViewAsType(source, R.id.recurrentPaymentRadioButton, "field 'recurrentPaymentRadioButton'", RadioButton.class);
    target.paymentVictoriaBankInfoMessage = Utils.findRequiredViewAsType(source, R.id.payment_victoria_bank_info_message, "field 'paymentVictoriaBankInfoMessage'", BTTextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", MyButton.class);
    // Looked up as a plain View because only a click listener is attached; the message names the
    // handler method for the exception text.
    view7f0a082a = Utils.findRequiredView(source, R.id.processingHoursTextView, "method 'onClickSeeProcessingHours'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // processes its next message, so quick repeated taps call the handler once.
    view7f0a082a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls the handler through the constructor's target parameter; unbind removes this
        // listener, so it does not fire after the bindings are cleared.
        target.onClickSeeProcessingHours();
      }
    });
  }

  @Override
  public void unbind() {
    SimplePaymentFC14Fragment target = this.target;
    // Guards against a second unbind; the fields would otherwise be nulled again and super.unbind
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.rootView = null;
    target.beneficiaryNameEditText = null;
    target.beneficiaryAccountEditText = null;
    target.beneficiaryCountryPicker = null;
    target.beneficiaryAddressEditText = null;
    target.beneficiaryAddressInfo = null;
    target.bankCountryPicker = null;
    target.bankNameEditText = null;
    target.beneficiaryShortName = null;
    target.beneficiaryShortNameInfoMessage = null;
    target.beneficiaryShortNameInfoMessageError = null;
    target.bankSwiftCodeEditText = null;
    target.frequencyOfPaymentRadioGroup = null;
    target.routingNumberEditText = null;
    target.orderNumberEditText = null;
    target.favouriteLinearLayout = null;
    target.saveToFavouritesCheckBox = null;
    target.favouriteAliasEditText = null;
    target.amountEditText = null;
    target.descriptionEditText = null;
    target.fiscalCodeEditText = null;
    target.paymentReferenceNumberEditText = null;
    target.instantPaymentCheckBox = null;
    target.urgentPaymentCheckBox = null;
    target.oneTimePaymentRadioButton = null;
    target.recurrentPaymentRadioButton = null;
    target.paymentVictoriaBankInfoMessage = null;
    target.continueButton = null;

    // Detaching the listener drops the listener's reference to the fragment held by the
    // still-existing view.
    view7f0a082a.setOnClickListener(null);
    view7f0a082a = null;

    // Runs last so the base binding clears the inherited fields only after this class has finished
    // with its own.
    super.unbind();
  }
}
