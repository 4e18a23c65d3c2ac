/*
 * Records the status and the start and end times of a deletion call as the raw strings found under
 * "status", "executionStart" and "executionEnd". It has the same shape as the link and
 * transactions Header classes but is a separate type, so a value of one cannot be assigned to a
 * field of another. DeleteConsentsResult uses this one.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.unlink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Header implements Serializable {

    private static final long serialVersionUID = 7433809445113182925L;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("executionStart")
    @Expose
    private String executionStart;
    @SerializedName("executionEnd")
    @Expose
    private String executionEnd;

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
