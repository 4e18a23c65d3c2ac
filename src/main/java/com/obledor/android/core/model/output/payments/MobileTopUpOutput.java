/*
 * Wraps a mobile top-up answer: the transaction base constructor gets the whole response, and the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.payments;

import com.obledor.android.core.model.network.response.payments.ResponseMobileTopup;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of a mobile phone top-up.
 */
public class MobileTopUpOutput extends BaseTransactionOutput {

    public MobileTopUpOutput(ResponseMobileTopup response) {
        super(response);
        // A null response or result skips the copy and leaves the properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
