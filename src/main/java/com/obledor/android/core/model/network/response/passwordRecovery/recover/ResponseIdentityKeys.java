/*
 * Models a JSON reply whose "Result" object carries a single RecoverData value, alongside the
 * common reply fields that the constructor hands to ResponseObject. The nested result class adds
 * the recover data to the extended properties held by ResponseResultObject. Gson fills each field
 * from the JSON key named in its @SerializedName. Callers reach the recover data in two steps:
 * getResult, then getRecoverData.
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
 * Identity keys asked for to recover a user.
 */
public class ResponseIdentityKeys extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6819063678676402466L;

    /**
     * Gson leaves this null when the JSON has no "Result" key; getResult then returns null, so
     * check it before calling getRecoverData.
     */
    @SerializedName("Result")
    private ResponseIdentityKeysResult result;

    public ResponseIdentityKeys(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseIdentityKeysResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseIdentityKeysResult getResult() {
        return result;
    }

    public void setResult(ResponseIdentityKeysResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed; the error, messages, success, metaInfo and message passed to
        // super are left out.
        return "ResponseIdentityKeys{" +
                "result=" + result +
                '}';
    }

    public static class ResponseIdentityKeysResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -7648322334133071671L;

        /**
         * The key "RecoverData" and its type match the result of ResponseValidateRecoverUser, so
         * both replies hand back the same kind of object.
         */
        @SerializedName("RecoverData")
        private RecoverData recoverData;

        public ResponseIdentityKeysResult(List<ExtendedPropertie> extendedProperties, RecoverData recoverData) {
            super(extendedProperties);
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
            return "ResponseIdentityKeysResult{" +
                    "recoverData=" + recoverData +
                    '}';
        }
    }
}
