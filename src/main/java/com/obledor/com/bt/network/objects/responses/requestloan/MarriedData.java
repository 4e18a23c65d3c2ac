/*
 * Carries a marital regime, a spouse name and a spouse NIN as three strings that Gson maps to the
 * keys "MaritalRegime", "SpouseName" and "SpouseNIN", with no checks on format or presence.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarriedData implements Serializable {

    @SerializedName("MaritalRegime")
    @Expose
    private String maritalRegime;
    @SerializedName("SpouseName")
    @Expose
    private String spouseName;
    @SerializedName("SpouseNIN")
    @Expose
    private String spouseNIN;

    /**
     * Stores the three values as given, so null or empty strings are kept unchanged.
     */
    public MarriedData(String maritalRegime, String spouseName, String spouseNIN) {
        super();
        this.maritalRegime = maritalRegime;
        this.spouseName = spouseName;
        this.spouseNIN = spouseNIN;
    }

    /**
     * Leaves all three fields null until the setters run or Gson fills them.
     */
    public MarriedData() {
        super();
    }


    public String getMaritalRegime() {
        return maritalRegime;
    }

    public void setMaritalRegime(String maritalRegime) {
        this.maritalRegime = maritalRegime;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getSpouseNIN() {
        return spouseNIN;
    }

    public void setSpouseNIN(String spouseNIN) {
        this.spouseNIN = spouseNIN;
    }

}
