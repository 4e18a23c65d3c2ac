/*
 * Identifies one message by its id, sent under "MessageId", with the extended properties passed to
 * RequestObject.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestMessage extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6200402177103483361L;

    /**
     * Kept as a String, so the id is passed through as text with no parsing or check here.
     */
    @SerializedName("MessageId")
    private String messageId;

    public RequestMessage(List<ExtendedPropertie> extendedProperties, String messageId) {
        super(extendedProperties);
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Prints only the id; the inherited extended properties are not shown.
     */
    @Override
    public String toString() {
        return "RequestMessage{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
