/*
 * Maps answers that return a list of generic parameter values. The envelope goes to
 * ResponseObject, "Result" goes to ResponseGenericParameterResult, and its "GenericItems" array
 * becomes GenericItem entries. The same type serves any parameter list, so the meaning of the
 * entries depends on the call that produced them.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A list of parameter values (periodicities, categories, ...).
 */
public class ResponseGenericParameter extends ResponseObject implements Serializable {

    /**
     * Serialization version id; changing it breaks reading of older serialized instances.
     */
    private static final long serialVersionUID = 5594734577170192023L;

    /**
     * Stays null when the body has no "Result".
     */
    @SerializedName("Result")
    private ResponseGenericParameterResult result;

    public ResponseGenericParameter(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericParameterResult result) {
        // Envelope values go, in the order they are listed, to the five-argument base constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericParameterResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericParameterResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result.
        return "ResponseGenericParameter{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so it can be used without an enclosing response instance.
     */
    public static class ResponseGenericParameterResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -2763693122004568729L;

        /**
         * A missing "GenericItems" key leaves this null rather than an empty list.
         */
        @SerializedName("GenericItems")
        private List<GenericItem> genericItems;

        public ResponseGenericParameterResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> genericItems) {
            // Extended properties are held by the superclass.
            super(extendedProperties);
            this.genericItems = genericItems;
        }

        public List<GenericItem> getGenericItems() {
            return genericItems;
        }

        public void setGenericItems(List<GenericItem> genericItems) {
            this.genericItems = genericItems;
        }

        @Override
        public String toString() {
            return "ResponseGenericParameterResult{" +
                    "genericItems=" + genericItems +
                    '}';
        }
    }
}
