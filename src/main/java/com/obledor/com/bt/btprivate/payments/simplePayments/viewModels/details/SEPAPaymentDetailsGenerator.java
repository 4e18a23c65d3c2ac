/*
 * Produces details for SEPA requests: the base rows, then beneficiary country, address, bank
 * country, SWIFT, bank name and short name. Bank country and bank name come from the
 * MoreDetailsInterface rather than the request, so both rows are missing when
 * initWithMoreDetailsInterface was not called.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.request.payment.SEPAPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.responses.GenericEMSResourceResponse;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.utils.ResourcesUtils;

import java.util.List;

public class SEPAPaymentDetailsGenerator extends BasePaymentDetailsGenerator {

    public SEPAPaymentDetailsGenerator() {
    }

    @Override
    public List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse) {
        List<KeyValueObject> dataToPopulate = super.getPaymentDetails(resources, request, resourceResponse);

        // The cast assumes the factory sends only SEPAPaymentRequest objects here.
        SEPAPaymentRequest sepaPaymentRequest = (SEPAPaymentRequest) request;
        String beneficiaryCountry = sepaPaymentRequest.getBeneficiaryCountryName();
        // The country row is dropped when the name is null or empty. The address below instead
        // falls back to "-" and is always added.
        if (!TextUtils.isEmpty(beneficiaryCountry)) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_country)
                    , beneficiaryCountry));
        }
        String beneficiaryAddress;
        if (TextUtils.isEmpty(sepaPaymentRequest.getBeneficiaryAddress())) {
            beneficiaryAddress = "-";
        } else {
            beneficiaryAddress = sepaPaymentRequest.getBeneficiaryAddress();
        }
        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_address)
                , beneficiaryAddress));

        // The bank country row needs both a set details source and a non-null value.
        if (moreDetailsInterface != null) {
            String bankCountry = moreDetailsInterface.getBeneficiaryBankCountry();
            if (bankCountry != null) {
                dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_bank_country)
                        , bankCountry));
            }
        }

        // Only null suppresses the SWIFT row. An empty BIC code is still shown as an empty value,
        // unlike the FT generator, which substitutes "-".
        if (request.getBicCode() != null) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_swift)
                    , request.getBicCode()));
        }
        if (moreDetailsInterface != null) {
            String bankName = moreDetailsInterface.getBeneficiaryBankName();
            if (bankName != null) {
                dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_bank_name)
                        , bankName));
            }
        }

        // The short-name row needs a non-empty name and a non-null result. Its label is looked up
        // in the EMS items by the two keys.
        if(!TextUtils.isEmpty(request.getBeneficiaryShortName()) && resourceResponse.getResult() != null)
            dataToPopulate.add(new KeyValueObject(ResourcesUtils.getEMSResourceByKey(resourceResponse.getResult().getItems(), "TRXB0124","BenefShortName")
                    , request.getBeneficiaryShortName()));

        return dataToPopulate;
    }

}
