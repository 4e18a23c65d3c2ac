/*
 * Serializable holder of accepted terms, each a type and version pair. With Gson it produces
 * {"AcceptedTermsConditionsCollection": [{"Type": ..., "Version": ...}]}, taking the JSON names
 * from the annotations rather than the Java field names.
 */
package com.obledor.com.bt.btpublic.login.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcceptedTermsConditions implements Serializable {
    @SerializedName("AcceptedTermsConditionsCollection")
    private List<AcceptedTermCondition> acceptedTermCondition;

    /**
     * The list is stored as given, not copied.
     */
    public AcceptedTermsConditions(List<AcceptedTermCondition> acceptedTermCondition) {
        this.acceptedTermCondition = acceptedTermCondition;
    }

    public static class AcceptedTermCondition implements Serializable {
        @SerializedName("Type")
        private String type;

        @SerializedName("Version")
        private String version;

        public AcceptedTermCondition(String type, String version) {
            this.type = type;
            this.version = version;
        }
    }
}
