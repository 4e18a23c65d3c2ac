/*
 * Copies one message out of the response item into flat fields, after the base constructor has
 * received the whole response. Callers then read each field through its own getter.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * One message: id, type, subject, text (HTML) and creation date (server format).
 */
public class MessageDetailsOutput extends BaseOutput {

    /**
     * This field and the four below stay null when the response or its result is null, so every
     * getter can return null.
     */
    private String messageID;
    private Integer messageTypeID;
    private String subject;
    private String message;
    private String creationDate;

    public MessageDetailsOutput(ResponseMessage response) {
        super(response);
        // Unlike the other outputs here, the result is itself the message item, so its fields are
        // read directly and no extended properties are copied.
        if (response != null && response.getResult() != null) {
            // Taken once into a local so that the five copies below read from the same item.
            MessageItem item = response.getResult();
            this.messageID = item.getMessageID();
            this.messageTypeID = item.getMessageTypeID();
            this.subject = item.getSubject();
            this.message = item.getMessage();
            // Kept as the server's string and not parsed, so any formatting or date comparison is
            // left to the caller.
            this.creationDate = item.getCreationDate();
        }
    }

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

    /**
     * Includes the whole message body, so the printed text can be long.
     */
    @Override
    public String toString() {
        return "MessageDetailsOutput{" +
                "messageID='" + messageID + '\'' +
                ", messageTypeID=" + messageTypeID +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", creationDate='" + creationDate + '\'' +
                '}';
    }
}
