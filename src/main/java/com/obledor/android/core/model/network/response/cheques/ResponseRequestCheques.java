/*
 * Models the reply to a cheque request as a Gson-mapped envelope. The inherited base holds the
 * error, messages, success flag, meta info and message. The top-level "Result" JSON object is read
 * into the nested result type, which adds one ChequeRequest read from the "ChequeRequest" key.
 * Callers reach the payload through getResult().getChequeRequest().
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeRequest;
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
 * Outcome of a chequebook order, with its costs.
 */
public class ResponseRequestCheques extends ResponseObject implements Serializable {

    /**
     * Sets the version of the Java serialized form. Changing it makes older serialized instances
     * fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 7102315710706632552L;

    /**
     * Gson fills this from the top-level "Result" key. When that key is missing or null, the field
     * stays null and getResult() returns null.
     */
    @SerializedName("Result")
    private ResponseRequestChequesResult result;

    public ResponseRequestCheques(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseRequestChequesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseRequestChequesResult getResult() {
        return result;
    }

    public void setResult(ResponseRequestChequesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, not the status fields held by the base envelope. A null result
        // shows as "result=null".
        return "ResponseRequestCheques{" +
                "result=" + result +
                '}';
    }

    public static class ResponseRequestChequesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5560685866686339473L;

        /**
         * For a body such as {"Result":{"ChequeRequest":{...}}}, Gson puts the inner object here,
         * so it is reached as getResult().getChequeRequest(). An absent key leaves it null.
         */
        @SerializedName("ChequeRequest")
        private ChequeRequest chequeRequest;

        public ResponseRequestChequesResult(List<ExtendedPropertie> extendedProperties, ChequeRequest chequeRequest) {
            super(extendedProperties);
            // Stores the given reference as it is, with no copy and no null check.
            this.chequeRequest = chequeRequest;
        }

        public ChequeRequest getChequeRequest() {
            return chequeRequest;
        }

        public void setChequeRequest(ChequeRequest chequeRequest) {
            this.chequeRequest = chequeRequest;
        }

        @Override
        public String toString() {
            return "ResponseRequestChequesResult{" +
                    "chequeRequest=" + chequeRequest +
                    '}';
        }
    }
}
