package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLogin extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2709193023754992149L;

    @SerializedName("Result")
    private ResponseLoginResult result;

    public ResponseLogin(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoginResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoginResult getResult() {
        return result;
    }

    public void setResult(ResponseLoginResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLogin{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLoginResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 7678729272236565886L;

        public ResponseLoginResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
