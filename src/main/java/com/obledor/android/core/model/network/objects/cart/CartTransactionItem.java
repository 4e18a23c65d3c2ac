/*
 * Carries one transaction entry and its list of label/value entries, as Gson maps them from the
 * JSON keys named in each SerializedName. Every field is only stored and returned: the
 * sixteen-argument constructor copies its arguments in order, getters return the stored
 * references, and setters replace them. Each nested CartTransactionItemValues carries a
 * CartTransactionItemId of its own, and nothing here checks that it matches this object's
 * cartTransactionItemId. No equals or hashCode is defined, so two instances with identical fields
 * compare unequal and work only by identity in sets and maps.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CartTransactionItem implements Serializable {

    @SerializedName("TransactionId")
    private Integer transactionId;

    @SerializedName("TransactionName")
    private String transactionName;

    @SerializedName("TransactionTitle")
    private String transactionTitle;

    @SerializedName("TransactionDescription")
    private String transactionDescription;

    @SerializedName("SourceAccount")
    private String sourceAccount;

    /**
     * Gson reads this as BigDecimal from the JSON number's text, so an amount such as 10.10 keeps
     * its two decimal places instead of passing through a binary double. The currency travels
     * separately in transactionCurrency.
     */
    @SerializedName("TransactionValue")
    private BigDecimal transactionValue;

    @SerializedName("TransactionCurrency")
    private String transactionCurrency;

    /**
     * Timestamps are kept as the raw text received, and nothing here parses them, so ordering by
     * created or modified needs parsing first.
     */
    @SerializedName("Created")
    private String created;

    @SerializedName("Modified")
    private String modified;

    @SerializedName("Channel")
    private Integer channel;

    @SerializedName("ChannelDescription")
    private String channelDescription;

    /**
     * The empty list takes effect only when neither the constructor nor Gson replaces it. The
     * constructor overwrites it with its argument. Gson finds no no-argument constructor, so it
     * usually allocates the object without running initializers, and a missing "Values" key then
     * leaves this null.
     */
    @SerializedName("Values")
    private List<CartTransactionItemValues> values = new ArrayList<>();

    @SerializedName("CartTransactionItemId")
    private UUID cartTransactionItemId;

    @SerializedName("TransactionAssembly")
    private String transactionAssembly;

    /**
     * Typed as UUID, so Gson expects the text form of a UUID and fails the parse on anything else,
     * unlike the String operation id in CartProcessItem.
     */
    @SerializedName("OperationId")
    private UUID operationId;

    @SerializedName("Status")
    private String status;


    /**
     * Argument order matters because many neighbouring parameters are Strings; swapping
     * transactionName and transactionTitle, for example, still compiles and stores each in the
     * other's field.
     */
    public CartTransactionItem(Integer transactionId, String transactionName, String transactionTitle, String transactionDescription, String sourceAccount,
                               BigDecimal transactionValue, String transactionCurrency, String created, String modified, Integer channel, String channelDescription,
                               List<CartTransactionItemValues> values, UUID cartTransactionItemId, String transactionAssembly, UUID operationId, String status) {
        this.transactionId = transactionId;
        this.transactionName = transactionName;
        this.transactionTitle = transactionTitle;
        this.transactionDescription = transactionDescription;
        this.sourceAccount = sourceAccount;
        this.transactionValue = transactionValue;
        this.transactionCurrency = transactionCurrency;
        this.created = created;
        this.modified = modified;
        this.channel = channel;
        this.channelDescription = channelDescription;
        this.values = values;
        this.cartTransactionItemId = cartTransactionItemId;
        this.transactionAssembly = transactionAssembly;
        this.operationId = operationId;
        this.status = status;
    }


    public UUID getCartTransactionItemId() {
        return cartTransactionItemId;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public UUID getOperationId() {
        return operationId;
    }

    public String getSourceAccount() {
        return sourceAccount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionAssembly() {
        return transactionAssembly;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public BigDecimal getTransactionValue() {
        return transactionValue;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's contents.
     */
    public List<CartTransactionItemValues> getValues() {
        return values;
    }

    public void setCartTransactionItemId(UUID cartTransactionItemId) {
        this.cartTransactionItemId = cartTransactionItemId;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setOperationId(UUID operationId) {
        this.operationId = operationId;
    }

    public void setSourceAccount(String sourceAccount) {
        this.sourceAccount = sourceAccount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionAssembly(String transactionAssembly) {
        this.transactionAssembly = transactionAssembly;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public void setTransactionValue(BigDecimal transactionValue) {
        this.transactionValue = transactionValue;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getValues().
     */
    public void setValues(List<CartTransactionItemValues> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null
        // transactionName prints as 'null', the same as the text "null". The values list prints
        // through its own toString, which for an ArrayList joins each element's toString in
        // brackets.
        return "CartTransactionItem{" +
                "transactionId=" + transactionId +
                ", transactionName='" + transactionName + '\'' +
                ", transactionTitle='" + transactionTitle + '\'' +
                ", transactionDescription='" + transactionDescription + '\'' +
                ", sourceAccount='" + sourceAccount + '\'' +
                ", transactionValue=" + transactionValue +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", created='" + created + '\'' +
                ", modified='" + modified + '\'' +
                ", channel=" + channel +
                ", channelDescription='" + channelDescription + '\'' +
                ", values=" + values +
                ", cartTransactionItemId=" + cartTransactionItemId +
                ", transactionAssembly='" + transactionAssembly + '\'' +
                ", operationId=" + operationId +
                ", status='" + status + '\'' +
                '}';
    }
}
