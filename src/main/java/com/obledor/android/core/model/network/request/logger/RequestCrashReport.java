/*
 * Holds a crash report payload that Gson turns into JSON with the keys "Context" and "DataBlob".
 * Both values come in through the constructor or the setters and are stored as given, with no
 * check or encoding done here.
 */
package com.obledor.android.core.model.network.request.logger;

import com.obledor.android.core.model.network.objects.logger.LoggerContext;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Crash report: the device context and, as Base64 text, the zipped log files.
 */
public class RequestCrashReport extends RequestObject implements Serializable {

    private static final long serialVersionUID = -6136063163231806888L;

    @SerializedName("Context")
    private LoggerContext context;

    @SerializedName("DataBlob")
    private String dataBlob;

    /**
     * Like RequestLog, this relies on RequestObject's no-argument constructor, so this class sets
     * no extended properties.
     */
    public RequestCrashReport(LoggerContext context, String dataBlob) {
        this.context = context;
        this.dataBlob = dataBlob;
    }

    public LoggerContext getContext() {
        return context;
    }

    public String getDataBlob() {
        return dataBlob;
    }

    public void setContext(LoggerContext context) {
        this.context = context;
    }

    public void setDataBlob(String dataBlob) {
        this.dataBlob = dataBlob;
    }

    /**
     * Prints the whole blob, so the text grows with the size of the zipped logs it carries.
     */
    @Override
    public String toString() {
        return "RequestCrashReport{" +
                "context=" + context +
                ", dataBlob='" + dataBlob + '\'' +
                '}';
    }
}
