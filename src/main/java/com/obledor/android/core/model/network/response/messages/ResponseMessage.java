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

public class ResponseMessage extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 1184039604348003312L;

    @SerializedName("Result")
    private ResponseMessageResult result;

    public ResponseMessage(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessageResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessageResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMessage{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessageResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5518609326254343373L;

        public ResponseMessageResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
