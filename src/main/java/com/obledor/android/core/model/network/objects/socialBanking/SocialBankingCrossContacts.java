/*
 * Holds a contact's id, number and name, set once through the constructor or by Gson and read back
 * through getters only.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A phone contact checked against the customers subscribed to social banking.
 */
public class SocialBankingCrossContacts implements Serializable {

    /**
     * The JSON keys are ContactID and ContactNumber, whereas PhoneContact uses Id and Number, so
     * reading one type's JSON as the other leaves those values null.
     */
    @SerializedName("ContactID")
    private String contactID;

    @SerializedName("ContactNumber")
    private String contactNumber;

    @SerializedName("Name")
    private String name;

    public SocialBankingCrossContacts(String contactID, String contactNumber, String name) {
        this.contactID = contactID;
        this.contactNumber = contactNumber;
        this.name = name;
    }

    public String getContactID() {
        return contactID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getName() {
        return name;
    }
}
