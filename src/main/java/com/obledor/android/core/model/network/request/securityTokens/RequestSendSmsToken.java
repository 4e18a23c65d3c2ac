/*
 * Holds a transaction id and a map of field values for an SMS token request, with the extended
 * properties passed to RequestObject. Gson writes the two fields under TransactionId and
 * TransactionFields.
 */
package com.obledor.android.core.model.network.request.securityTokens;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Asks for an SMS token for the given transaction; the field values go into the message.
 */
public class RequestSendSmsToken extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3128928908098374074L;

    @SerializedName("TransactionId")
    private String transactionId;

    /**
     * Declared as HashMap rather than Map, so callers must pass a HashMap. The reference is kept,
     * so later changes to that map show up in this request.
     */
    @SerializedName("TransactionFields")
    private HashMap<String, String> transactionFields;

    public RequestSendSmsToken(List<ExtendedPropertie> extendedProperties, String transactionId, HashMap<String, String> transactionFields) {
        super(extendedProperties);
        this.transactionId = transactionId;
        this.transactionFields = transactionFields;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getTransactionFields() {
        return transactionFields;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionFields(HashMap<String, String> transactionFields) {
        this.transactionFields = transactionFields;
    }

    @Override
    public String toString() {
        // The map prints in HashMap's own {key=value, ...} form, and its entry order is not fixed.
        return "RequestSendSmsToken{" +
                "transactionId='" + transactionId + '\'' +
                ", transactionFields=" + transactionFields +
                '}';
    }
}
