/*
 * Maps the credential groups answer. The outer object passes the envelope fields to ResponseObject
 * and keeps the "Result" member, whose nested class holds the GroupCredential list read from
 * "GroupCredentials" beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Groups of credentials an alias can log in with.
 */
public class ResponseListGroupCredential extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -5100939522692176378L;

    /**
     * Null when "Result" is absent from the JSON, so callers check it before listing the groups.
     */
    @SerializedName("Result")
    private ResponseListGroupCredentialResult result;

    public ResponseListGroupCredential(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseListGroupCredentialResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseListGroupCredentialResult getResult() {
        return result;
    }

    public void setResult(ResponseListGroupCredentialResult result) {
        this.result = result;
    }

    /**
     * Leaves out the envelope fields held by ResponseObject.
     */
    @Override
    public String toString() {
        return "ResponseListGroupCredential{" +
                "result=" + result +
                '}';
    }

    public static class ResponseListGroupCredentialResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1271805933847414926L;

        /**
         * Entries are read in the JSON array's order; Java serialization of this result also
         * writes each GroupCredential, so that type must be Serializable.
         */
        @SerializedName("GroupCredentials")
        private List<GroupCredential> groupCredentials;

        /**
         * The superclass stores the extended properties first; the list is kept as passed, not
         * copied.
         */
        public ResponseListGroupCredentialResult(List<ExtendedPropertie> extendedProperties, List<GroupCredential> groupCredentials) {
            super(extendedProperties);
            this.groupCredentials = groupCredentials;
        }

        /**
         * Returns the same list instance: null for a missing key, and empty for an empty array.
         */
        public List<GroupCredential> getGroupCredentials() {
            return groupCredentials;
        }

        public void setGroupCredentials(List<GroupCredential> groupCredentials) {
            this.groupCredentials = groupCredentials;
        }

        /**
         * Prints the groups only; the inherited extended properties are left out.
         */
        @Override
        public String toString() {
            return "ResponseListGroupCredentialResult{" +
                    "groupCredentials=" + groupCredentials +
                    '}';
        }
    }
}
