package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseOperationsList extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 8641998147827465333L;

    @SerializedName("Result")
    private ResponseOperationHistoricResult result;

    public ResponseOperationsList(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseOperationHistoricResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseOperationHistoricResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationHistoricResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationsList{" +
                "result=" + result +
                '}';
    }

    public static class ResponseOperationHistoricResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 2928453759476875014L;

        public ResponseOperationHistoricResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
