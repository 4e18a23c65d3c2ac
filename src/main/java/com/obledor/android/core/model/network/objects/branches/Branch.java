/*
 * Maps a branch location from JSON with Gson, with nested types for its coordinates and contact
 * details and a BranchAddress for the postal address. It can also be built directly through the
 * all-fields constructor. The ATMTypes and BranchTypes lists hold integer codes, and name is the
 * only field with a setter.
 */
package com.obledor.android.core.model.network.objects.branches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A branch or cash machine of the bank.
 */
public class Branch implements Serializable {

    /**
     * Id, Code, Description and Services have no getter in this class, so they are reachable only
     * through serialization.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("Code")
    private String code;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    @SerializedName("Address")
    private BranchAddress address;

    @SerializedName("Coordinates")
    private Coordinates coordinates;

    @SerializedName("Contacts")
    private Contacts contacts;

    /**
     * WorkingPeriod is one string, not a structured timetable.
     */
    @SerializedName("WorkingPeriod")
    private String workingPeriod;

    @SerializedName("Services")
    private String services;

    /**
     * Codes of the cash machines the branch has (see BranchesHelper.BranchesAtmTypes).
     */
    @SerializedName("ATMTypes")
    private List<Integer> ATMTypes;

    /**
     * Empty when the location is only a cash machine.
     */
    @SerializedName("BranchTypes")
    private List<Integer> branchTypes;

    /**
     * Assigns every field as given, with lists and nested objects stored by reference. Nothing is
     * validated, so nulls are kept.
     */
    public Branch(String id, String code, String name, String description, BranchAddress address, Coordinates coordinates, Contacts contacts, String workingPeriod, String services, List<Integer> ATMTypes, List<Integer> branchTypes) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.description = description;
        this.address = address;
        this.coordinates = coordinates;
        this.contacts = contacts;
        this.workingPeriod = workingPeriod;
        this.services = services;
        this.ATMTypes = ATMTypes;
        this.branchTypes = branchTypes;
    }

    public String getName() {
        return name;
    }

    public BranchAddress getAddress() {
        return address;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public String getWorkingPeriod() {
        return workingPeriod;
    }

    public List<Integer> getATMTypes() {
        return ATMTypes;
    }

    public List<Integer> getBranchTypes() {
        return branchTypes;
    }

    /**
     * The only setter. After the object exists, name is the one field that can be changed.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Position of the branch; both values are decimal numbers as text.
     */
    public static class Coordinates implements Serializable {

        /**
         * Kept as strings, so a caller that needs a map position must parse them, for example
         * "44.43" into a double.
         */
        @SerializedName("Latitude")
        private String latitude;

        @SerializedName("Longitude")
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * Phone and email of the branch, filled by Gson. Either one is null when its key is missing.
     */
    public static class Contacts implements Serializable {

        @SerializedName("Phone")
        private String phone;

        @SerializedName("Email")
        private String email;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
