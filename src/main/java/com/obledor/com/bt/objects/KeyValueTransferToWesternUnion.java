package com.obledor.com.bt.objects;

/**
 * The Western Union counterpart shown in a transaction's details: the header holds the section
 * title, followed by name, country, email and phone.
 */
public class KeyValueTransferToWesternUnion extends KeyValueObject {
    private String name;
    private String country;
    private String email;
    private String phoneNumber;

    public KeyValueTransferToWesternUnion(String headerText, String name, String country, String email, String phoneNumber) {
        this.headerText = headerText;
        this.name = name;
        this.country = country;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
