/*
 * Holds one quick action as an id, a name, an on/off state and a payload of any type, filled from
 * JSON keys of the same names through Gson and passable between components through Java
 * serialization. Every field has a plain getter and setter with no checks, so instances are
 * mutable and any field, the state included, can be null.
 */
package com.obledor.android.core.model.network.objects.quickActions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAction implements Serializable{

    @SerializedName("quickActionId")
    Integer quickActionId;

    @SerializedName("quickActionName")
    String quickActionName;

    @SerializedName("quickActionState")
    Boolean quickActionState;

    /**
     * Declared as Object, so Gson fills it with its generic types (maps, lists, strings, doubles)
     * rather than a domain class; for Java serialization of the whole action to succeed, whatever
     * is stored here must itself be Serializable.
     */
    @SerializedName("quickActionObject")
    Object quickActionObject;

    public QuickAction(Integer quickActionId, String quickActionName, Boolean quickActionState, Object quickActionObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = quickActionState;
        this.quickActionObject = quickActionObject;
    }

    /**
     * Works like the four-argument form but starts the state as false, so getQuickActionState
     * returns a non-null value until a setter replaces it.
     */
    public QuickAction(Integer quickActionId, String quickActionName, Object quickActionObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = false;
        this.quickActionObject = quickActionObject;
    }

    public Integer getQuickActionId() {
        return quickActionId;
    }

    public String getQuickActionName() {
        return quickActionName;
    }

    public Object getQuickActionObject() {
        return quickActionObject;
    }

    public Boolean getQuickActionState() {
        return quickActionState;
    }

    public void setQuickActionId(Integer quickActionId) {
        this.quickActionId = quickActionId;
    }

    public void setQuickActionName(String quickActionName) {
        this.quickActionName = quickActionName;
    }

    public void setQuickActionObject(Object quickActionObject) {
        this.quickActionObject = quickActionObject;
    }

    public void setQuickActionState(Boolean quickActionState) {
        this.quickActionState = quickActionState;
    }
}
