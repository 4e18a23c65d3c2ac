/*
 * Response envelope for creating an aggregation session. The eight common fields go to
 * ResponseObject unchanged and in the same order, and the "Result" payload holds only a URL. Gson
 * sets result from JSON, and the constructor lets code build a response directly.
 */
package com.obledor.com.bt.network.objects.responses.psd2.aggregation.session;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateSessionAuthResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public CreateSessionAuthResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Static nested, so it can be created without an outer response instance. getUrl returns null
     * when "Url" is absent.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
