/*
 * Connects the utility payment form fragment's fields to the views of its inflated layout and
 * later releases them, following ButterKnife's Unbinder contract. The constructor receives the
 * fragment and the root view, looks up each of the nineteen views by id, casts it to its declared
 * type and assigns it to the matching fragment field. unbind clears the stored target and sets
 * every one of those fields back to null, so the fragment keeps no views after its view is gone.
 * Binding has to happen before the fragment touches any of these fields, and unbind can run only
 * once per instance.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.CustomizablePiker;
import com.obledor.com.bt.components.serarchblepiker.SearchablePiker;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelDatePiker;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;

public class UtilityPaymentsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private UtilityPaymentsFragment target;

    public UtilityPaymentsFragment_ViewBinding(UtilityPaymentsFragment target, View source) {
        this.target = target;

        // Each lookup is required: the field description string is used in the error ButterKnife
        // raises when the id is missing from the layout or the view has another type.
        target.customizablePiker = Utils.findRequiredViewAsType(source, R.id.customizablePiker, "field 'customizablePiker'", CustomizablePiker.class);
        target.supplierPicker = Utils.findRequiredViewAsType(source, R.id.supplierPicker, "field 'supplierPicker'", CustomizablePiker.class);
        target.entityFeT = Utils.findRequiredViewAsType(source, R.id.entityFeT, "field 'entityFeT'", FloatLabelEditText.class);
        target.detailsLl = Utils.findRequiredViewAsType(source, R.id.detailsLl, "field 'detailsLl'", LinearLayout.class);
        // Ids mix camelCase and snake_case names, so each must match the layout resource exactly
        // as written here.
        target.transferScheduleTypeRg = Utils.findRequiredViewAsType(source, R.id.transfer_schedule_type_rg, "field 'transferScheduleTypeRg'", RadioGroupWithObjects.class);
        target.onceOffRb = Utils.findRequiredViewAsType(source, R.id.once_off_rb, "field 'onceOffRb'", RadioButtonWithObject.class);
        target.recurrentRb = Utils.findRequiredViewAsType(source, R.id.recurrent_rb, "field 'recurrentRb'", RadioButtonWithObject.class);
        target.onceOffLl = Utils.findRequiredViewAsType(source, R.id.once_off_ll, "field 'onceOffLl'", LinearLayout.class);
        target.oneTimeDatePicker = Utils.findRequiredViewAsType(source, R.id.oneTimeDatePicker, "field 'oneTimeDatePicker'", FloatLabelDatePiker.class);
        target.recurrentLl = Utils.findRequiredViewAsType(source, R.id.recurrent_ll, "field 'recurrentLl'", LinearLayout.class);
        target.periodicitySpinner = Utils.findRequiredViewAsType(source, R.id.periodicity_spinner, "field 'periodicitySpinner'", SearchablePiker.class);
        target.startDatePicker = Utils.findRequiredViewAsType(source, R.id.startDatePicker, "field 'startDatePicker'", FloatLabelDatePiker.class);
        target.scheduleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_type_spinner, "field 'scheduleTypeSpinner'", SearchablePiker.class);
        target.periodicityNumberOf = Utils.findRequiredViewAsType(source, R.id.periodicity_number_of, "field 'periodicityNumberOf'", FloatLabelEditText.class);
        target.endDatePicker = Utils.findRequiredViewAsType(source, R.id.endDatePicker, "field 'endDatePicker'", FloatLabelDatePiker.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", FloatLabelEditText.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", FloatLabelEditText.class);
        target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", BTTextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", MyButton.class);
    }

    @Override
    public void unbind() {
        UtilityPaymentsFragment target = this.target;
        // Guards against a double unbind: target is cleared before the fields, so a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here; a field added to one list must
        // also be added to the other.
        target.customizablePiker = null;
        target.supplierPicker = null;
        target.entityFeT = null;
        target.detailsLl = null;
        target.transferScheduleTypeRg = null;
        target.onceOffRb = null;
        target.recurrentRb = null;
        target.onceOffLl = null;
        target.oneTimeDatePicker = null;
        target.recurrentLl = null;
        target.periodicitySpinner = null;
        target.startDatePicker = null;
        target.scheduleTypeSpinner = null;
        target.periodicityNumberOf = null;
        target.endDatePicker = null;
        target.amountTv = null;
        target.orderNumberTv = null;
        target.infoMessage = null;
        target.confirmBtn = null;
    }
}
