/*
 * Carries the shared ResponseObject fields for a reply whose Result payload is kept untyped.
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

public class ClearInteractionContextResponse extends ResponseObject {

    /**
     * Typed as Object, so Gson turns whatever JSON sits under Result into a Map, List, String,
     * Double or Boolean. The constructor never sets it, so it is non-null only after deserializing
     * a reply that has a non-null Result.
     */
    @SerializedName("Result")
    @Expose
    private Object result;

    public ClearInteractionContextResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                                     String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                                     String requestLabel) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
    }

    public Object getResult() {
        return result;
    }

}
