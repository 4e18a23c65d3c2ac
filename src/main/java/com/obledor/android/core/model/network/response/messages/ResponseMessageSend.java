package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseMessageSend extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -1207978521629081296L;

    @SerializedName("Result")
    private ResponseMessageSendResult result;

    public ResponseMessageSend(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessageSendResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessageSendResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageSendResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMessageSend{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessageSendResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1325851126465587797L;

        public ResponseMessageSendResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
