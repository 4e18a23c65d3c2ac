/*
 * Carries one message id beside the BaseInput tag and extended properties; the id is not checked
 * for null or empty.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the details of one message.
 */
public class MessageDetailsInput extends BaseInput {

    private String messageId;

    public MessageDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String messageId) {
        super(componentTag, extendedProperties);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Prints only the id in quotes; the base fields are left out.
     */
    @Override
    public String toString() {
        return "MessageDetailsInput{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
