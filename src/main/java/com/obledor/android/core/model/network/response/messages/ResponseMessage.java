/*
 * Holds the answer for a single message. The envelope goes to ResponseObject, and the JSON key
 * "Result" is read straight into a MessageItem with no wrapper result class. getResult() therefore
 * returns the message itself, or null when the key is missing.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One message.
 */
public class ResponseMessage extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 1184039604348003312L;

    /**
     * Unlike the other answers here, Result maps directly onto MessageItem, so the JSON under
     * Result must have MessageItem's shape.
     */
    @SerializedName("Result")
    private MessageItem result;

    /**
     * Stores the MessageItem as passed, without a copy or a null check.
     */
    public ResponseMessage(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, MessageItem result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public MessageItem getResult() {
        return result;
    }

    public void setResult(MessageItem result) {
        this.result = result;
    }

    /**
     * Delegates to MessageItem.toString(); a null message prints as result=null.
     */
    @Override
    public String toString() {
        return "ResponseMessage{" +
                "result=" + result +
                '}';
    }
}
