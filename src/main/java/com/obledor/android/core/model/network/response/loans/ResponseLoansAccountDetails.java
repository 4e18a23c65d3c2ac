package com.obledor.android.core.model.network.response.loans;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLoansAccountDetails extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -692231750176891726L;

    @SerializedName("Result")
    private ResponseCreditAccountDetailsResult result;

    public ResponseLoansAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCreditAccountDetailsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCreditAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCreditAccountDetailsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLoansAccountDetails{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCreditAccountDetailsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5496354740293821783L;

        public ResponseCreditAccountDetailsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
