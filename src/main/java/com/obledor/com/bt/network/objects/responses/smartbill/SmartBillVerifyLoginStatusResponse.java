/*
 * Maps the JSON reply of a login-status check into a ResponseObject subclass whose "Result" object
 * carries an activation URL and two account flags. The constructor hands the envelope values to
 * the superclass and stores the result; Gson fills the same field when parsing.
 */
package com.obledor.com.bt.network.objects.responses.smartbill;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class SmartBillVerifyLoginStatusResponse extends ResponseObject {

    /**
     * Takes nine envelope values for the superclass plus the result, which is stored directly and
     * may be null.
     */
    public SmartBillVerifyLoginStatusResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String requestId, String sessionId,
                                       ProgressObj progressObj, Boolean hasMoreData, String returnedType, HashMap<String, List<String>> samlHeaders,
                                       VerifyLoginStatusResult result) {
        super(error, messages, meta, requestId, sessionId, progressObj, hasMoreData, returnedType, samlHeaders);
        // The field shares its name with the nested type; in an assignment the name resolves to
        // the field, so this stores the argument.
        VerifyLoginStatusResult = result;
    }

    public static class VerifyLoginStatusResult {


        /**
         * Null when the reply omits the key.
         */
        @Expose
        @SerializedName("ActivationUrl")
        private String ActivationUrl;

        /**
         * Primitive flags: a missing key or JSON null leaves them false, so "not created" and "not
         * reported" read the same.
         */
        @Expose
        @SerializedName("AccountActivated")
        private boolean AccountActivated;

        @Expose
        @SerializedName("AccountCreated")
        private boolean AccountCreated;

        public String getActivationUrl() {
            return ActivationUrl;
        }

        public void setActivationUrl(String activationUrl) {
            ActivationUrl = activationUrl;
        }

        public boolean getAccountActivated() {
            return AccountActivated;
        }

        public void setAccountActivated(boolean accountActivated) {
            AccountActivated = accountActivated;
        }

        public boolean getAccountCreated() {
            return AccountCreated;
        }

        public void setAccountCreated(boolean accountCreated) {
            AccountCreated = accountCreated;
        }
    }

    public VerifyLoginStatusResult getVerifyLoginStatusResult() {
        return VerifyLoginStatusResult;
    }

    public void setVerifyLoginStatusResult(VerifyLoginStatusResult verifyLoginStatusResult) {
        VerifyLoginStatusResult = verifyLoginStatusResult;
    }

    /**
     * Filled from the "Result" key; stays null when the key is absent, so callers of
     * getVerifyLoginStatusResult must check.
     */
    @Expose
    @SerializedName("Result")
    private VerifyLoginStatusResult VerifyLoginStatusResult;
}
