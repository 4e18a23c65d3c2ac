/*
 * Builds details for PC requests: the base rows, the bank name from the details source, an
 * optional short name, then the fiscal code and payment reference. Unlike the FT generators, the
 * bank name is read from MoreDetailsInterface, not from the request, so it is left out if that
 * source was never set or returns null.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.request.payment.PCPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.ResourcesUtils;

import java.util.List;

public class PCPaymentDetailsGenerator extends BasePaymentDetailsGenerator {

    public PCPaymentDetailsGenerator() {
    }

    @Override
    public List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse) {
        List<KeyValueObject> dataToPopulate = super.getPaymentDetails(resources, request, resourceResponse);

        if (moreDetailsInterface != null) {
            String bankName = moreDetailsInterface.getBeneficiaryBankName();
            if (bankName != null) {
                dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_bank_name)
                        , bankName));
            }
        }

        // The short-name row needs a non-empty name and a non-null result. Its label is fetched
        // from the EMS items by the two keys.
        if(!TextUtils.isEmpty(request.getBeneficiaryShortName()) && resourceResponse.getResult() != null)
            dataToPopulate.add(new KeyValueObject(ResourcesUtils.getEMSResourceByKey(resourceResponse.getResult().getItems(), "TRXB0124","BenefShortName")
                    , request.getBeneficiaryShortName()));

        // The cast happens after the generic and short-name rows, so a non-PC request fails only
        // here, with ClassCastException.
        PCPaymentRequest pcPaymentRequest = (PCPaymentRequest) request;

        String fiscalCode = pcPaymentRequest.getFiscalCode();
        // The fiscal code and reference rows are skipped entirely when null or empty; no "-"
        // placeholder is used here.
        if (!TextUtils.isEmpty(fiscalCode)) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_fiscal_code)
                    , fiscalCode));
        }
        String reference = pcPaymentRequest.getPaymentReference();
        if (!TextUtils.isEmpty(reference)) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_payment_reference)
                    , reference));
        }
        return dataToPopulate;
    }
}
