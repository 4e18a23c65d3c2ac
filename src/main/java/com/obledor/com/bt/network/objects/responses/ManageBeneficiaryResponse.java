/*
 * Models the reply to a beneficiary change, mapped by Gson from a "Result" object holding
 * BeneficiaryID, Success, Message and ErrorCode. The constructor forwards the envelope, including
 * the per-field error map, to ResponseObject but never sets result. Result is therefore filled
 * only by deserialization and stays null for an instance built in code. Result has getters only,
 * so its values cannot be changed after parsing except by reflection.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ManageBeneficiaryResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public ManageBeneficiaryResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String logErrorId, String logId, ProgressObj progressObj, Boolean success, String userExtraInfo, HashMap<String, List<String>> fieldErrors) {
        super(errorObj, apiMessages, metaInfoObj, logErrorId, logId, progressObj, success, userExtraInfo, fieldErrors);
    }

    /**
     * beneficiaryID is a Long and stays null when the key is absent. success is a primitive and
     * reads false in that case, so a missing "Success" cannot be told apart from an explicit
     * false.
     */
    public static class Result {

        @Expose
        @SerializedName("BeneficiaryID")
        private Long beneficiaryID;

        @Expose
        @SerializedName("Success")
        private boolean success;

        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("ErrorCode")
        private String errorCode;

        public String getMessage() {
            return message;
        }

        public Long getBeneficiaryID() {
            return beneficiaryID;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }

}
