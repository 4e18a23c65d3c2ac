/*
 * Holds one operation as Gson reads it from JSON, with a status id and two permission flags. The
 * nested OperationStatusType enum gives names to the status ids 1 to 3. The class has getters and
 * no setters, so every field keeps its parsed value.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An operation of the customer: a done, pending, cancelled or expired transaction.
 */
public class Operation implements Serializable {

    @SerializedName("OperationId")
    private String operationId;

    @SerializedName("TransactionId")
    private Integer transactionId;

    @SerializedName("TransactionDescription")
    private String transactionDescription;

    /**
     * Gson parses the JSON number straight into BigDecimal, so the amount keeps its exact decimal
     * digits: 10.10 stays 10.10 rather than becoming a binary double.
     */
    @SerializedName("TransactionValue")
    private BigDecimal transactionValue;

    @SerializedName("TransactionCurrency")
    private String transactionCurrency;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("CreationDate")
    private String creationDate;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    @SerializedName("ChannelDescription")
    private String channelDescription;

    /**
     * Compared against OperationStatusType.id(); if this value is null and gets unboxed in such a
     * comparison, it throws NullPointerException.
     */
    @SerializedName("OperationStatusId")
    private Integer operationStatusId;

    @SerializedName("OperationStatusDescription")
    private String operationStatusDescription;

    /**
     * Both flags are Boolean and are null when the key is missing, so Boolean.TRUE.equals reads
     * them without the unboxing failure.
     */
    @SerializedName("CanAuthorize")
    private Boolean canAuthorize;

    @SerializedName("CanCancel")
    private Boolean canCancel;

    @SerializedName("ExtendedPropertyList")
    private List<ExtendedPropertyList> extendedPropertyList;

    public String getOperationId() {
        return operationId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public BigDecimal getTransactionValue() {
        return transactionValue;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public Integer getOperationStatusId() {
        return operationStatusId;
    }

    public String getOperationStatusDescription() {
        return operationStatusDescription;
    }

    public Boolean getCanAuthorize() {
        return canAuthorize;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public List<ExtendedPropertyList> getExtendedPropertyList() {
        return extendedPropertyList;
    }

    /**
     * Operation status ids the presenters test for.
     */
    public enum OperationStatusType {
        /**
         * The ids are fixed in these constructor calls. An operationStatusId of 2 matches
         * CancelledStatusType, whose id() returns 2, while an id outside 1 to 3 matches none of
         * the constants.
         */
        PendingStatusType(1),
        CancelledStatusType(2),
        ExpiredStatusType(3);

        private final int id;

        OperationStatusType(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }
}
