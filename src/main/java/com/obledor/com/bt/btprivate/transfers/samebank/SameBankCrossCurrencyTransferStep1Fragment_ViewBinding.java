/*
 * Connects SameBankCrossCurrencyTransferStep1Fragment's view fields to the views of an inflated
 * layout, and releases them again. The constructor looks up each id under the given source view
 * through ButterKnife's Utils.findRequiredViewAsType and stores the cast view in the matching
 * fragment field. unbind nulls every one of those fields along with the stored target. Each
 * binding object serves exactly one bind/unbind pair. The constructor needs a layout that contains
 * every id, and unbind may run only once.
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

public class SameBankCrossCurrencyTransferStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the bindings
     * as cleared.
     */
    private SameBankCrossCurrencyTransferStep1Fragment target;

    /**
     * source is the root of the inflated layout, and every lookup searches its view tree for the
     * id.
     */
    public SameBankCrossCurrencyTransferStep1Fragment_ViewBinding(SameBankCrossCurrencyTransferStep1Fragment target, View source) {
        this.target = target;

        // A missing id, or a view that is not an instance of the given class, makes
        // findRequiredViewAsType throw IllegalStateException, and the quoted field description
        // appears in that message. The lookups run in order, so a failure leaves the earlier
        // fields set and the later ones unset. Every id below must exist in any layout inflated
        // for this fragment.
        target.processingHoursTv = Utils.findRequiredViewAsType(source, R.id.processing_hours_tv, "field 'processingHoursTv'", BTTextView.class);
        target.exchangeInfoLl = Utils.findRequiredViewAsType(source, R.id.exchange_info_ll, "field 'exchangeInfoLl'", LinearLayout.class);
        // The field name and the resource id differ here; renaming the layout id means updating
        // this line, not deriving the id from the field name.
        target.otherCurrencyImportantInfoTv = Utils.findRequiredViewAsType(source, R.id.exhange_info_tv, "field 'otherCurrencyImportantInfoTv'", BTTextView.class);

        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
        target.sameCurrencyLl = Utils.findRequiredViewAsType(source, R.id.same_currency_ll, "field 'sameCurrencyLl'", LinearLayout.class);
        target.transferScheduleTypeRg = Utils.findRequiredViewAsType(source, R.id.transfer_schedule_type_rg, "field 'transferScheduleTypeRg'", RadioGroupWithObjects.class);
        target.onceOffRb = Utils.findRequiredViewAsType(source, R.id.once_off_rb, "field 'onceOffRb'", RadioButtonWithObject.class);
        target.onceOffLl = Utils.findRequiredViewAsType(source, R.id.once_off_ll, "field 'onceOffLl'", LinearLayout.class);
        // This id and startDatePicker and endDatePicker are camel case, unlike the others, so the
        // layout must declare them with exactly this spelling.
        target.oneTimeDatePicker = Utils.findRequiredViewAsType(source, R.id.oneTimeDatePicker, "field 'oneTimeDatePicker'", FloatLabelDatePiker.class);
        target.recurrentRb = Utils.findRequiredViewAsType(source, R.id.recurrent_rb, "field 'recurrentRb'", RadioButtonWithObject.class);
        target.recurrentLl = Utils.findRequiredViewAsType(source, R.id.recurrent_ll, "field 'recurrentLl'", LinearLayout.class);
        target.periodicitySpinner = Utils.findRequiredViewAsType(source, R.id.periodicity_spinner, "field 'periodicitySpinner'", SearchablePiker.class);
        target.startDatePicker = Utils.findRequiredViewAsType(source, R.id.startDatePicker, "field 'startDatePicker'", FloatLabelDatePiker.class);
        target.scheduleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_type_spinner, "field 'scheduleTypeSpinner'", SearchablePiker.class);
        target.periodicityNumberOf = Utils.findRequiredViewAsType(source, R.id.periodicity_number_of, "field 'periodicityNumberOf'", FloatLabelEditText.class);
        target.endDatePicker = Utils.findRequiredViewAsType(source, R.id.endDatePicker, "field 'endDatePicker'", FloatLabelDatePiker.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", FloatLabelEditText.class);
        target.paymentReferenceTv = Utils.findRequiredViewAsType(source, R.id.payment_reference_tv, "field 'paymentReferenceTv'", FloatLabelEditText.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", FloatLabelEditText.class);
        target.otherCurrencyLl = Utils.findRequiredViewAsType(source, R.id.other_currency_ll, "field 'otherCurrencyLl'", LinearLayout.class);
        target.negotiatedInfoIcon = Utils.findRequiredViewAsType(source, R.id.negotiated_info_icon, "field 'negotiatedInfoIcon'", ImageView.class);
        // The class check is an instance test, so a subclass of RadioGroupWithObjects or
        // RadioButtonWithObject in the layout binds just as well.
        target.exchangeRateRg = Utils.findRequiredViewAsType(source, R.id.exchange_rate_rg, "field 'exchangeRateRg'", RadioGroupWithObjects.class);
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
        target.targetAmountLl = Utils.findRequiredViewAsType(source, R.id.target_amount_ll, "field 'targetAmountLl'", LinearLayout.class);
        target.exchangeRateLl = Utils.findRequiredViewAsType(source, R.id.exchange_rate_ll, "field 'exchangeRateLl'", LinearLayout.class);
        target.exchangeRateTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_tv, "field 'exchangeRateTv'", BTTextView.class);
        target.valueDateLl = Utils.findRequiredViewAsType(source, R.id.value_date_ll, "field 'valueDateLl'", LinearLayout.class);
        // Nothing in this constructor depends on the order of the lookups beyond which fields are
        // already set if one of them throws.
        target.valueDateTv = Utils.findRequiredViewAsType(source, R.id.value_date_tv, "field 'valueDateTv'", BTTextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has already been reset below.
        SameBankCrossCurrencyTransferStep1Fragment target = this.target;
        // A second call finds target null and fails at once, so a double unbind shows up instead
        // of passing unnoticed.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        // After this point the fragment keeps no reference to the detached views, and every bound
        // field reads null. Fragment code that runs after unbind must not use these fields without
        // a null check or a new binding.
        target.processingHoursTv = null;
        target.exchangeInfoLl = null;
        target.otherCurrencyImportantInfoTv = null;
        target.confirmBtn = null;
        target.sameCurrencyLl = null;
        target.transferScheduleTypeRg = null;
        target.onceOffRb = null;
        target.onceOffLl = null;
        target.oneTimeDatePicker = null;
        target.recurrentRb = null;
        target.recurrentLl = null;
        target.periodicitySpinner = null;
        target.startDatePicker = null;
        target.scheduleTypeSpinner = null;
        target.periodicityNumberOf = null;
        target.endDatePicker = null;
        target.amountTv = null;
        target.paymentReferenceTv = null;
        target.orderNumberTv = null;
        target.otherCurrencyLl = null;
        target.negotiatedInfoIcon = null;
        target.exchangeRateRg = null;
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
        target.targetAmountLl = null;
        target.exchangeRateLl = null;
        target.exchangeRateTv = null;
        target.valueDateLl = null;
        target.valueDateTv = null;
    }
}
