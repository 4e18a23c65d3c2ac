/*
 * Maps an account from JSON with Gson and gives it a natural order by transactional account
 * number, so a list of accounts can be sorted with Collections.sort. The other fields are
 * read-only strings plus extended properties, all filled by deserialization.
 */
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

    @SerializedName("AccountName")
    private String accountName;

    @SerializedName("DisplayAccountNumber")
    private String displayAccountNumber;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Balance")
    private String balance;

    @SerializedName("AvailableBalance")
    private String availableBalance;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public String getTransactionalAccountNumber() {
        return transactionalAccountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBalance() {
        return balance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Orders accounts by their transactional account number; accounts without one come last.
     */
    @Override
    public int compareTo(GenericAccount other) {
        // A null number sorts after any non-null one: null against "123" gives 1, "123" against
        // null gives -1, and two nulls give 0. The other account itself must not be null, because
        // its field is read directly.
        if (transactionalAccountNumber == null) {
            return other.transactionalAccountNumber == null ? 0 : 1;
        }
        if (other.transactionalAccountNumber == null) {
            return -1;
        }
        // This is a plain String comparison, which is lexicographic and not numeric: "10" sorts
        // before "9" because '1' is below '9'. Two accounts with the same number compare as 0 even
        // when their other fields differ.
        return transactionalAccountNumber.compareTo(other.transactionalAccountNumber);
    }
}
