/*
 * Holds one label/value pair that Gson maps from JSON through the SerializedName keys;
 * CartTransactionItem keeps a list of these under its "Values" key. The constructor and setters
 * store their arguments unchanged and the getters hand them back, so no field is derived or
 * checked. No serialVersionUID is declared, so Java serialization computes one from the class
 * shape and any field change alters it.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CartTransactionItemValues implements Serializable {

    /**
     * Parsed as a UUID, so text that is not in UUID form makes Gson fail the whole parse,
     * including the enclosing object.
     */
    @SerializedName("CartTransactionItemId")
    private UUID cartTransactionItemId;

    @SerializedName("ContactDetailValueId")
    private Integer contactDetailValueId;

    @SerializedName("LabelValue")
    private String labelValue;

    @SerializedName("TransactionLabelDescription")
    private String transactionLabelDescription;

    /**
     * Boxed, so a missing "CustomerVisible" key gives null rather than false, and a test written
     * as if (getCustomerVisible()) throws NullPointerException; Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("CustomerVisible")
    private Boolean customerVisible;

    public CartTransactionItemValues(UUID cartTransactionItemId, Integer contactDetailValueId, String labelValue, String transactionLabelDescription, Boolean customerVisible) {
        this.cartTransactionItemId = cartTransactionItemId;
        this.contactDetailValueId = contactDetailValueId;
        this.labelValue = labelValue;
        this.transactionLabelDescription = transactionLabelDescription;
        this.customerVisible = customerVisible;
    }

    public UUID getCartTransactionItemId() {
        return cartTransactionItemId;
    }

    public Integer getContactDetailValueId() {
        return contactDetailValueId;
    }

    public Boolean getCustomerVisible() {
        return customerVisible;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getTransactionLabelDescription() {
        return transactionLabelDescription;
    }

    public void setCartTransactionItemId(UUID cartTransactionItemId) {
        this.cartTransactionItemId = cartTransactionItemId;
    }

    public void setContactDetailValueId(Integer contactDetailValueId) {
        this.contactDetailValueId = contactDetailValueId;
    }

    public void setCustomerVisible(Boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setTransactionLabelDescription(String transactionLabelDescription) {
        this.transactionLabelDescription = transactionLabelDescription;
    }

    @Override
    public String toString() {
        // Only labelValue and transactionLabelDescription are quoted; for example, label "A" with
        // a null description prints labelValue='A', transactionLabelDescription='null'.
        return "CartTransactionItemValues{" +
                "cartTransactionItemId=" + cartTransactionItemId +
                ", contactDetailValueId=" + contactDetailValueId +
                ", labelValue='" + labelValue + '\'' +
                ", transactionLabelDescription='" + transactionLabelDescription + '\'' +
                ", customerVisible=" + customerVisible +
                '}';
    }
}
