/*
 * Turns a generic answer into a cancellation outcome by keeping the response's Boolean result. The
 * rest of the response goes to the transaction base constructor.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Outcome of a card cancellation, with whether it went through.
 */
public class CardCancellationOutput extends BaseTransactionOutput {

    /**
     * Stays null when the response was null, and otherwise holds whatever the server sent, which
     * may be null too, so callers should not unbox it directly.
     */
    private Boolean result;

    public CardCancellationOutput(ResponseGeneric response) {
        super(response);
        if (response != null) {
            this.result = response.getResult();
        }
    }

    public Boolean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CardCancellationOutput{" +
                "result=" + result +
                '}';
    }
}
