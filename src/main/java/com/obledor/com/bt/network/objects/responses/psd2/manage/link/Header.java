/*
 * Carries the status and the start and end times of one execution, as strings under the keys
 * "status", "executionStart" and "executionEnd". No parsing or ordering check is done, so an end
 * earlier than the start passes through unchanged. ConsentsResult resolves Header to this class
 * through its shared package, and classes of the same shape exist in the unlink and transactions
 * packages.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Header implements Serializable {

    private static final long serialVersionUID = -7927372932109816736L;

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
