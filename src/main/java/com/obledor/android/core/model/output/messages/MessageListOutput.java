/*
 * Wraps one page of messages: after the base constructor gets the response, the result's extended
 * properties, its item list and its total count are copied out.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * One page of messages and the total number of messages the list has.
 */
public class MessageListOutput extends BaseOutput {

    private List<MessageItem> items;
    /**
     * Taken from the server as it comes, not counted from items, so it can differ from
     * items.size().
     */
    private Integer totalResults;

    public MessageListOutput(ResponseMessages response) {
        super(response);
        // When the response or result is null, both items and totalResults stay null rather than
        // becoming an empty list or zero.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            // Stored by reference without copying, so this page is the response's own list object.
            this.items = response.getResult().getItems();
            this.totalResults = response.getResult().getTotalResults();
        }
    }

    public List<MessageItem> getItems() {
        return items;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    @Override
    public String toString() {
        return "MessageListOutput{" +
                "items=" + items +
                ", totalResults=" + totalResults +
                '}';
    }
}
