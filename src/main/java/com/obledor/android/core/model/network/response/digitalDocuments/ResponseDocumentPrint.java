package com.obledor.android.core.model.network.response.digitalDocuments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseDocumentPrint extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7761795803853361665L;

    @SerializedName("Result")
    private ResponseDocumentPrintResult result;

    public ResponseDocumentPrint(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseDocumentPrintResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseDocumentPrintResult getResult() {
        return result;
    }

    public void setResult(ResponseDocumentPrintResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseDocumentPrint{" +
                "result=" + result +
                '}';
    }

    public static class ResponseDocumentPrintResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 3774345604856487278L;

        public ResponseDocumentPrintResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
