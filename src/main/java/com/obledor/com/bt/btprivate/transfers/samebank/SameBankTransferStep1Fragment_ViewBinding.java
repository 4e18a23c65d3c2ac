/*
 * Binds the same-bank transfer step 1 fragment's views from an inflated layout into the fragment's
 * fields, and later clears them. The constructor runs once per layout and fills every field by
 * looking up its id in the source view tree. unbind reverses that by nulling the same fields and
 * may run only once per binding. Both methods must list the same set of fields, so a view added to
 * one has to be added to the other.
 */
package com.obledor.com.bt.btprivate.transfers.samebank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

/**
 * Pairs one fragment with one view tree; this binding registers no listeners, so unbinding only
 * has to drop field references.
 */
public class SameBankTransferStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, and that null is what marks the binding
   * as spent.
   */
  private SameBankTransferStep1Fragment target;

  /**
   * Each lookup searches source by id and casts to the given class; ButterKnife raises an
   * exception whose message includes the quoted field text if the id is absent or the view has
   * another type, so a layout missing any one of these ids fails here rather than later with a
   * null field.
   */
  public SameBankTransferStep1Fragment_ViewBinding(SameBankTransferStep1Fragment target,
      View source) {
    // Stored before any lookup, so unbind can find the fragment again even though the constructor
    // itself never reads this field back.
    this.target = target;

    target.onceOffLl = Utils.findRequiredViewAsType(source, R.id.once_off_ll, "field 'onceOffLl'", LinearLayout.class);
    target.recurrentLl = Utils.findRequiredViewAsType(source, R.id.recurrent_ll, "field 'recurrentLl'", LinearLayout.class);
    // Three of the fields (periodicity, schedule type, dealers) share the SearchablePiker type;
    // each one is told apart only by its own id.
    target.periodicitySpinner = Utils.findRequiredViewAsType(source, R.id.periodicity_spinner, "field 'periodicitySpinner'", SearchablePiker.class);
    target.startDatePicker = Utils.findRequiredViewAsType(source, R.id.startDatePicker, "field 'startDatePicker'", FloatLabelDatePiker.class);
    target.scheduleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_type_spinner, "field 'scheduleTypeSpinner'", SearchablePiker.class);
    target.periodicityNumberOf = Utils.findRequiredViewAsType(source, R.id.periodicity_number_of, "field 'periodicityNumberOf'", FloatLabelEditText.class);
    target.endDatePicker = Utils.findRequiredViewAsType(source, R.id.endDatePicker, "field 'endDatePicker'", FloatLabelDatePiker.class);
    target.paymentReferenceTv = Utils.findRequiredViewAsType(source, R.id.payment_reference_tv, "field 'paymentReferenceTv'", FloatLabelEditText.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", FloatLabelEditText.class);
    // The exchange-rate group and its two buttons at 53 and 54 are looked up as separate ids, so
    // the fragment holds direct references to both the group and each button, as with the schedule
    // group at 42 and its buttons at 43 and 45.
    target.exchangeRateRg = Utils.findRequiredViewAsType(source, R.id.exchange_rate_rg, "field 'exchangeRateRg'", RadioGroupWithObjects.class);
    target.processingHoursTv = Utils.findRequiredViewAsType(source, R.id.processing_hours_tv, "field 'processingHoursTv'", BTTextView.class);
    target.exchangeInfoLl = Utils.findRequiredViewAsType(source, R.id.exchange_info_ll, "field 'exchangeInfoLl'", LinearLayout.class);
    // The quoted text names the fragment field rather than the layout id, so a lookup failure here
    // reports otherCurrencyImportantInfoTv.
    target.otherCurrencyImportantInfoTv = Utils.findRequiredViewAsType(source, R.id.exhange_info_tv, "field 'otherCurrencyImportantInfoTv'", BTTextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    target.sameCurrencyLl = Utils.findRequiredViewAsType(source, R.id.same_currency_ll, "field 'sameCurrencyLl'", LinearLayout.class);
    target.transferScheduleTypeRg = Utils.findRequiredViewAsType(source, R.id.transfer_schedule_type_rg, "field 'transferScheduleTypeRg'", RadioGroupWithObjects.class);
    target.onceOffRb = Utils.findRequiredViewAsType(source, R.id.once_off_rb, "field 'onceOffRb'", RadioButtonWithObject.class);
    target.oneTimeDatePicker = Utils.findRequiredViewAsType(source, R.id.oneTimeDatePicker, "field 'oneTimeDatePicker'", FloatLabelDatePiker.class);
    target.recurrentRb = Utils.findRequiredViewAsType(source, R.id.recurrent_rb, "field 'recurrentRb'", RadioButtonWithObject.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", FloatLabelEditText.class);
    target.otherCurrencyLl = Utils.findRequiredViewAsType(source, R.id.other_currency_ll, "field 'otherCurrencyLl'", LinearLayout.class);
    target.exchangeRateLl = Utils.findRequiredViewAsType(source, R.id.exchange_rate_ll, "field 'exchangeRateLl'", LinearLayout.class);
    target.exchangeRateTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_tv, "field 'exchangeRateTv'", BTTextView.class);
    target.valueDateLl = Utils.findRequiredViewAsType(source, R.id.value_date_ll, "field 'valueDateLl'", LinearLayout.class);
    target.valueDateTv = Utils.findRequiredViewAsType(source, R.id.value_date_tv, "field 'valueDateTv'", BTTextView.class);
    target.negotiatedInfoIcon = Utils.findRequiredViewAsType(source, R.id.negotiated_info_icon, "field 'negotiatedInfoIcon'", ImageView.class);
    target.preferentialExchangeRateRb = Utils.findRequiredViewAsType(source, R.id.preferential_exchange_rate_rb, "field 'preferentialExchangeRateRb'", RadioButtonWithObject.class);
    target.negotiatedExchangeRateRb = Utils.findRequiredViewAsType(source, R.id.negotiated_exchange_rate_rb, "field 'negotiatedExchangeRateRb'", RadioButtonWithObject.class);
    target.negotiatedInfoLl = Utils.findRequiredViewAsType(source, R.id.negotiated_info_ll, "field 'negotiatedInfoLl'", LinearLayout.class);
    target.tooltipText = Utils.findRequiredViewAsType(source, R.id.tooltip_text, "field 'tooltipText'", BTTextView.class);
    target.negotiatedLl = Utils.findRequiredViewAsType(source, R.id.negotiated_ll, "field 'negotiatedLl'", LinearLayout.class);
    target.exchangeRateEt = Utils.findRequiredViewAsType(source, R.id.exchange_rate_et, "field 'exchangeRateEt'", FloatLabelEditText.class);
    target.exchangeRateDateTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_date_tv, "field 'exchangeRateDateTv'", BTTextView.class);
    target.dealersSpinner = Utils.findRequiredViewAsType(source, R.id.dealers_spinner, "field 'dealersSpinner'", SearchablePiker.class);
    target.sourceAmountTv = Utils.findRequiredViewAsType(source, R.id.source_amount_tv, "field 'sourceAmountTv'", FloatLabelEditText.class);
    target.targetAmountTv = Utils.findRequiredViewAsType(source, R.id.target_amount_tv, "field 'targetAmountTv'", FloatLabelEditText.class);
    // Last lookup; if all the earlier lookups succeed, every field is non-null when the
    // constructor returns.
    target.targetAmountLl = Utils.findRequiredViewAsType(source, R.id.target_amount_ll, "field 'targetAmountLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SameBankTransferStep1Fragment target = this.target;
    // A second call on the same binding reaches this check with a null target and throws, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before touching the views means that even a partial unbind leaves the
    // binding marked as spent.
    this.target = null;

    // Nulling each reference lets the views be released while the fragment object itself lives on;
    // any later use of these fields in the fragment will see null.
    target.onceOffLl = null;
    target.recurrentLl = null;
    target.periodicitySpinner = null;
    target.startDatePicker = null;
    target.scheduleTypeSpinner = null;
    target.periodicityNumberOf = null;
    target.endDatePicker = null;
    target.paymentReferenceTv = null;
    target.orderNumberTv = null;
    target.exchangeRateRg = null;
    target.processingHoursTv = null;
    target.exchangeInfoLl = null;
    target.otherCurrencyImportantInfoTv = null;
    target.confirmBtn = null;
    target.sameCurrencyLl = null;
    target.transferScheduleTypeRg = null;
    target.onceOffRb = null;
    target.oneTimeDatePicker = null;
    target.recurrentRb = null;
    target.amountTv = null;
    target.otherCurrencyLl = null;
    target.exchangeRateLl = null;
    target.exchangeRateTv = null;
    target.valueDateLl = null;
    target.valueDateTv = null;
    target.negotiatedInfoIcon = null;
    target.preferentialExchangeRateRb = null;
    target.negotiatedExchangeRateRb = null;
    target.negotiatedInfoLl = null;
    target.tooltipText = null;
    target.negotiatedLl = null;
    target.exchangeRateEt = null;
    target.exchangeRateDateTv = null;
    target.dealersSpinner = null;
    target.sourceAmountTv = null;
    target.targetAmountTv = null;
    // Matches the last field set in the constructor, so every bound field is cleared.
    target.targetAmountLl = null;
  }
}
