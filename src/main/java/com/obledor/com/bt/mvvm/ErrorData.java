package com.obledor.com.bt.mvvm;

/**
 * A failure posted by a view model: the tag of the call that failed and the message to show.
 */
public class ErrorData {
    private final String tag;
    private final String errorMessage;

    public ErrorData(String tag, String errorMessage) {
        this.tag = tag;
        this.errorMessage = errorMessage;
    }

    public String getTag() {
        return tag;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
