package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * An account of the customer as the current and saving accounts services list it.
 */
public class GenericAccount implements Serializable, Comparable<GenericAccount> {

    @SerializedName("TransactionalAccountNumber")
    private String transactionalAccountNumber;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Orders accounts by their transactional account number; accounts without one come last.
     */
    @Override
    public int compareTo(GenericAccount other) {
        if (transactionalAccountNumber == null) {
            return other.transactionalAccountNumber == null ? 0 : 1;
        }
        if (other.transactionalAccountNumber == null) {
            return -1;
        }
        return transactionalAccountNumber.compareTo(other.transactionalAccountNumber);
    }
}
