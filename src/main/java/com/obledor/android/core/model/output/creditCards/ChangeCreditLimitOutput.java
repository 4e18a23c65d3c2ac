/*
 * Wraps a credit limit change answer: the transaction base constructor gets the whole response,
 * and only the result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of a credit card limit change.
 */
public class ChangeCreditLimitOutput extends BaseTransactionOutput {

    public ChangeCreditLimitOutput(ResponseChangeCreditLimit response) {
        super(response);
        // A missing response or result leaves the extended properties unset instead of throwing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
