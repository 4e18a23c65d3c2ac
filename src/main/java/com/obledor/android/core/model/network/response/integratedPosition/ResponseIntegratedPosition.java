package com.obledor.android.core.model.network.response.integratedPosition;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseIntegratedPosition extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -8197086049270421340L;

    @SerializedName("Result")
    private ResponseIntegratedPositionResult result;

    public ResponseIntegratedPosition(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseIntegratedPositionResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseIntegratedPositionResult getResult() {
        return result;
    }

    public void setResult(ResponseIntegratedPositionResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseIntegratedPosition{" +
                "result=" + result +
                '}';
    }

    public static class ResponseIntegratedPositionResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6014014304734043143L;

        public ResponseIntegratedPositionResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
