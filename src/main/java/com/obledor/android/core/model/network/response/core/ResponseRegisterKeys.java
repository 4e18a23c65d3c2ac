/*
 * Models the reply to a key registration call. Apart from the envelope, the reply carries almost
 * nothing. The base carries the error, messages, success flag and meta info. "Result" maps to a
 * nested type with no fields beyond the extended properties handled by its base.
 */
package com.obledor.android.core.model.network.response.core;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the registration of the app keys.
 */
public class ResponseRegisterKeys extends ResponseObject implements Serializable {

    /**
     * Version of the serialized form. Changing it breaks reading older serialized instances.
     */
    private static final long serialVersionUID = -5784447361547502363L;

    /**
     * Read from "Result" by Gson. It is null when that key is absent or null.
     */
    @SerializedName("Result")
    private ResponseRegisterKeysResult result;

    public ResponseRegisterKeys(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseRegisterKeysResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseRegisterKeysResult getResult() {
        return result;
    }

    public void setResult(ResponseRegisterKeysResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the nested result is printed. Because the nested type declares no toString, the
        // output comes from its base class.
        return "ResponseRegisterKeys{" +
                "result=" + result +
                '}';
    }

    /**
     * This class declares no fields of its own, so Gson ignores any keys inside "Result" other
     * than those its base maps.
     */
    public static class ResponseRegisterKeysResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 2737958295170062369L;

        /**
         * Passes the extended properties straight to the base. Nothing else is stored.
         */
        public ResponseRegisterKeysResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
