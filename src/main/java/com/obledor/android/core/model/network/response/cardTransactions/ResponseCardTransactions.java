package com.obledor.android.core.model.network.response.cardTransactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseCardTransactions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -9135529422315497280L;

    @SerializedName("Result")
    private ResponseCardTransactionsResult result;

    public ResponseCardTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCardTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCardTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardTransactions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCardTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 8284043692140774333L;

        public ResponseCardTransactionsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
