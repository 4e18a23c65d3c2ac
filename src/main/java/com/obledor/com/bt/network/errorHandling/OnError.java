/*
 * Carries an error message and a tag for consumers of OnErrorReceived. The ErrorObj constructor
 * resolves its text through NetworkErrorManagement.getVisibleMessage. It then chains through the
 * single-argument constructor, so its tag is always "".
 */
package com.obledor.com.bt.network.errorHandling;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;

public class OnError implements OnErrorReceived {

    private String message;
    private String tag;

    public OnError(String errorMessage, ErrorObj errorObj) {
        // The caller's message is kept only when the ErrorObj is visible to humans. Otherwise it
        // is replaced by a generic or no-connection string.
        this(NetworkErrorManagement.getInstance().getVisibleMessage(errorMessage, errorObj));
    }

    public OnError(String errorMessage) {
        this(errorMessage, "");
    }

    public OnError(String errorMessage, String tag) {
        this.message = errorMessage;
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
