package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseGenericTransactions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 849228723263398432L;

    @SerializedName("Result")
    private ResponseGenericTransactionsResult result;

    public ResponseGenericTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransactions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseGenericTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -3974715273358153820L;

        public ResponseGenericTransactionsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
