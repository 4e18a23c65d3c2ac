/*
 * Maps one account movement from JSON through Gson's SerializedName keys. There is no constructor
 * or setter, so the fields are filled only by deserialization and are read back through getters.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.io.Serializable;
import java.util.List;

/**
 * A movement of an account. Amounts and dates stay as the text received.
 */
public class AccountTransaction implements Serializable {

    @SerializedName("AccountTransactionId")
    private String accountTransactionId;

    @SerializedName("Description")
    private String description;

    /**
     * Value and Balance are strings, so no number parsing or rounding happens here. A key missing
     * from the JSON leaves its field null.
     */
    @SerializedName("Value")
    private String value;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Balance")
    private String balance;

    @SerializedName("DateTime")
    private String dateTime;

    /**
     * ValueDateTime is kept apart from DateTime. Both stay unparsed strings in whatever format the
     * JSON holds.
     */
    @SerializedName("ValueDateTime")
    private String valueDateTime;

    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties;

    public String getAccountTransactionId() {
        return accountTransactionId;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBalance() {
        return balance;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getValueDateTime() {
        return valueDateTime;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }
}
