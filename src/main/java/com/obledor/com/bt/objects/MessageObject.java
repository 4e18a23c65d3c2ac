/*
 * Carries a message typed as success, warning or error, given either as text from a service or as
 * an int for an internal message. Which constructor runs decides what isToDisplayInternalMessage
 * reports.
 */
package com.obledor.com.bt.objects;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageObject implements Serializable {

    public static final int MESSAGE_SUCCESS = 0;
    public static final int MESSAGE_WARNING = 1;
    public static final int MESSAGE_ERROR = 2;

    private String serviceMessage;
    /**
     * Stays -1 when the object is built from a service string.
     */
    private int internalMessage = -1;
    private int typeMessage;
    boolean haveInternalMessage;

    public MessageObject(int typeMessage, String serviceMessage) {
        this.serviceMessage = serviceMessage;
        this.typeMessage = typeMessage;
        this.haveInternalMessage = false;
    }

    /**
     * A null second argument picks the String constructor, because an int cannot be null.
     */
    public MessageObject(int typeMessage, int internalMessage) {
        this.internalMessage = internalMessage;
        this.typeMessage = typeMessage;
        this.haveInternalMessage = true;
    }

    public String getServiceMessage() {
        // Returns "" for both null and empty, so callers never get null here.
        return TextUtils.isEmpty(serviceMessage) ? "" : serviceMessage;
    }

    public int getTypeMessage() {
        return typeMessage;
    }

    public int getInternalMessage() {
        return internalMessage;
    }

    public boolean isToDisplayInternalMessage() {
        return haveInternalMessage;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeMessage {
    }
}
