/*
 * Holds the detail of an operation as parsed by Gson: the transaction id it belongs to and a list
 * of ContactDetailValue entries.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a pending operation: its labelled values.
 */
public class OperationDetail implements Serializable {

    @SerializedName("TransactionId")
    private Integer transactionId;

    /**
     * Null, not empty, when the JSON has no ContactDetailValues key, so it needs a null check
     * before iterating.
     */
    @SerializedName("ContactDetailValues")
    private List<ContactDetailValue> contactDetailValues;

    public Integer getTransactionId() {
        return transactionId;
    }

    public List<ContactDetailValue> getContactDetailValues() {
        return contactDetailValues;
    }
}
