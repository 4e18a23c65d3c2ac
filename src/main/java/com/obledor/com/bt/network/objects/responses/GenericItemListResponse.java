/*
 * Pairs the ResponseObject envelope with a GenericItemListResult under the JSON key "Result". It
 * is also built by GenericPaymentItemResponse, which copies its own envelope into a new instance
 * of this class.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericItemListResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private GenericItemListResult result;

    /**
     * Forwards the eight envelope values to the superclass and stores `result` unchanged, null
     * included.
     */
    public GenericItemListResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, GenericItemListResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public GenericItemListResult getResult() {
        return result;
    }

    public void setResult(GenericItemListResult result) {
        this.result = result;
    }
}
