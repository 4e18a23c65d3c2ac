/*
 * Connects SimplePaymentFragment's payment-form fields to the same view ids used by
 * SimplePaymentFC14Fragment_ViewBinding, and wires the processing-hours view to a debounced click
 * handler. Binding runs in two stages: the base binding sets the inherited fields, then this
 * constructor sets the subclass fields. unbind clears them in reverse order, its own fields and
 * listener first and super.unbind last. Any missing or wrongly typed view makes construction throw
 * with the field or method name. A second unbind throws IllegalStateException.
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

public class SimplePaymentFragment_ViewBinding extends BasePaymentFeesFragment_ViewBinding {
  /**
   * Kept with the subclass type so the fields declared only on SimplePaymentFragment can be
   * assigned; null once unbound.
   */
  private SimplePaymentFragment target;

  /**
   * Holds the processing-hours view so unbind can remove the listener set on it.
   */
  private View view7f0a082a;

  @UiThread
  public SimplePaymentFragment_ViewBinding(SimplePaymentFragment target, View source) {
    // The inherited fields are bound by the base binding before any subclass field here.
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", SuperRelativeLayout.class);
    target.beneficiaryNameEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryNameEditText, "field 'beneficiaryNameEditText'", FloatLabelEditTextAutoComplete.class);
    target.beneficiaryAccountEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryAccountEditText, "field 'beneficiaryAccountEditText'", FloatLabelEditText.class);
    // Bound to the beneficiaryCountryDropDown id, not to an id matching the field name; layout
    // edits must keep that id.
    target.beneficiaryCountryPicker = Utils.findRequiredViewAsType(source, R.id.beneficiaryCountryDropDown, "field 'beneficiaryCountryPicker'", SearchablePiker.class);
    target.beneficiaryAddressEditText = Utils.findRequiredViewAsType(source, R.id.beneficiaryAddressEditText, "field 'beneficiaryAddressEditText'", FloatLabelEditText.class);
    target.beneficiaryAddressInfo = Utils.findRequiredViewAsType(source, R.id.beneficiaryAddressInfo, "field 'beneficiaryAddressInfo'", BTTextView.class);
    target.bankCountryPicker = Utils.findRequiredViewAsType(source, R.id.bankCountryPicker, "field 'bankCountryPicker'", SearchablePiker.class);
    target.bankNameEditText = Utils.findRequiredViewAsType(source, R.id.bankNameEditText, "field 'bankNameEditText'", FloatLabelEditText.class);
    target.beneficiaryShortName = Utils.findRequiredViewAsType(source, R.id.beneficiaryShortName, "field 'beneficiaryShortName'", FloatLabelEditText.class);
    // These ids are in underscore style, unlike their camel-case field names.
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
    // Only a click listener is needed, so the view is found untyped; the text names
    // onClickSeeProcessingHours for a failed lookup.
    view7f0a082a = Utils.findRequiredView(source, R.id.processingHoursTextView, "method 'onClickSeeProcessingHours'");
    // The debouncing listener lets one click through and blocks others until the main thread's
    // next message, so a quick double tap runs the handler once.
    view7f0a082a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Uses the constructor's target parameter; the listener is removed in unbind, so this
        // never runs after the fields are nulled.
        target.onClickSeeProcessingHours();
      }
    });
  }

  @Override
  public void unbind() {
    SimplePaymentFragment target = this.target;
    // Throws on a repeated unbind, which would otherwise clear fields twice and call super.unbind
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields puts the binding in its cleared state, so any later unbind
    // stops at the check above.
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

    // Removing the listener releases the view's hold on the fragment through the listener.
    view7f0a082a.setOnClickListener(null);
    view7f0a082a = null;

    // Called last so the base binding clears the inherited fields after this class has cleared its
    // own.
    super.unbind();
  }
}
