/*
 * Carries a transaction id, its field values and a transaction-level flag for an authentication
 * lookup, with the extended properties passed to RequestObject. Gson writes the three fields under
 * IsTransactionLevel, TransactionId and TransactionFields.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Asks which credentials the given transaction needs, from the transaction id and its field values.
 */
public class RequestTransactionAuthenticationService extends RequestObject implements Serializable {

    private static final long serialVersionUID = 1000921834872832047L;

    /**
     * The getter and setter drop the is and are named getTransactionLevel and setTransactionLevel.
     * Gson reads the field itself, so the JSON key stays IsTransactionLevel whatever the accessors
     * are called.
     */
    @SerializedName("IsTransactionLevel")
    private Boolean isTransactionLevel;

    @SerializedName("TransactionId")
    private String transactionId;

    /**
     * Same HashMap type as in RequestSendSmsToken, so one map of field values can be passed to
     * both requests. The reference is kept, not copied.
     */
    @SerializedName("TransactionFields")
    private HashMap<String, String> transactionFields;

    public RequestTransactionAuthenticationService(List<ExtendedPropertie> extendedProperties, Boolean isTransactionLevel, String transactionId, HashMap<String, String> transactionFields) {
        super(extendedProperties);
        this.isTransactionLevel = isTransactionLevel;
        this.transactionId = transactionId;
        this.transactionFields = transactionFields;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean without a check
     * throws NullPointerException.
     */
    public Boolean getTransactionLevel() {
        return isTransactionLevel;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getTransactionFields() {
        return transactionFields;
    }

    public void setTransactionLevel(Boolean isTransactionLevel) {
        this.isTransactionLevel = isTransactionLevel;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionFields(HashMap<String, String> transactionFields) {
        this.transactionFields = transactionFields;
    }

    @Override
    public String toString() {
        return "RequestTransactionAuthenticationService{" +
                "isTransactionLevel=" + isTransactionLevel +
                ", transactionId='" + transactionId + '\'' +
                ", transactionFields=" + transactionFields +
                '}';
    }
}
