/*
 * Lists details for FT requests that the factory marks isNONSEPA(). The rows are the base rows,
 * beneficiary country, address, bank country, SWIFT, bank name and an optional short name, plus a
 * routing number only for US or Canada. Empty text fields show as "-", so the address, SWIFT and
 * routing rows still appear, while a null country drops its row. Rows appear in the order of the
 * add calls.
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

public class FTPaymentDetailsGenerator extends BasePaymentDetailsGenerator {

    public FTPaymentDetailsGenerator() {
    }

    @Override
    public List<KeyValueObject> getPaymentDetails(Resources resources, BasePaymentFeeRequest request, GenericEMSResourceResponse resourceResponse) {
        List<KeyValueObject> dataToPopulate = super.getPaymentDetails(resources, request, resourceResponse);

        // The cast relies on the factory sending only FTPaymentRequest here; any other subclass
        // throws ClassCastException.
        FTPaymentRequest ftPaymentRequest = (FTPaymentRequest) request;

        String beneficiaryCountry = ftPaymentRequest.getBeneficiaryCountry();
        // A null country skips the row, but an empty string is still added, unlike the address
        // check below, which treats empty as missing.
        if (beneficiaryCountry != null) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_country)
                    , beneficiaryCountry));
        }
        String beneficiaryAddress;
        // TextUtils.isEmpty covers both null and "", so an address of "" becomes "-" and the row
        // is still shown.
        if (TextUtils.isEmpty(ftPaymentRequest.getBeneficiaryAddress())) {
            beneficiaryAddress = "-";
        } else {
            beneficiaryAddress = ftPaymentRequest.getBeneficiaryAddress();
        }
        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_address)
                , beneficiaryAddress));

        String bankCountry = ftPaymentRequest.getBeneficiaryBankCountry();
        if (bankCountry != null) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_bank_country)
                    , bankCountry));
        }
        String swift;
        // The BIC code is read from the base request type, not through the FT cast.
        if (TextUtils.isEmpty(request.getBicCode())) {
            swift = "-";
        } else {
            swift = request.getBicCode();
        }
        if (swift != null) {
            dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_swift)
                    , swift));
        }

        dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_beneficiary_bank_name)
                , ftPaymentRequest.getBeneficiaryBank()));

        // Same short-name rule as the other generators: it needs a non-empty name and a non-null
        // result, and the label is taken from the EMS resource items.
        if(!TextUtils.isEmpty(request.getBeneficiaryShortName()) && resourceResponse.getResult() != null)
            dataToPopulate.add(new KeyValueObject(ResourcesUtils.getEMSResourceByKey(resourceResponse.getResult().getItems(), "TRXB0124","BenefShortName")
                    , request.getBeneficiaryShortName()));

        // The routing number is added only for US or Canada requests. Other countries get no row,
        // not even "-".
        if (ftPaymentRequest.isUS() || ftPaymentRequest.isCanada()) {
            String routingNumber;
            if (TextUtils.isEmpty(ftPaymentRequest.getRoutingNumber())) {
                routingNumber = "-";
            } else {
                routingNumber = ftPaymentRequest.getRoutingNumber();
            }
            if (routingNumber != null) {
                dataToPopulate.add(new KeyValueObject(resources.getString(R.string.payment_transfers_routing_number)
                        , routingNumber));
            }
        }
        return dataToPopulate;
    }
}
