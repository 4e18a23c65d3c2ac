/*
 * Holds a contact's id, number and name. Gson fills all three, while the two-argument constructor
 * and the setters cover only number and name.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone contact money can be sent to.
 */
public class PhoneContact implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("Number")
    private String number;

    @SerializedName("Name")
    private String name;

    public PhoneContact() {
    }

    /**
     * Leaves id null, since no constructor or setter assigns it.
     */
    public PhoneContact(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }
}
