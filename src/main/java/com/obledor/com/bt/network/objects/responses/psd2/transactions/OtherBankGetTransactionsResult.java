/*
 * Holds a list of transactions under "result", next to a "header" object.
 */
package com.obledor.com.bt.network.objects.responses.psd2.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OtherBankGetTransactionsResult implements Serializable {

    /**
     * The header is parsed, but no getter exposes it.
     */
    @Expose
    @SerializedName("header")
    private Header header;
    @Expose
    @SerializedName("result")
    private List<Transaction> result;

    public List<Transaction> getResult() {
        return result;
    }
}
