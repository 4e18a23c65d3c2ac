/*
 * Models a JSON reply whose "Result" object holds one "IsOk" flag, alongside the common reply
 * fields passed to ResponseObject. The nested result class adds that flag to the extended
 * properties kept by ResponseResultObject. Callers read the flag through getResult().isOk(), a
 * two-step path in which either step can yield null.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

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
 * Outcome of the validation of a recovery token.
 */
public class ResponsePasswordRecovery extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6144967014210070184L;

    /**
     * Null when the JSON has no "Result" key, since Gson leaves missing fields unset.
     */
    @SerializedName("Result")
    private ResponsePasswordRecoveryResult result;

    public ResponsePasswordRecovery(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePasswordRecoveryResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePasswordRecoveryResult getResult() {
        return result;
    }

    public void setResult(ResponsePasswordRecoveryResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only, not the inherited reply fields.
        return "ResponsePasswordRecovery{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePasswordRecoveryResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -2850836626765212101L;

        /**
         * This is a boxed Boolean, so it is null when "IsOk" is absent. Using isOk() in an if or
         * with ! unboxes it and throws NullPointerException on null, so compare with
         * Boolean.TRUE.equals instead.
         */
        @SerializedName("IsOk")
        private Boolean isOk;

        public ResponsePasswordRecoveryResult(List<ExtendedPropertie> extendedProperties, Boolean isOk) {
            super(extendedProperties);
            this.isOk = isOk;
        }

        public Boolean isOk() {
            return isOk;
        }

        public void setOk(Boolean isOk) {
            this.isOk = isOk;
        }

        @Override
        public String toString() {
            return "ResponsePasswordRecoveryResult{" +
                    "isOk=" + isOk +
                    '}';
        }
    }
}
