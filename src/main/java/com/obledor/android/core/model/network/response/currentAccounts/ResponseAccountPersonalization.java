package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseAccountPersonalization extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -4545934032536486848L;

    @SerializedName("Result")
    private ResponseAccountPersonalizationResult result;

    public ResponseAccountPersonalization(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAccountPersonalizationResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAccountPersonalizationResult getResult() {
        return result;
    }

    public void setResult(ResponseAccountPersonalizationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAccountPersonalization{" +
                "result=" + result +
                '}';
    }

    public static class ResponseAccountPersonalizationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 3844011910891848845L;

        public ResponseAccountPersonalizationResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
