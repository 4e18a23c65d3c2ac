package com.obledor.android.core.model.network.response.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseLatestUpdateNotes extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2183734921572176526L;

    @SerializedName("Result")
    private ResponseLatestUpdateNotesResult result;

    public ResponseLatestUpdateNotes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLatestUpdateNotesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLatestUpdateNotesResult getResult() {
        return result;
    }

    public void setResult(ResponseLatestUpdateNotesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLatestUpdateNotes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLatestUpdateNotesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5089283230404476274L;

        public ResponseLatestUpdateNotesResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
