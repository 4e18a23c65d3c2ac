/*
 * Maps a JSON "Result" that holds only a "Comissions" object, reusing the commission class nested
 * in ManageOpenBankingAuthorizationsResponse so that both responses share the same urgent, instant
 * and standard keys.
 */
package com.obledor.com.bt.network.objects.responses.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.generic.ResultObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageOpenBankingDeeplinkGetPaymentCommissionsResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    public ManageOpenBankingDeeplinkGetPaymentCommissionsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String webServiceName, String methodName, ProgressObj progress, Boolean isString, String getterResponseMethodName) {
        super(error, apiMessages, metaInfo, webServiceName, methodName, progress, isString, getterResponseMethodName);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Extends ResultObj, whose constructor takes a description; Gson can still fill the comissions
     * field by reflection.
     */
    public static class Result extends ResultObj {

        public Result(String description) {
            super(description);
        }

        /**
         * The JSON key must stay spelled "Comissions" to match the server; when it is absent the
         * field stays null.
         */
        @SerializedName("Comissions")
        @Expose
        private ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions comissions;

        public ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions getComissions() {
            return comissions;
        }

        public void setComissions(ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo.Commissions comissions) {
            this.comissions = comissions;
        }
    }
}
