package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseProductAbort extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -554266170320743086L;

    @SerializedName("Result")
    private ResponseProductAbortResult result;

    public ResponseProductAbort(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductAbortResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseProductAbortResult getResult() {
        return result;
    }

    public void setResult(ResponseProductAbortResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductAbort{" +
                "result=" + result +
                '}';
    }

    public static class ResponseProductAbortResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -8784387883278069695L;

        public ResponseProductAbortResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
