/*
 * Holds the id of one message as a String beside the BaseInput fields; it is set once and read
 * through its getter.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Deletes one message.
 */
public class MessageDeleteInput extends BaseInput {

    private String messageId;

    public MessageDeleteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String messageId) {
        super(componentTag, extendedProperties);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The output has just the message id, for example MessageDeleteInput{messageId='m1'}.
     */
    @Override
    public String toString() {
        return "MessageDeleteInput{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
