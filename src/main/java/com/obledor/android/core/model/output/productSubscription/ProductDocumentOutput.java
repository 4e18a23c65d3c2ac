/*
 * Holds only a Boolean outcome, with no response, error or headers, for the step that adds a
 * document to a subscription.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether a document could be added to a subscription process.
 */
public class ProductDocumentOutput extends BaseOutput {

    private Boolean operationResult;

    /**
     * Sets no base fields. The flag can be null, which is neither success nor failure.
     */
    public ProductDocumentOutput(Boolean operationResult) {
        this.operationResult = operationResult;
    }

    public Boolean getOperationResult() {
        return operationResult;
    }

    @Override
    public String toString() {
        return "ProductDocumentOutput{" +
                "operationResult=" + operationResult +
                '}';
    }
}
