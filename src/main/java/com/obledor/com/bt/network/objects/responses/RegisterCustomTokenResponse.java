/*
 * Gson model for the reply to a custom-token registration call: the shared ResponseObject envelope
 * plus a Result whose single Success flag is stored as operationResult. The constructor passes the
 * envelope fields to the parent and stores the result. Both classes are Serializable, so the
 * response can be passed wherever Java serialization is used.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegisterCustomTokenResponse extends ResponseObject implements Serializable {
    @SerializedName("Result")
    private RegisterCustomTokenResult result;

    public RegisterCustomTokenResult getResult() {
        return result;
    }

    public void setResult(RegisterCustomTokenResult result) {
        this.result = result;
    }

    public RegisterCustomTokenResponse(ErrorObj error,
                                       List<ApiMessages> messages,
                                       MetaInfoObj metaInfoObj,
                                       String message,
                                       String statusCode,
                                       ProgressObj progress,
                                       Boolean success,
                                       String sessionId,
                                       RegisterCustomTokenResult result) {
        super(error, messages, metaInfoObj, message, statusCode, progress, success, sessionId);
        this.result = result;
    }

    public static class RegisterCustomTokenResult implements Serializable {
        /**
         * This inner Success is separate from the envelope's own success flag. A missing key
         * leaves it false.
         */
        @SerializedName("Success")
        private boolean operationResult;

        public boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(boolean operationResult) {
            this.operationResult = operationResult;
        }
    }

}
