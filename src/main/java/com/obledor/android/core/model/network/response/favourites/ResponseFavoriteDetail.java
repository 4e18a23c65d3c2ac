package com.obledor.android.core.model.network.response.favourites;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseFavoriteDetail extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -901322819835937842L;

    @SerializedName("Result")
    private ResponseFavoriteDetailResult result;

    public ResponseFavoriteDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseFavoriteDetailResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseFavoriteDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseFavoriteDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseFavoriteDetail{" +
                "result=" + result +
                '}';
    }

    public static class ResponseFavoriteDetailResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 473611020877166672L;

        public ResponseFavoriteDetailResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
