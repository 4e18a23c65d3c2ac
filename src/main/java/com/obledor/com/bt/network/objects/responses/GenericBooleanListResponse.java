/*
 * Reply whose "Result" is a plain JSON array of booleans, read alongside the shared envelope that
 * ResponseObject keeps.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenericBooleanListResponse extends ResponseObject implements Serializable {

    /**
     * This field is filled only by deserialization, because the constructor neither takes nor sets
     * it, so a response built in code returns null from getResult. The elements are boxed
     * Booleans, so a JSON null entry stays null in the list.
     */
    @SerializedName("Result")
    private List<Boolean> result;

    public GenericBooleanListResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
    }

    public List<Boolean> getResult() {
        return result;
    }
}
