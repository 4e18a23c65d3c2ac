/*
 * Connects the twenty view fields of AddMoneyStep1Fragment to views in its layout, and clears them
 * again. They include the no-accounts panel, the main form container, the payer and transfer
 * inputs, the processing-hours text, two tooltip arrow and text pairs, and the confirm button. The
 * constructor looks each view up by id and expected type in source and writes it straight into the
 * fragment's field. unbind drops the fragment reference and sets the same twenty fields back to
 * null, so both member lists must be changed together.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;

public class AddMoneyStep1Fragment_ViewBinding implements Unbinder {
  private AddMoneyStep1Fragment target;

  /**
   * Fields are filled in the order listed. The first id that is missing or has the wrong view type
   * throws, and every field after it stays unset.
   */
  public AddMoneyStep1Fragment_ViewBinding(AddMoneyStep1Fragment target, View source) {
    this.target = target;

    // Both containers are looked up only as ViewGroup, so any layout container type fits these
    // ids.
    target.noAccountsRootView = Utils.findRequiredViewAsType(source, R.id.no_accounts_root_view, "field 'noAccountsRootView'", ViewGroup.class);
    target.addMoneyMainLl = Utils.findRequiredViewAsType(source, R.id.add_money_main_ll, "field 'addMoneyMainLl'", ViewGroup.class);
    // The title, info text and add-account button belong to the no-accounts panel held in
    // noAccountsRootView.
    target.noAccountsMessageTitle = Utils.findRequiredViewAsType(source, R.id.no_accounts_message_title, "field 'noAccountsMessageTitle'", TextView.class);
    target.noAccountsTextInfo = Utils.findRequiredViewAsType(source, R.id.no_accounts_text_info, "field 'noAccountsTextInfo'", TextView.class);
    target.noAccountsAddAccountBtn = Utils.findRequiredViewAsType(source, R.id.no_accounts_add_account_btn, "field 'noAccountsAddAccountBtn'", MyButton.class);
    // The start date must be a FloatLabelDatePiker in the layout, and the text inputs below must
    // be FloatLabelEditText.
    target.addMoneyStep01StartDatePickerDtp = Utils.findRequiredViewAsType(source, R.id.add_money_step01_start_date_picker_dtp, "field 'addMoneyStep01StartDatePickerDtp'", FloatLabelDatePiker.class);
    target.addMoneyStep01DescriptionFt = Utils.findRequiredViewAsType(source, R.id.add_money_step01_description_ft, "field 'addMoneyStep01DescriptionFt'", FloatLabelEditText.class);
    target.addMoneyStep01Name = Utils.findRequiredViewAsType(source, R.id.add_money_step01_name, "field 'addMoneyStep01Name'", FloatLabelEditText.class);
    target.addMoneyStep01PayerBankFt = Utils.findRequiredViewAsType(source, R.id.add_money_step01_payer_bank_ft, "field 'addMoneyStep01PayerBankFt'", FloatLabelEditText.class);
    target.addMoneyStep01ProcessingHoursTv = Utils.findRequiredViewAsType(source, R.id.add_money_step01_processing_hours_tv, "field 'addMoneyStep01ProcessingHoursTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    target.addMoneyStep01AmountFt = Utils.findRequiredViewAsType(source, R.id.add_money_step01_amount_ft, "field 'addMoneyStep01AmountFt'", FloatLabelEditText.class);
    target.addMoneyHeaderPayerDetails = Utils.findRequiredViewAsType(source, R.id.add_money_header_payer_details, "field 'addMoneyHeaderPayerDetails'", TextView.class);
    target.addMoneyStep01HeaderTrfDetails = Utils.findRequiredViewAsType(source, R.id.add_money_step01_header_trf_details, "field 'addMoneyStep01HeaderTrfDetails'", TextView.class);
    // These field names contain an underscore and are written exactly as declared in the fragment,
    // because the assignment is by name.
    target.add_moneyStep01ArrowTooltipName = Utils.findRequiredViewAsType(source, R.id.add_money_step01_arrow_tooltip_name, "field 'add_moneyStep01ArrowTooltipName'", ImageView.class);
    // The tooltip texts are looked up as BTTextView rather than plain TextView, so the layout must
    // use that class for these ids.
    target.addMoneyStep01InfoTooltipNameTv = Utils.findRequiredViewAsType(source, R.id.add_money_step01_info_tooltip_name_tv, "field 'addMoneyStep01InfoTooltipNameTv'", BTTextView.class);
    target.add_moneyStep01ArrowTooltipDescription = Utils.findRequiredViewAsType(source, R.id.add_money_step01_arrow_tooltip_description, "field 'add_moneyStep01ArrowTooltipDescription'", ImageView.class);
    target.addMoneyStep01InfoTooltipDescriptionTv = Utils.findRequiredViewAsType(source, R.id.add_money_step01_info_tooltip_description_tv, "field 'addMoneyStep01InfoTooltipDescriptionTv'", BTTextView.class);
    target.addMoneyStep01UsernameEt = Utils.findRequiredViewAsType(source, R.id.add_money_step01_username_et, "field 'addMoneyStep01UsernameEt'", FloatLabelEditText.class);
    // The view under order_number_tv is looked up as a FloatLabelEditText, not a TextView, so the
    // layout must use that type.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", FloatLabelEditText.class);
  }

  /**
   * A field added to the constructor must also be set to null here, or the fragment keeps a
   * reference to that view after unbinding.
   */
  @Override
  public void unbind() {
    AddMoneyStep1Fragment target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAccountsRootView = null;
    target.addMoneyMainLl = null;
    target.noAccountsMessageTitle = null;
    target.noAccountsTextInfo = null;
    target.noAccountsAddAccountBtn = null;
    target.addMoneyStep01StartDatePickerDtp = null;
    target.addMoneyStep01DescriptionFt = null;
    target.addMoneyStep01Name = null;
    target.addMoneyStep01PayerBankFt = null;
    target.addMoneyStep01ProcessingHoursTv = null;
    target.confirmBtn = null;
    target.addMoneyStep01AmountFt = null;
    target.addMoneyHeaderPayerDetails = null;
    target.addMoneyStep01HeaderTrfDetails = null;
    target.add_moneyStep01ArrowTooltipName = null;
    target.addMoneyStep01InfoTooltipNameTv = null;
    target.add_moneyStep01ArrowTooltipDescription = null;
    target.addMoneyStep01InfoTooltipDescriptionTv = null;
    target.addMoneyStep01UsernameEt = null;
    target.orderNumberTv = null;
  }
}
