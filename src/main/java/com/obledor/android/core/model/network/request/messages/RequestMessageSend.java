/*
 * Builds an outgoing message from a subject, a body, a numeric message type and the id of a
 * related message. Gson writes each under its capitalized key, and the extended properties are
 * passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestMessageSend extends RequestObject implements Serializable {

    private static final long serialVersionUID = -3415231328010487686L;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Message")
    private String message;

    /**
     * Boxed Integer, so it may be null, and this class does not define the codes it may take.
     */
    @SerializedName("MessageType")
    private Integer messageType;

    /**
     * Stored as given, null included; nothing here checks that it names an existing message.
     */
    @SerializedName("RelatedMessageId")
    private String relatedMessageId;

    /**
     * subject, message and relatedMessageId are all strings, so mixing up their order compiles.
     * Keep the order subject, message, type, related id.
     */
    public RequestMessageSend(List<ExtendedPropertie> extendedProperties, String subject, String message, Integer messageType, String relatedMessageId) {
        super(extendedProperties);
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    @Override
    public String toString() {
        return "RequestMessageSend{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
