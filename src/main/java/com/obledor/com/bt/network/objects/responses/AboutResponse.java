/*
 * Response whose "Result" is a single string, carried alongside the shared fields of
 * ResponseObject.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private String result;

    /**
     * Hands every shared field to the superclass and leaves result untouched; result is filled
     * only when Gson reads a "Result" key and stays null otherwise.
     */
    public AboutResponse(ErrorObj errorObj, List<ApiMessages> message, MetaInfoObj metainfo, String responseId, String serverId, ProgressObj progressObj, Boolean success, String traceId) {
        super(errorObj, message, metainfo, responseId, serverId, progressObj, success,traceId);
    }

    public String getResult() {
        return result;
    }
}
