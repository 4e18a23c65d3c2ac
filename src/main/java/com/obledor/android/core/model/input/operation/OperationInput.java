/*
 * Describes an operation to act on through an operation id, a transaction id and an
 * isOwnAuthorization flag, on top of the transfer data BaseTransactionInput holds. Three
 * constructors cover a full transfer without headers, one with headers and description, and a
 * short form with only the identifiers and extended properties. The operation id getter and setter
 * are overridden, so reads and writes through either type use this class's field.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OperationInput extends BaseTransactionInput {
    /**
     * Shadows the superclass's own operation id storage. The overrides below make this field the
     * one callers see.
     */
    private String operationId;
    private Integer transactionId;
    private boolean isOwnAuthorization;

    public OperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String sourceAccount,
                          String destinationAccount, ScheduleInput scheduleInput, String amount,
                          String reference, Date date, String operationId, Integer transactionId, boolean isOwnAuthorization) {
        // operationId goes up to the superclass in the position where the headers form passes
        // description, and is also stored in this class's field.
        super(componentTag, extendedProperties, sourceAccount, destinationAccount, scheduleInput, amount, reference, operationId, date);
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
    }

    public OperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers,
                          String sourceAccount, String destinationAccount, ScheduleInput scheduleInput, String amount,
                          String reference, String description, Date date, String operationId, Integer transactionId, boolean isOwnAuthorization) {
        // Unlike the form above, this passes headers and description to the superclass.
        // operationId is stored only here.
        super(componentTag, extendedProperties, headers, sourceAccount, destinationAccount, scheduleInput, amount, reference, description, date);
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
    }

    /**
     * No explicit super call, so the superclass no-arg constructor runs. Component tag, accounts,
     * amount and schedule keep its defaults, and extended properties are set through the setter.
     */
    public OperationInput(String operationId, Integer transactionId, boolean isOwnAuthorization, List<ExtendedPropertie> extendedProperties) {
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
        setExtendedProperties(extendedProperties);
    }

    /**
     * Because this overrides the superclass getter, code holding a BaseTransactionInput reference
     * still gets this class's field.
     */
    @Override
    public String getOperationId() {
        return operationId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public boolean isOwnAuthorization() {
        return isOwnAuthorization;
    }

    /**
     * Writes only this class's field, which the getter override reads back.
     */
    @Override
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOwnAuthorization(boolean ownAuthorization) {
        isOwnAuthorization = ownAuthorization;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}
