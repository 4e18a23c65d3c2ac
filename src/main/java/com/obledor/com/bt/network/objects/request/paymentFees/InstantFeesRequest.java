/*
 * Instant fee request with no fields of its own; its Builder takes every SEPA fee setter, and
 * build() returns this subtype.
 */
package com.obledor.com.bt.network.objects.request.paymentFees;

public class InstantFeesRequest extends SEPAFeeTypeRequest {

    public InstantFeesRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends SEPAFeeTypeRequest.Builder {

        @Override
        public BasePaymentFeeRequest build() {
            return new InstantFeesRequest(this);
        }

    }

}
