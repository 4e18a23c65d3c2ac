/*
 * Holds a list of Account objects together with four strings, psuid, consentId, nonce and
 * sessionID, that Gson reads and writes under the keys shown. Accounts can be replaced as a whole
 * through setAccounts or appended one at a time through addAccount, which creates the list on
 * first use. Unlike the request classes it extends nothing and only implements Serializable.
 */
package com.obledor.com.bt.network.objects.request.addmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {
    private static final long serialVersionUID = 4556228448871629907L;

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

    /**
     * Creates an ArrayList when accounts is null, for example after Gson read JSON with no
     * "accounts" key; duplicates and null are appended as given. After setAccounts, additions go
     * into the caller's own list, so a list from List.of or Arrays.asList makes add throw
     * UnsupportedOperationException.
     */
    public void addAccount(Account account) {
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        accounts.add(account);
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
