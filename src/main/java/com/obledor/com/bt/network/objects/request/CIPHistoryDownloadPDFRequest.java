/*
 * Names one history transaction by its id so that its PDF can be fetched; the id goes out under
 * "TransactionId".
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CIPHistoryDownloadPDFRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("TransactionId")
    private String transactionId;

    /**
     * With no extended properties passed, the base RequestObject is built through its no-argument
     * constructor.
     */
    public CIPHistoryDownloadPDFRequest(String transactionId) {
        this.transactionId = transactionId;
    }
}
