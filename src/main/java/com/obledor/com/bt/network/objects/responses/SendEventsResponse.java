/*
 * Wraps the reply to sending events, keeping its Result untyped. Gson decodes an Object field by
 * JSON shape: objects become maps, arrays become lists and numbers become Double, so callers must
 * check the runtime type before casting.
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

public class SendEventsResponse extends ResponseObject implements Serializable {

    @SerializedName("Result")
    @Expose
    private Object result;

    /**
     * Passes eight envelope values to the base by position and stores result as given.
     */
    public SendEventsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String reference, String message, ProgressObj progress, Boolean success, String total, Object result) {
        super(error, messages, meta, reference, message, progress, success, total);
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

}
