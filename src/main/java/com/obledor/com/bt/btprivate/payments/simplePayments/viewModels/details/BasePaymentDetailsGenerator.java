/*
 * Builds the label/value rows that every payment details screen shares: the amount with its
 * currency, an optional commission row, then the description. Subclasses call getPaymentDetails on
 * super first and append their own rows to the list it returns, so these rows always come first.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import android.content.res.Resources;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.objects.KeyValueObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaymentDetailsGenerator implements PaymentDetailsGeneratorInterface {

    /**
     * Optional source of extra values. It stays null until initWithMoreDetailsInterface is called,
     * so subclasses null-check it before use.
     */
    protected MoreDetailsInterface moreDetailsInterface;

    @Override
    public void initWithMoreDetailsInterface(MoreDetailsInterface moreDetailsInterface) {
        this.moreDetailsInterface = moreDetailsInterface;
    }

    @Override
    public List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse) {
        List<KeyValueObject> dataToPopulate = new ArrayList<>();

        //-- Add generic details
        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_amount)
                , request.getAmountFormattedWithCurrency()));
        // The commission row appears only when a details source was set. Without it the list
        // starts with two rows: amount, then description.
        if (moreDetailsInterface != null) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_commission)
                    , moreDetailsInterface.getCommissionAmount()));
        }
        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.general_description)
                , request.getDescription()));

        return dataToPopulate;
    }

}
