/*
 * Wraps the answer to a pending operation's authorization. The transaction base constructor gets
 * the response, then the result's extended properties, message and item list are copied out.
 */
package com.obledor.android.core.model.output.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

/**
 * Outcome of the authorization of a pending operation: besides the transaction fields, the
 * message to show and the details of the operation as value/description items.
 */
public class ExecuteAuthorizationOutput extends BaseTransactionOutput {

    /**
     * Null when the response or result was null, so the display text has to be checked before use.
     */
    private String message;
    /**
     * The result's list is held by reference, so it is null when there was no result and never
     * replaced by an empty list.
     */
    private List<GenericItem> items;

    public ExecuteAuthorizationOutput(ResponseExecuteAuthorization response) {
        super(response);
        // All three copies depend on the same check, so either every field is filled from the
        // result or none is.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.message = response.getResult().getMessage();
            this.items = response.getResult().getItems();
        }
    }

    public String getMessage() {
        return message;
    }

    public List<GenericItem> getItems() {
        return items;
    }

    /**
     * Prints the message and the items but none of the transaction base fields.
     */
    @Override
    public String toString() {
        return "ExecuteAuthorizationOutput{" +
                "message='" + message + '\'' +
                ", items=" + items +
                '}';
    }
}
