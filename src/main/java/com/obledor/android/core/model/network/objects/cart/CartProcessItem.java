/*
 * Holds one result record that Gson maps from JSON through the SerializedName keys, and exposes
 * its five fields through plain getters and setters. Nothing is validated or derived: the
 * constructor and setters store what they are given, and toString prints every field. Serializable
 * lets it go through Java serialization. No serialVersionUID is declared, so the JVM computes one
 * from the class shape, and adding or renaming a field changes it.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CartProcessItem implements Serializable {

    @SerializedName("Message")
    private String message;

    /**
     * Boxed, so an absent "Executed" key leaves it null, and unboxing getExecuted() in a condition
     * then throws NullPointerException.
     */
    @SerializedName("Executed")
    private Boolean executed;

    @SerializedName("ExecutionStatus")
    private Integer executionStatus;

    @SerializedName("CartItemId")
    private UUID cartItemId;

    /**
     * Gson matches keys case-sensitively, so this field fills only from "OperationID"; a payload
     * that sends "OperationId" leaves it null.
     */
    @SerializedName("OperationID")
    private String operationID;


    public CartProcessItem(String message, Boolean executed, Integer executionStatus, UUID cartItemId, String operationID) {
        this.message = message;
        this.executed = executed;
        this.executionStatus = executionStatus;
        this.cartItemId = cartItemId;
        this.operationID = operationID;
    }

    public UUID getCartItemId() {
        return cartItemId;
    }

    public Boolean getExecuted() {
        return executed;
    }

    public Integer getExecutionStatus() {
        return executionStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getOperationID() {
        return operationID;
    }

    public void setCartItemId(UUID cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setExecuted(Boolean executed) {
        this.executed = executed;
    }

    public void setExecutionStatus(Integer executionStatus) {
        this.executionStatus = executionStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    @Override
    public String toString() {
        return "CartProcessItem{" +
                "message='" + message + '\'' +
                ", executed=" + executed +
                ", executionStatus=" + executionStatus +
                ", cartItemId=" + cartItemId +
                ", operationID='" + operationID + '\'' +
                '}';
    }

}
