package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseMessages extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -379570260740091181L;

    @SerializedName("Result")
    private ResponseMessagesResult result;

    public ResponseMessages(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessagesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseMessages{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessagesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 7721128858580969371L;

        public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
