package com.obledor.android.core.model.network.objects.transactionConfiguration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A credential type a transaction can be confirmed with, and whether it is asked for.
 */
public class TransactionCredential implements Serializable {

    @SerializedName("AccessCodeType")
    private Integer accessCodeType;

    @SerializedName("IsRequested")
    private boolean requested;

    public Integer getAccessCodeType() {
        return accessCodeType;
    }

    public boolean isRequested() {
        return requested;
    }
}
