/*
 * Models a reply whose "Result" is a bare JSON boolean rather than an object. Unlike the other
 * envelopes, it has no nested result type and no extended properties. The status fields come from
 * the base.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the account personalization was saved.
 */
public class ResponseAccountPersonalization extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. Changing it breaks reading older instances.
     */
    private static final long serialVersionUID = -4545934032536486848L;

    /**
     * Boxed Boolean: a missing or null "Result" leaves it null. Unboxing it, as in if
     * (getResult()), then throws a NullPointerException. Boolean.TRUE.equals(getResult()) treats
     * null as false.
     */
    @SerializedName("Result")
    private Boolean result;

    public ResponseAccountPersonalization(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, Boolean result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints true, false or null for the result and omits the inherited status fields.
        return "ResponseAccountPersonalization{" +
                "result=" + result +
                '}';
    }
}
