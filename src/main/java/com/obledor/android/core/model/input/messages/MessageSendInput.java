/*
 * Holds the subject, body, message type and related message id beside the BaseInput fields; the
 * constructor sets all four once and getters read them.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * New message or reply: subject, text, message type and, for a reply, the id of the message it
 * answers.
 */
public class MessageSendInput extends BaseInput {

    private String subject;
    private String message;
    private Integer messageType;
    /**
     * Nothing here ties relatedMessageId to messageType; the constructor stores whatever pair it
     * gets, null included.
     */
    private String relatedMessageId;

    /**
     * subject comes before message and both are Strings, so passing them the other way round still
     * compiles.
     */
    public MessageSendInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String subject, String message, Integer messageType, String relatedMessageId) {
        super(componentTag, extendedProperties);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    /**
     * Prints all four own fields, quoting subject, message and relatedMessageId; a message with no
     * related id shows relatedMessageId='null'.
     */
    @Override
    public String toString() {
        return "MessageSendInput{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
