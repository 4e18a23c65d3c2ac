package com.obledor.android.core.model.network.response.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseSendSmsToken extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -8227869654079334468L;

    @SerializedName("Result")
    private ResponseSendSmsTokenResult result;

    public ResponseSendSmsToken(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSendSmsTokenResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSendSmsTokenResult getResult() {
        return result;
    }

    public void setResult(ResponseSendSmsTokenResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSendSmsToken{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSendSmsTokenResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6586564531012536781L;

        public ResponseSendSmsTokenResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
