/*
 * Holds a branch's street, city, region and zip code, all as strings. They are filled either by
 * Gson from the matching JSON keys or by the constructor.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of a branch.
 */
public class BranchAddress implements Serializable {

    @SerializedName("Street")
    private String street;

    @SerializedName("City")
    private String city;

    @SerializedName("Region")
    private String region;

    @SerializedName("ZipCode")
    private String zipCode;

    /**
     * Stores the four parts as given, with no trimming and no null check.
     */
    public BranchAddress(String street, String city, String region, String zipCode) {
        this.street = street;
        this.city = city;
        this.region = region;
        this.zipCode = zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getZipCode() {
        return zipCode;
    }
}
