/*
 * Holds the logout answer. The envelope goes to ResponseObject, and the JSON key "Result" fills a
 * ResponseLogoutResult that declares no fields of its own and passes its extended properties to
 * ResponseResultObject. The outcome data is therefore only in the envelope and in those extended
 * properties.
 */
package com.obledor.android.core.model.network.response.logout;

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
 * Answer to the logout.
 */
public class ResponseLogout extends ResponseObject implements Serializable {

    /**
     * Serialization version for the outer answer. Changing it breaks reading back stored copies.
     */
    private static final long serialVersionUID = 1861146639716951545L;

    /**
     * Gson reads the "Result" object into this field; a missing key leaves it null.
     */
    @SerializedName("Result")
    private ResponseLogoutResult result;

    public ResponseLogout(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLogoutResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLogoutResult getResult() {
        return result;
    }

    public void setResult(ResponseLogoutResult result) {
        this.result = result;
    }

    /**
     * ResponseLogoutResult declares no toString, so the result prints through whatever toString it
     * inherits.
     */
    @Override
    public String toString() {
        return "ResponseLogout{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLogoutResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the empty result class.
         */
        private static final long serialVersionUID = -7183986485918429184L;

        /**
         * Only forwards extendedProperties, because the class adds no state of its own.
         */
        public ResponseLogoutResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
