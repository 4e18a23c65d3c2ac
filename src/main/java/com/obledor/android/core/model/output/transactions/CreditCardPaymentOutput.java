/*
 * Fills the base transaction fields from the payment response, then adds the result's extended
 * properties, but only when the response has a result.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;

/**
 * Outcome of a credit card payment.
 */
public class CreditCardPaymentOutput extends BaseTransactionOutput {

    public CreditCardPaymentOutput(ResponseCreditCardPayment response) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
