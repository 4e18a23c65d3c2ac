/*
 * Wraps the ResponseObject envelope around a single boolean "Result". Unlike the other responses,
 * the constructor takes the value directly, and a setter lets callers overwrite it later.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BooleanResponse extends ResponseObject {

    @SerializedName("Result")
    private boolean result;

    public BooleanResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId, boolean value) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
        result = value;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean value) {
        this.result = value;
    }
}
