/*
 * Wraps the message types answer: the base constructor gets the response, then the result's
 * extended properties and its list of types are copied out.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Types a message can have.
 */
public class MessagesTypesOutput extends BaseOutput {

    /**
     * Null when the response or result was null, so it is not an empty list in that case.
     */
    private List<ItemMessagesTypes> itemsMessagesTypes;

    public MessagesTypesOutput(ResponseMessagesTypes response) {
        super(response);
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            // The result's list is stored by reference, with no copy and no filtering.
            this.itemsMessagesTypes = response.getResult().getItemsMessagesTypes();
        }
    }

    public List<ItemMessagesTypes> getItemsMessagesTypes() {
        return itemsMessagesTypes;
    }

    @Override
    public String toString() {
        return "MessagesTypesOutput{" +
                "itemsMessagesTypes=" + itemsMessagesTypes +
                '}';
    }
}
