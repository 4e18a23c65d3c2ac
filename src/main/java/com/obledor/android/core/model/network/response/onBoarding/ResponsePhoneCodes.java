/*
 * Models the server response that carries the phone dialling codes. Gson fills the inherited
 * status fields through ResponseObject and maps the "Result" JSON object into
 * OnboardingPhoneCodesOut, which holds a list of InternationalCode entries and a default code.
 * Callers read getResult() and then its getters. result is null if the JSON has no "Result" key or
 * the constructor is given null, so check it before use.
 */
package com.obledor.android.core.model.network.response.onBoarding;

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

public class ResponsePhoneCodes extends ResponseObject {

    private static final long serialVersionUID = -5229301529300714644L;

    /**
     * Only this annotation string has to match the JSON key, including case, so renaming the Java
     * field does not change what is read from the wire.
     */
    @SerializedName("Result")
    private OnboardingPhoneCodesOut result;

    public ResponsePhoneCodes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, OnboardingPhoneCodesOut result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public OnboardingPhoneCodesOut getResult() {
        return result;
    }

    public void setResult(OnboardingPhoneCodesOut result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePhoneCodes{" +
                "result=" + result +
                '}';
    }

    /**
     * This class is static nested, so it needs no enclosing ResponsePhoneCodes instance and can be
     * built on its own. Its two fields are public as well as having accessors, so code can change
     * them without going through the setters.
     */
    public static class OnboardingPhoneCodesOut extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 3475076997645351353L;
        @SerializedName("PhoneCodes")
        public List<InternationalCode> phoneCodes;

        /**
         * The default code is kept as a plain string, and nothing here checks that it appears
         * among phoneCodes.
         */
        @SerializedName("DefaultPhoneCode")
        public String defaultPhoneCode;

        public OnboardingPhoneCodesOut(List<ExtendedPropertie> extendedProperties, List<InternationalCode> phoneCodes, String defaultPhoneCode) {
            super(extendedProperties);
            this.phoneCodes = phoneCodes;
            this.defaultPhoneCode = defaultPhoneCode;
        }

        public String getDefaultPhoneCode() {
            return defaultPhoneCode;
        }

        /**
         * This returns the stored list itself rather than a copy, so any edit by the caller
         * changes this object.
         */
        public List<InternationalCode> getPhoneCodes() {
            return phoneCodes;
        }

        public void setDefaultPhoneCode(String defaultPhoneCode) {
            this.defaultPhoneCode = defaultPhoneCode;
        }

        public void setPhoneCodes(List<InternationalCode> phoneCodes) {
            this.phoneCodes = phoneCodes;
        }

        @Override
        public String toString() {
            // The list is wrapped in single quotes and the default code is not, so the output
            // looks like phoneCodes='[...]', defaultPhoneCode=X, and a null list prints as 'null'.
            return "OnboardingPhoneCodesOut{" +
                    "phoneCodes='" + phoneCodes + '\'' +
                    ", defaultPhoneCode=" + defaultPhoneCode +
                    "}";
        }
    }
}
