/*
 * Maps the answer that lists the reasons a customer can choose from. The envelope is read into
 * ResponseObject and "Result" into ResponseReasonsResult. Its "ListReasons" array is parsed into
 * GenericTableLanguage entries. Callers go through getResult().getListReasons(), and either call
 * can return null when the key is absent.
 */
package com.obledor.android.core.model.network.response.forgetData;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reasons a customer can give for having the data forgotten.
 */
public class ResponseReasons extends ResponseObject implements Serializable {

    /**
     * Fixed id for Java serialization; a new value breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = 3638704353713031440L;

    /**
     * Null when the body carries no "Result" object.
     */
    @SerializedName("Result")
    private ResponseReasonsResult result;

    public ResponseReasons(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseReasonsResult result) {
        // Passes the envelope arguments, in the order they are listed, to the five-argument
        // ResponseObject constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseReasonsResult getResult() {
        return result;
    }

    public void setResult(ResponseReasonsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the result, leaving out the envelope.
        return "ResponseReasons{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so the result holds no reference to an outer response.
     */
    public static class ResponseReasonsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 1642301929231757030L;

        /**
         * Elements are parsed as GenericTableLanguage; if the key is missing, the list is null
         * rather than empty.
         */
        @SerializedName("ListReasons")
        private List<GenericTableLanguage> listReasons;

        public ResponseReasonsResult(List<ExtendedPropertie> extendedProperties, List<GenericTableLanguage> listReasons) {
            // The superclass keeps the extended properties.
            super(extendedProperties);
            this.listReasons = listReasons;
        }

        public List<GenericTableLanguage> getListReasons() {
            return listReasons;
        }

        public void setListReasons(List<GenericTableLanguage> listReasons) {
            this.listReasons = listReasons;
        }

        @Override
        public String toString() {
            return "ResponseReasonsResult{" +
                    "listReasons=" + listReasons +
                    '}';
        }
    }
}
