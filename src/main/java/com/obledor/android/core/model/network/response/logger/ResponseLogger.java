package com.obledor.android.core.model.network.response.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the crash report endpoint: "Success" is the text "true" when the report was stored.
 */
public class ResponseLogger implements Serializable {

    private static final long serialVersionUID = 6759691161798225474L;

    @SerializedName("Success")
    private String success;

    public ResponseLogger(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "ResponseLogger{" +
                "success='" + success + '\'' +
                '}';
    }
}
