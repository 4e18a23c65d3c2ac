/*
 * Wraps the answer to a payment option change: the transaction base constructor receives the whole
 * response, and the result's extended properties are copied on top.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.changeCardPaymentOptions.ResponseChangeCardPaymentOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of a change of a credit card's payment options.
 */
public class ChangeCardPaymentOptionsOutput extends BaseTransactionOutput {

    public ChangeCardPaymentOptionsOutput(ResponseChangeCardPaymentOptions response) {
        super(response);
        // Without a response or a result the extended properties stay unset, and no exception is
        // raised.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
