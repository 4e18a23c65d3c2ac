package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One labelled value of an operation or favourite ("ContactDetailValues"): the label id and type,
 * the value as text and whether the customer may see it.
 */
public class ContactDetailValue implements Serializable {

    @SerializedName("ContactDetailValueId")
    private Integer contactDetailValueId;

    @SerializedName("LabelTypeId")
    private Integer labelTypeId;

    @SerializedName("LabelValue")
    private String labelValue;

    @SerializedName("TransactionLabelDescription")
    private String transactionLabelDescription;

    @SerializedName("CustomerVisible")
    private Boolean customerVisible;

    public Integer getContactDetailValueId() {
        return contactDetailValueId;
    }

    public Integer getLabelTypeId() {
        return labelTypeId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getTransactionLabelDescription() {
        return transactionLabelDescription;
    }

    public Boolean getCustomerVisible() {
        return customerVisible;
    }
}
