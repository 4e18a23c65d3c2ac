/*
 * Maps a reply whose "Result" is a single integer value, read through getResult() after the
 * envelope values are handled by ResponseObject.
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

public class InstantPaymentLimitResponse extends ResponseObject {

    /**
     * Primitive int, not set by the constructor: when "Result" is missing from the JSON this reads
     * 0, which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("Result")
    private int result;

    public InstantPaymentLimitResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String errorMessage) {
        super(error, apiMessages, metaInfo, requestId, sessionToken, progress, success, errorMessage);
    }

    public int getResult() {
        return result;
    }


}
