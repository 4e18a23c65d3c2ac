/*
 * Carries one mailbox message that Gson fills from JSON. Only the read flag can change afterwards,
 * through setIsRead; every other value stays as parsed.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message of the customer's mailbox.
 */
public class MessageItem implements Serializable {

    @SerializedName("MessageID")
    private String messageID;

    @SerializedName("MessageTypeID")
    private Integer messageTypeID;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("Message")
    private String message;

    @SerializedName("CreationDate")
    private String creationDate;

    /**
     * Boolean rather than boolean, so it is null when the JSON omits the key, and unboxing it in a
     * condition then throws NullPointerException.
     */
    @SerializedName("IsRead")
    private Boolean isRead;

    /**
     * Number of messages of the whole list, which each item of a page repeats.
     */
    @SerializedName("TotalCount")
    private Integer totalCount;

    public String getMessageID() {
        return messageID;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * Changes only this object's flag; no request is sent from here.
     */
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }
}
