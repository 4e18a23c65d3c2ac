package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared by OtherBankGetBanksResult and BanksSkills under the "<Header>k__BackingField" key.
 */
public class Header implements Serializable
{
    /**
     * Fixed so Java-serialized instances still read back after compatible field changes; changing
     * it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -1380164594765739299L;

    /**
     * Both execution times stay as raw strings; nothing here parses them, so their format is
     * whatever the server sends.
     */
    @SerializedName("executionEnd")
    @Expose
    private String executionEnd;
    @SerializedName("executionStart")
    @Expose
    private String executionStart;
    /**
     * Free text with no set of allowed values checked here; null when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * Gets status
     *
     * @return value of status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Set status
     *
     * @param status Value to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets new status
     *
     * @param status New value of status
     * @return Header for chaining
     */
    public Header withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Gets executionStart
     *
     * @return value of executionStart
     */
    public String getExecutionStart() {
        return executionStart;
    }

    /**
     * Set executionStart
     *
     * @param executionStart Value to set
     */
    public void setExecutionStart(String executionStart) {
        this.executionStart = executionStart;
    }

    /**
     * Sets new executionStart
     *
     * @param executionStart New value of executionStart
     * @return Header for chaining
     */
    public Header withExecutionStart(String executionStart) {
        this.executionStart = executionStart;
        return this;
    }

    /**
     * Gets executionEnd
     *
     * @return value of executionEnd
     */
    public String getExecutionEnd() {
        return executionEnd;
    }

    /**
     * Set executionEnd
     *
     * @param executionEnd Value to set
     */
    public void setExecutionEnd(String executionEnd) {
        this.executionEnd = executionEnd;
    }

    /**
     * Sets new executionEnd
     *
     * @param executionEnd New value of executionEnd
     * @return Header for chaining
     */
    public Header withExecutionEnd(String executionEnd) {
        this.executionEnd = executionEnd;
        return this;
    }
    
}
