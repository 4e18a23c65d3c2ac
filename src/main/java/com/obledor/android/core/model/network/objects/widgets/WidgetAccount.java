/*
 * Holds one account's widget data: name, number, currency, balance, a percentage flag and two
 * numeric percentage fields. Values are filled from JSON through the Gson keys or from the
 * all-arguments constructor, and are then read or replaced through accessors. InputPreLoginWidgets
 * copies the account number, the flag and valueForPercentage out of it when flattening a widget
 * into a request.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetAccount implements Serializable {

    /**
     * Version stamp for Java serialization; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 633864313004826490L;

    @SerializedName("AccountName")
    private String accountName;
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("IsPercentage")
    private Boolean isPercentage;
    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;
    @SerializedName("Balance")
    private Double balance;
    @SerializedName("Percentage")
    private Double percentage;
    @SerializedName("Currency")
    private String currency;

    /**
     * Stores each argument as given. valueForPercentage, balance and percentage are three adjacent
     * Double parameters, so a swapped pair compiles without any warning.
     */
    public WidgetAccount(String accountName, String accountNumber, Boolean isPercentage, Double valueForPercentage, Double balance, Double percentage, String currency) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.balance = balance;
        this.percentage = percentage;
        this.currency = currency;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the Boolean isPercentage flag, not the Double percentage field.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Two setPercentage overloads write different fields, chosen by the argument's static type.
     * setPercentage(true) sets isPercentage, while setPercentage(0.5) boxes to Double and sets
     * percentage. A bare null matches both and needs a cast to compile.
     */
    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    @Override
    public String toString() {
        // Null fields print as null, and the three text fields are wrapped in single quotes.
        return "WidgetAccount{" +
                "accountName='" + accountName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", balance=" + balance +
                ", percentage=" + percentage +
                ", currency='" + currency + '\'' +
                '}';
    }
}
