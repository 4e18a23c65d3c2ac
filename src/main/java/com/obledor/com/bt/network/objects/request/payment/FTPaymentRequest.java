/*
 * Builds the FT payment request and answers which transfer kind it is; its private constructor is
 * reached only through Builder.build().
 */
package com.obledor.com.bt.network.objects.request.payment;

import com.obledor.com.bt.network.objects.request.paymentFees.BasePaymentFeeRequest;
import com.obledor.com.bt.network.objects.request.paymentFees.FTFeeTypeRequest;

public class FTPaymentRequest extends FTFeeTypeRequest {

	private FTPaymentRequest(Builder builder ) {
        super( builder );
    }
    
    /**
     * Matches paymentType against two values, ignoring case; a null paymentType throws
     * NullPointerException.
     */
    public final boolean isNONSEPA() {
        return paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.Ro") ||
                paymentType.equalsIgnoreCase("ForeignCurrencyTransfersNonSepa.It");
    }

    public final boolean isUS() {
	    // Short-circuits, so a null bank country ISO throws only when isNONSEPA is true.
	    return isNONSEPA() && getBeneficiaryBankCountryIso().equalsIgnoreCase("US");
    }
    
    public final boolean isCanada() {
        return isNONSEPA() && getBeneficiaryBankCountryIso().equalsIgnoreCase("CA");
    }

    public static class Builder extends FTFeeTypeRequest.Builder {

        @Override
        public BasePaymentFeeRequest build() {
            return new FTPaymentRequest( this );
        }

    }
}
