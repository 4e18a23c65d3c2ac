/*
 * Gives MessagesGenericResponse a second type and one extra getter that returns the parsed Item
 * string. Callers expecting base64 content can then read it without touching the nested object. It
 * adds no fields and no parsing, and its constructor passes all nine arguments to the superclass
 * unchanged.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;

import java.io.Serializable;
import java.util.List;

public class MessagesResponseBase64 extends MessagesGenericResponse implements Serializable {

    public MessagesResponseBase64(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String logErrorId, String logId, ProgressObj progressObj, Boolean success, String userExtraInfo, MessagesResponseResult messagesResponseResult) {
        super(errorObj, apiMessages, metaInfoObj, logErrorId, logId, progressObj, success, userExtraInfo, messagesResponseResult);
    }

    /**
     * Returns Item from the Result the superclass reads, without decoding it. Throws
     * NullPointerException when Result is null.
     */
    public String getBase64Result() {
        return getResult().Item;
    }
}
