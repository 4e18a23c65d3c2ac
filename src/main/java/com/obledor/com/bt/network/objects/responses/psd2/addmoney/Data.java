/*
 * Carries the Data node of a MissingStep: a list of Account entries plus the psuid, consentId,
 * nonce and sessionID strings. Each is mapped from a camel-case or lowercase JSON key and read
 * through plain getters and setters. It implements Serializable, so writing it out also needs each
 * Account element to be serializable.
 */
package com.obledor.com.bt.network.objects.responses.psd2.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    private static final long serialVersionUID = -3206606708320325171L;
    /**
     * setAccounts keeps the caller's list rather than copying it. Later edits to that list show
     * through getAccounts, and a missing key leaves it null.
     */
    @SerializedName("accounts")
    @Expose
    private List<Account> accounts;

    @SerializedName("psuid")
    @Expose
    private String psuid;

    @SerializedName("consentId")
    @Expose
    private String consentId;

    @SerializedName("nonce")
    @Expose
    private String nonce;

    @SerializedName("sessionID")
    @Expose
    private String sessionID;

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public String getPsuid() {
        return psuid;
    }

    public void setPsuid(String psuid) {
        this.psuid = psuid;
    }

    public String getConsentId() {
        return consentId;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
