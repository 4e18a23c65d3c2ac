/*
 * Wraps the insights call's result alongside the shared envelope fields, which the constructor
 * passes to ResponseObject. Callers read the payload through getResult and must check its runtime
 * type themselves.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The insights payload is handed on to the module as raw JSON, so it is kept untyped.
 */
public class TalviraGetInsightsResponse extends ResponseObject implements Serializable {

    /**
     * The declared type is Object, so Gson fills this field with its generic tree: maps for JSON
     * objects, lists for arrays and Double for every number. An integer 3 therefore comes back as
     * 3.0.
     */
    @Expose
    @SerializedName("Result")
    private Object result;

    public TalviraGetInsightsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Object result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    /**
     * Returns null when the Result key is absent or is JSON null.
     */
    public Object getResult() {
        return result;
    }
}
