/*
 * Maps answers whose "Result" is a single JSON boolean, read into a nullable Boolean. A body
 * without "Result" leaves it null.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the calls that only report whether the operation went through: "Result" holds
 * that flag.
 */
public class ResponseGeneric extends ResponseObject implements Serializable {

    /**
     * Serialization version id; changing it breaks loading of older serialized copies.
     */
    private static final long serialVersionUID = -1537750902519072057L;

    /**
     * Unlike getRefreshAccounts in ResponseObject, no default is applied, so unboxing a null
     * result throws NullPointerException.
     */
    @SerializedName("Result")
    private Boolean result;

    public ResponseGeneric(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, Boolean result) {
        // Envelope values are passed, in the order they are listed, to the five-argument base
        // constructor.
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
        // Prints only the flag, for example result=true or result=null.
        return "ResponseGeneric{" +
                "result=" + result +
                '}';
    }
}
