/*
 * Produces details for FT requests that the factory sends here when isNONSEPA() is false: the base
 * rows, the beneficiary bank name and, under a condition, a beneficiary short name row. The
 * request must be an FTPaymentRequest, or the cast fails with ClassCastException.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.request.payment.FTPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.ResourcesUtils;

import java.util.List;

public class FTBTtoBTPaymentDetailsGenerator extends BasePaymentDetailsGenerator {

    public FTBTtoBTPaymentDetailsGenerator() {
    }

    @Override
    public List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse) {
        List<KeyValueObject> dataToPopulate = super.getPaymentDetails(resources, request, resourceResponse);

        FTPaymentRequest ftPaymentRequest = (FTPaymentRequest) request;

        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_bank_name)
                , ftPaymentRequest.getBeneficiaryBank()));

        // The short-name row needs a non-empty short name and a non-null resource result. Its
        // label comes from the EMS items, looked up by the two keys, rather than from string
        // resources.
        if(!TextUtils.isEmpty(request.getBeneficiaryShortName()) && resourceResponse.getResult() != null)
            dataToPopulate.add(new KeyValueObject(ResourcesUtils.getEMSResourceByKey(resourceResponse.getResult().getItems(), "TRXB0124","BenefShortName")
                    , request.getBeneficiaryShortName()));

        return dataToPopulate;
    }
}
