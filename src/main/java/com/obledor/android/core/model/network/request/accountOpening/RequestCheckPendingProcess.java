/*
 * Wraps a single customer id, sent under the JSON key customerId, as a request body whose extended
 * properties are handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCheckPendingProcess extends RequestObject implements Serializable {
    private static final long serialVersionUID = 657446560099847633L;
    @SerializedName("customerId")
    private String customerId;



    public RequestCheckPendingProcess(List<ExtendedPropertie> extendedProperties, String customerId) {
        super(extendedProperties);
        this.customerId = customerId;
    }

    /**
     * Exposes the serialization version constant statically, so it can be read without an
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        // Prints the id in single quotes inside braces, for example {customerId='42'}, or
        // {customerId='null'} when unset.
        return
                "{" +
                        "customerId='" + customerId + '\'' +
                        "}";
    }
}
