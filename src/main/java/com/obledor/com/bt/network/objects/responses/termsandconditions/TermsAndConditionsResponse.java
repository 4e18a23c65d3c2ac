/*
 * Describes terms-and-conditions entries as Gson reads them: each Item has an id, a type, a
 * version string and a list of TermsDetail entries, each pairing a terms id with a link. The outer
 * class holds no fields of its own, and no class here has a constructor, so the values come from
 * deserialization alone.
 */
package com.obledor.com.bt.network.objects.responses.termsandconditions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The versioned terms the launch call returns, one item per kind of terms.
 */
public class TermsAndConditionsResponse implements Serializable {

    public static class Item implements Serializable {

        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Type")
        private String type;
        @Expose
        @SerializedName("Version")
        private String version;
        @Expose
        @SerializedName("TermsDetails")
        private List<TermsDetail> termsDetails;

        public Integer getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * The version is a String, so any comparison of versions is textual unless the caller
         * parses it first.
         */
        public String getVersion() {
            return version;
        }

        public List<TermsDetail> getTermsDetails() {
            return termsDetails;
        }
    }

    public static class TermsDetail implements Serializable {

        @Expose
        @SerializedName("TermsID")
        private Integer termsID;
        @Expose
        @SerializedName("Link")
        private String link;

        public Integer getTermsID() {
            return termsID;
        }

        public String getLink() {
            return link;
        }
    }
}
