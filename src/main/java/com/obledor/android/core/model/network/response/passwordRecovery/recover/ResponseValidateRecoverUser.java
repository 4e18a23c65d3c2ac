/*
 * Models a JSON reply whose "Result" object holds one RecoverData value, alongside the common
 * reply fields the constructor gives to ResponseObject. The nested result class joins that value
 * to the extended properties kept by ResponseResultObject. Its layout matches ResponseIdentityKeys
 * field for field, under the same "RecoverData" key. Recover data from either reply is therefore
 * read the same way, through getResult().getRecoverData().
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Recovery data of a user that was found.
 */
public class ResponseValidateRecoverUser extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -4157318501508860300L;

    /**
     * Gson leaves this null when the JSON has no "Result" key, so callers check it before calling
     * getRecoverData.
     */
    @SerializedName("Result")
    private ResponseValidateRecoverUserResult result;

    public ResponseValidateRecoverUser(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseValidateRecoverUserResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseValidateRecoverUserResult getResult() {
        return result;
    }

    public void setResult(ResponseValidateRecoverUserResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is shown; the inherited error, messages, success, metaInfo and message
        // fields are not printed.
        return "ResponseValidateRecoverUser{" +
                "result=" + result +
                '}';
    }

    public static class ResponseValidateRecoverUserResult extends ResponseResultObject implements Serializable {

        /**
         * Each nested class keeps its own serialVersionUID; changing it breaks reading instances
         * serialized earlier.
         */
        private static final long serialVersionUID = -8896933841780229061L;

        @SerializedName("RecoverData")
        private RecoverData recoverData;

        public ResponseValidateRecoverUserResult(List<ExtendedPropertie> extendedProperties, RecoverData recoverData) {
            super(extendedProperties);
            // The RecoverData reference is stored as given, not copied.
            this.recoverData = recoverData;
        }

        public RecoverData getRecoverData() {
            return recoverData;
        }

        public void setRecoverData(RecoverData recoverData) {
            this.recoverData = recoverData;
        }

        @Override
        public String toString() {
            return "ResponseValidateRecoverUserResult{" +
                    "recoverData=" + recoverData +
                    '}';
        }
    }
}
