/*
 * Adds a profileValue string to KeyValueObject. Its accessors are named
 * getProfileValueAuthorization and setProfileValueAuthorization, and they store or return the text
 * without the "-" fallback.
 */
package com.obledor.com.bt.objects;

public class KeyValueObjectAuthorisation extends KeyValueObject {

    String profileValue;

    public KeyValueObjectAuthorisation(String key, String value, String headerText, String profileValue) {
        super(key, value, headerText);
        this.profileValue = profileValue;

    }

    public String getProfileValueAuthorization() {
        return profileValue;
    }

    public void setProfileValueAuthorization(String profileValue) {
        this.profileValue = profileValue;
    }

}
