/*
 * Asks for the fee of a CIP inquiry, given the customer identifier, a count of requests and an
 * account number; the constructor calls super(null), so no extended properties are set.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CIPOnlineNewRequestFeeRequest extends RequestObject {
    @Expose
    @SerializedName("CIF")
    private String cif;

    /**
     * Primitive int, so 0 or a negative count is sent unchanged; nothing here checks it.
     */
    @Expose
    @SerializedName("ReqCount")
    private int reqCount;

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    public CIPOnlineNewRequestFeeRequest(String cif, int reqCount, String accountNumber) {
        super(null);
        this.cif = cif;
        this.reqCount = reqCount;
        this.accountNumber = accountNumber;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public int getReqCount() {
        return reqCount;
    }

    public void setReqCount(int reqCount) {
        this.reqCount = reqCount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
