package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponsePaymentEntities extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -4947731316223741052L;

    @SerializedName("Result")
    private ResponsePaymentEntitiesResult result;

    public ResponsePaymentEntities(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntities{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePaymentEntitiesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 9019020132570401616L;

        public ResponsePaymentEntitiesResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
