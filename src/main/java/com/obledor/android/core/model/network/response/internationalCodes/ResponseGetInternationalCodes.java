/*
 * Maps the international codes answer. The outer object passes the envelope fields to
 * ResponseObject and holds the "Result" member, whose nested class adds one list read from the
 * "InternationalCodes" key beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.response.internationalCodes;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.onBoarding.InternationalCode;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * International phone codes.
 */
public class ResponseGetInternationalCodes extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -2829790729560957837L;

    /**
     * Left null by Gson when the response has no "Result" key, so read it only after a null check.
     */
    @SerializedName("Result")
    private ResponseGetInternationalCodesResult result;

    public ResponseGetInternationalCodes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGetInternationalCodesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGetInternationalCodesResult getResult() {
        return result;
    }

    public void setResult(ResponseGetInternationalCodesResult result) {
        this.result = result;
    }

    /**
     * Prints the result alone, not the envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseGetInternationalCodes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseGetInternationalCodesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -2544036248178670474L;

        /**
         * Each InternationalCode element is also written by Java serialization, so that type must
         * be Serializable for this result to be serialized.
         */
        @SerializedName("InternationalCodes")
        private List<InternationalCode> internationalCodes;

        /**
         * Extended properties go to the superclass first; the codes list is kept by reference, not
         * copied.
         */
        public ResponseGetInternationalCodesResult(List<ExtendedPropertie> extendedProperties, List<InternationalCode> internationalCodes) {
            super(extendedProperties);
            this.internationalCodes = internationalCodes;
        }

        /**
         * Returns the stored list itself; an empty JSON array gives an empty list, and a missing
         * key gives null.
         */
        public List<InternationalCode> getInternationalCodes() {
            return internationalCodes;
        }

        public void setInternationalCodes(List<InternationalCode> internationalCodes) {
            this.internationalCodes = internationalCodes;
        }

        /**
         * Lists the codes only; the inherited extended properties are not printed.
         */
        @Override
        public String toString() {
            return "ResponseGetInternationalCodesResult{" +
                    "internationalCodes=" + internationalCodes +
                    '}';
        }
    }
}
