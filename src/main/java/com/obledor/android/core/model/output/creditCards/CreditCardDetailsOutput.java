/*
 * Wraps a card account detail answer: the full response goes to the base constructor, and the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Details of a credit card account.
 */
public class CreditCardDetailsOutput extends BaseOutput {

    public CreditCardDetailsOutput(ResponseCardAccountDetail response) {
        super(response);
        // A null response or result skips the copy instead of failing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
