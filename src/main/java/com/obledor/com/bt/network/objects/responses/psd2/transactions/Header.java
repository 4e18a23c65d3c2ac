/*
 * Holds the status and the execution start and end strings of a transactions call, read from
 * "status", "executionStart" and "executionEnd" and kept unparsed. Its serialVersionUID differs
 * from those of the two other Header classes because Java serialization versions each class
 * separately.
 */
package com.obledor.com.bt.network.objects.responses.psd2.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Header implements Serializable {

    private static final long serialVersionUID = 624989582164121168L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("executionStart")
    @Expose
    private String executionStart;
    @SerializedName("executionEnd")
    @Expose
    private String executionEnd;

    /**
     * Leaves every field null, and a JSON body fills only the keys it contains.
     */
    public Header() {
    }

    public Header(String status, String executionStart, String executionEnd) {
        this.status = status;
        this.executionStart = executionStart;
        this.executionEnd = executionEnd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExecutionStart() {
        return executionStart;
    }

    public void setExecutionStart(String executionStart) {
        this.executionStart = executionStart;
    }

    public String getExecutionEnd() {
        return executionEnd;
    }

    public void setExecutionEnd(String executionEnd) {
        this.executionEnd = executionEnd;
    }

}
