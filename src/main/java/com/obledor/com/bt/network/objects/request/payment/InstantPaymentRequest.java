/*
 * Instant payment request with no fields of its own: it carries all SEPA payment fields, and
 * Builder.build() returns this subtype typed as BasePaymentFeeRequest.
 */
package com.obledor.com.bt.network.objects.request.payment;

import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;

public class InstantPaymentRequest extends SEPAPaymentRequest {

    private InstantPaymentRequest(InstantPaymentRequest.Builder builder) {
        super(builder);
    }

    public static class Builder extends SEPAPaymentRequest.Builder {

        @Override
        public BasePaymentFeeRequest build() {
            return new InstantPaymentRequest(this);
        }
    }
}
