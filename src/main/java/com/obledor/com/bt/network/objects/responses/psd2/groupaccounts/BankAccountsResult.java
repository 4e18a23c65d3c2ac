/*
 * Holds one aggregated bank: its name, icon, active flag and the account results read under a
 * backing-field key. Instances order themselves by name, so Collections.sort without a comparator
 * uses compareTo.
 */
package com.obledor.com.bt.network.objects.responses.psd2.groupaccounts;

import com.obledor.com.bt.network.objects.responses.psd2.accounts.ResultKBackingField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One aggregated bank with the accounts read from it. Banks sort by name, ignoring case.
 */
public class BankAccountsResult implements Serializable, Comparable<BankAccountsResult> {

    @Expose
    @SerializedName("Skill")
    private String skill;
    @Expose
    @SerializedName("ServicerName")
    private String servicerName;
    @Expose
    @SerializedName("Icon")
    private String icon;
    /**
     * Primitive boolean, so a missing key reads as false, never null.
     */
    @Expose
    @SerializedName("IsBankActive")
    private boolean bankActive;
    /**
     * The key is the literal "<Result>k__BackingField", angle brackets included. Changing any
     * character stops Gson filling this list, which then stays null.
     */
    @Expose
    @SerializedName("<Result>k__BackingField")
    private List<ResultKBackingField> resultKBackingField;

    public String getSkill() {
        return skill;
    }

    public String getServicerName() {
        return servicerName;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isBankActive() {
        return bankActive;
    }

    public List<ResultKBackingField> getResultKBackingField() {
        return resultKBackingField;
    }

    @Override
    public int compareTo(BankAccountsResult other) {
        // A null name is compared as the empty string. Unnamed banks therefore sort before all
        // named ones, and two unnamed banks compare as equal.
        String name = servicerName != null ? servicerName : "";
        String otherName = other.servicerName != null ? other.servicerName : "";
        // Case is ignored: "abc" against "ABD" compares c with d and gives a negative result,
        // while "Bank" and "BANK" give 0.
        return name.compareToIgnoreCase(otherName);
    }
}
