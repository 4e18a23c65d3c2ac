/*
 * Wraps a single Log object as the body of a request, so Gson writes it under the JSON key "Log"
 * next to whatever RequestObject contributes.
 */
package com.obledor.android.core.model.network.request.log;

import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestLog extends RequestObject implements Serializable {

    private static final long serialVersionUID = 366762316540335442L;

    @SerializedName("Log")
    private Log log;

    /**
     * Uses RequestObject's no-argument constructor, unlike most request classes here, so this
     * class passes in no extended properties.
     */
    public RequestLog(Log log) {
        this.log = log;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log log) {
        this.log = log;
    }

    @Override
    public String toString() {
        return "RequestLog{" +
                "log=" + log +
                '}';
    }
}
