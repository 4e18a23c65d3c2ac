package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseScheduledOrdersDetail extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 5494887268424871852L;

    @SerializedName("Result")
    private ResponseScheduledOrdersDetailResult result;

    public ResponseScheduledOrdersDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseScheduledOrdersDetailResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseScheduledOrdersDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledOrdersDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledOrdersDetail{" +
                "result=" + result +
                '}';
    }

    public static class ResponseScheduledOrdersDetailResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1225006292998333530L;

        public ResponseScheduledOrdersDetailResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
