/*
 * Wraps the cancellation reasons answer: the base constructor gets the full response, and only the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.cardCancellation.ResponseCardCancellationReasons;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Reasons a card can be cancelled for.
 */
public class CardCancellationReasonsOutput extends BaseOutput {

    public CardCancellationReasonsOutput(ResponseCardCancellationReasons response) {
        super(response);
        // A null response or result skips the copy and leaves the properties unset rather than
        // failing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
