package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An operation the profile may execute on an account.
 */
public class LoginAccountFilter implements Serializable {

    @SerializedName("OperationId")
    private Integer operationId;

    public Integer getOperationId() {
        return operationId;
    }
}
