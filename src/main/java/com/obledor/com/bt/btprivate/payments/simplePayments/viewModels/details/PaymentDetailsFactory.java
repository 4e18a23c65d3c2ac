/*
 * Chooses a details generator from the runtime type of the request, checking SEPA, then PC, then
 * FT. An FT request splits on isNONSEPA() into either the full foreign-transfer generator or the
 * shorter one.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.details;

import com.obledor.com.bt.network.objects.request.payment.FTPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.PCPaymentRequest;
import com.obledor.com.bt.network.objects.request.payment.SEPAPaymentRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;

public class PaymentDetailsFactory {

    public PaymentDetailsFactory() {
    }

    public BasePaymentDetailsGenerator getPaymentDetailsGenerator(BasePaymentFeeRequest requestObject){
        if (requestObject instanceof SEPAPaymentRequest) {
            return new SEPAPaymentDetailsGenerator();
        } else if (requestObject instanceof PCPaymentRequest) {
            return new PCPaymentDetailsGenerator();
        } else if (requestObject instanceof FTPaymentRequest) {
            FTPaymentRequest ftPaymentRequest = (FTPaymentRequest) requestObject;
            if(ftPaymentRequest.isNONSEPA())
                return new FTPaymentDetailsGenerator();
            else
                return new FTBTtoBTPaymentDetailsGenerator();
        }
        // Any other request type yields null, and so does a null request, since instanceof is
        // false for null. Callers must check the result before use.
        return null;
    }
}
