/*
 * Models the answer to registering a biometric access code. The envelope fields go to the
 * superclass, and the nested result pairs an "IsSuccess" flag with a "Result" string. That string
 * is JSON text nested inside the JSON answer, so Gson delivers it as plain text and a second parse
 * is needed to read its contents.
 */
package com.obledor.android.core.model.network.response.biometric;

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
 * Answer to the registration of a biometric access code; "Result" inside the payload holds the
 * access code data as JSON text.
 */
public class ResponseRegisterNewBiometricAccessCode extends ResponseObject implements Serializable {

    /**
     * Serialization version tag; a new value makes older serialized forms unreadable.
     */
    private static final long serialVersionUID = 8293875962091288145L;

    @SerializedName("Result")
    private ResponseRegisterNewBiometricAccessCodeResult result;

    public ResponseRegisterNewBiometricAccessCode(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseRegisterNewBiometricAccessCodeResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseRegisterNewBiometricAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseRegisterNewBiometricAccessCodeResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseRegisterNewBiometricAccessCode{" +
                "result=" + result +
                '}';
    }

    public static class ResponseRegisterNewBiometricAccessCodeResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6122526489121471093L;

        /**
         * Null when the key is missing, and unboxing it directly then throws NullPointerException.
         */
        @SerializedName("IsSuccess")
        private Boolean isSuccess;

        /**
         * Stored as a String rather than an object, so its inner JSON is not checked or parsed
         * here; if the server sent an object instead of a string, Gson would fail to read the
         * response.
         */
        @SerializedName("Result")
        private String result;

        /**
         * Extended properties go to ResponseResultObject; the flag and the text are kept here.
         */
        public ResponseRegisterNewBiometricAccessCodeResult(List<ExtendedPropertie> extendedProperties, Boolean isSuccess, String result) {
            super(extendedProperties);
            this.isSuccess = isSuccess;
            this.result = result;
        }

        public Boolean getIsSuccess() {
            return isSuccess;
        }

        public String getResult() {
            return result;
        }

        public void setIsSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // Prints the JSON text in full inside single quotes.
            return "ResponseRegisterNewBiometricAccessCodeResult{" +
                    "isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
