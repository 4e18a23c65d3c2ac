/*
 * Holds a transaction id, a flag for whether authentication is decided at transaction level, and a
 * map of display values. All three are set once in the constructor and returned unchanged by the
 * getters.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Asks which authentication a transaction needs, at transaction level or not, with the values the
 * authentication is shown with.
 */
public class TransactionAuthenticationServiceInput extends BaseInput {

    private Boolean transactionLevel;
    private Integer transactionId;
    /**
     * Stored as the caller's HashMap reference, so later puts or removes on that map are visible
     * through the getter.
     */
    private HashMap<String, String> hashMapForTransactionAuthentication;

    public TransactionAuthenticationServiceInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Boolean transactionLevel, Integer transactionId, HashMap<String, String> hashMapForTransactionAuthentication) {
        super(componentTag, extendedProperties);
        this.transactionLevel = transactionLevel;
        this.transactionId = transactionId;
        this.hashMapForTransactionAuthentication = hashMapForTransactionAuthentication;
    }

    /**
     * Returns a boxed Boolean despite the "is" prefix, so using it directly in a condition unboxes
     * it and throws a NullPointerException when null was passed.
     */
    public Boolean isTransactionLevel() {
        return transactionLevel;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return hashMapForTransactionAuthentication;
    }

    @Override
    public String toString() {
        return "TransactionAuthenticationServiceInput{" +
                "transactionLevel=" + transactionLevel +
                ", transactionId=" + transactionId +
                ", hashMapForTransactionAuthentication=" + hashMapForTransactionAuthentication +
                '}';
    }
}
