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

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("IsRead")
    private Boolean isRead;

    public String getMessageID() {
        return messageID;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public String getSubject() {
        return subject;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }
}
