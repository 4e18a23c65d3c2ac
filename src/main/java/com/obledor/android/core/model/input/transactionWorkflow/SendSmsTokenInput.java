/*
 * Pairs a transaction id with a map of key-value pairs for the SMS, both fixed at construction;
 * the tag and extended properties go to BaseInput.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Asks for an SMS token for a transaction; the map holds the values the SMS text is built from.
 */
public class SendSmsTokenInput extends BaseInput {

    private Integer transactionId;
    /**
     * Typed as HashMap, so callers must pass that class or a subclass, and the map is kept by
     * reference, not copied.
     */
    private HashMap<String, String> hashMapForSmsToken;

    public SendSmsTokenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer transactionId, HashMap<String, String> hashMapForSmsToken) {
        super(componentTag, extendedProperties);
        this.transactionId = transactionId;
        this.hashMapForSmsToken = hashMapForSmsToken;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getHashMapForSmsToken() {
        return hashMapForSmsToken;
    }

    @Override
    public String toString() {
        // HashMap prints its entries in hash order, not insertion order, so the same map can print
        // as {b=2, a=1}.
        return "SendSmsTokenInput{" +
                "transactionId=" + transactionId +
                ", hashMapForSmsToken=" + hashMapForSmsToken +
                '}';
    }
}
