/*
 * Reads a service availability reply whose Result is a bare string, with the envelope handled by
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

public class ServiceAvailableResponse extends ResponseObject {


    /**
     * Gson's string adapter turns a JSON number or boolean into its text, but an object or array
     * here fails decoding.
     */
    @SerializedName("Result")
    @Expose
    private String result;

    /**
     * Result is left null here and is set only by Gson.
     */
    public ServiceAvailableResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String reference, String message, ProgressObj progress, Boolean success , String total) {
        super(error, messages, meta, reference, message, progress, success, total);
    }

    public String getResult() {
        return result;
    }
}
