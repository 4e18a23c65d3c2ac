/*
 * Wraps the payment options answer: the base constructor gets the full response, and only the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.cardPaymentOptions.ResponseCardPaymentOptions;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Payment options a credit card can be set to.
 */
public class CardPaymentOptionOutput extends BaseOutput {

    public CardPaymentOptionOutput(ResponseCardPaymentOptions response) {
        super(response);
        // A null response or result skips the copy and leaves the properties unset rather than
        // failing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
