/*
 * Models a server response whose "Result" object holds a single "CookiesSuccess" flag. The
 * inherited status fields come from ResponseObject, and Gson maps "Result" into the inner
 * CookiesSuccess class. Callers read getResult() and then getOperationResult(), and either step
 * can yield null.
 */
package com.obledor.android.core.model.network.response.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseSetCookies extends ResponseObject {

    private static final long serialVersionUID = -5229301529300714644L;

    @SerializedName("Result")
    private CookiesSuccess result;

    public ResponseSetCookies(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, CookiesSuccess result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public CookiesSuccess getResult() {
        return result;
    }

    public void setResult(CookiesSuccess result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSetCookies{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance keeps an implicit reference to an
     * enclosing ResponseSetCookies. Building one by hand therefore needs outer.new
     * CookiesSuccess(...), and Java serialization of it also writes the enclosing object.
     */
    public class CookiesSuccess extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5336303761754008251L;
        @SerializedName("CookiesSuccess")
        private Boolean cookiesSuccess;

        public CookiesSuccess(List<ExtendedPropertie> extendedProperties, Boolean cookiesSuccess) {
            super(extendedProperties);
            this.cookiesSuccess = cookiesSuccess;
        }

        /**
         * The accessor names differ from the field and the JSON key, but this getter reads
         * cookiesSuccess. The value is a Boolean that can be null, so unboxing it straight into a
         * boolean throws NullPointerException when the key was absent.
         */
        public Boolean getOperationResult() {
            return cookiesSuccess;
        }

        public void setOperationResult(Boolean operationResult) {
            this.cookiesSuccess = operationResult;
        }

        @Override
        public String toString() {
            return "CookiesSuccess{" +
                    "cookiesSuccess=" + cookiesSuccess +
                    '}';
        }
    }
}
