/*
 * Holds the decoded reply to a profile-selection call. The shared envelope values go to
 * ResponseObject through the super constructor, and the payload sits in one nested
 * ResponseSelectProfileResult under the JSON key "Result". Each @SerializedName string is the JSON
 * key that fills its field, so renaming a Java field is harmless, but changing an annotation
 * string changes which key is read. The nested result is a non-static inner class, so each result
 * instance carries a hidden reference to an enclosing ResponseSelectProfile. Apart from the two
 * toString methods, every method only stores or returns a field, with no checks.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.SubscriptionObject;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.LoginAccounts;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable. Java serialization of this object also writes the non-null result and
 * everything it references, so each of those types must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class ResponseSelectProfile extends ResponseObject implements Serializable {

    /**
     * The constructor and setter store whatever they are given, null included, so callers of
     * getResult must handle a null payload.
     */
    @SerializedName("Result")
    private ResponseSelectProfileResult result;

    /**
     * The envelope values must go to ResponseObject first, as Java requires before any field is
     * set, and only then is result stored. The interactionId here belongs to the envelope and is a
     * separate value from the interactionId field inside the result.
     */
    public ResponseSelectProfile(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String interactionId, ResponseSelectProfileResult result) {
        super(error, messages, success, metaInfo, interactionId);
        this.result = result;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this response.
     */
    public ResponseSelectProfileResult getResult() {
        return result;
    }

    /**
     * Replaces the payload without any check; null is accepted.
     */
    public void setResult(ResponseSelectProfileResult result) {
        this.result = result;
    }


    @Override
    public String toString() {
        // Prints only the result, through ResponseSelectProfileResult.toString, and none of the
        // envelope values held by ResponseObject; with a null result the output is
        // ResponseSelectProfile{result=null}.
        return "ResponseSelectProfile{" +
                "result=" + result +
                '}';
    }


    /**
     * As an inner class, an instance can only be created through an enclosing object, as in
     * response.new ResponseSelectProfileResult(...). Serializing the result also serializes that
     * enclosing response.
     */
    public class ResponseSelectProfileResult implements Serializable {

        /**
         * This empty-list default is assigned before the constructor body runs, and the only
         * constructor then overwrites it with its argument. A result built with null here
         * therefore holds null, not an empty list; the same applies to configIds, operationsIds
         * and userProfiles.
         */
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes = new ArrayList<>();

        @SerializedName("Accounts")
        private LoginAccounts accounts;

        @SerializedName("ConfigIds")
        private List<Integer> configIds = new ArrayList<>();

        @SerializedName("OperationsIds")
        private List<Integer> operationsIds = new ArrayList<>();

        @SerializedName("CorporateName")
        private String corporateName;

        @SerializedName("CustomerId")
        private String customerId;

        @SerializedName("DefaultAccount")
        private String defaultAccount;

        @SerializedName("DefaultAccountCurrency")
        private String defaultAccountCurrency;

        @SerializedName("InteractionId")
        private String interactionId;

        @SerializedName("LastSignonData")
        private String lastSignonData;

        @SerializedName("Name")
        private String name;

        /**
         * Boxed Boolean, so it has three states: true, false and null. An unboxing test such as if
         * (getNeedApproval()) throws NullPointerException when the value is null;
         * Boolean.TRUE.equals(...) treats null as false. The same applies to the other Boolean
         * fields.
         */
        @SerializedName("NeedApproval")
        private Boolean needApproval;

        @SerializedName("NeedsActivation")
        private Boolean needsActivation;

        @SerializedName("Token")
        private String token;

        /**
         * Boxed Integer that may be null; arithmetic or comparison with unreadMessages unboxes it
         * and throws NullPointerException when either value is null.
         */
        @SerializedName("TotalMessages")
        private Integer totalMessages;

        @SerializedName("UnreadMessages")
        private Integer unreadMessages;

        @SerializedName("User")
        private String user;

        @SerializedName("UserType")
        private UserType userType;

        @SerializedName("WasMigrated")
        private Boolean wasMigrated;

        @SerializedName("HasSecurityQuestions")
        private Boolean hasSecurityQuestions;

        @SerializedName("ProfileType")
        private String profileType;

        @SerializedName("UserProfiles")
        private List<UserProfile> userProfiles = new ArrayList<>();

        /**
         * Unlike the four lists above, this list and extendedProperties have no empty default,
         * although the constructor assigns all of them in any case.
         */
        @SerializedName("ProductSubscriptions")
        private List<SubscriptionObject> subscriptionObjects;

        /**
         * value = is the same as the single-argument form; no alternate keys are listed.
         */
        @SerializedName(value = "ExtendedProperties")
        private List<ExtendedProperty> extendedProperties;

        /**
         * Takes all 24 fields by position. Ten of them are Strings and four are Booleans, so
         * swapping two neighbouring arguments of the same type still compiles and silently stores
         * the values under the wrong fields.
         */
        public ResponseSelectProfileResult(List<AccessCodeTypes> accessCodeTypes, LoginAccounts accounts, List<Integer> configIds, List<Integer> operationsIds, String corporateName, String customerId, String defaultAccount, String defaultAccountCurrency, String interactionId, String lastSignonData, String name, Boolean needApproval, Boolean needsActivation, String token, Integer totalMessages, Integer unreadMessages, String user, UserType userType, Boolean wasMigrated, Boolean hasSecurityQuestions, String profileType, List<UserProfile> userProfiles, List<SubscriptionObject> subscriptionObjects, List<ExtendedProperty> extendedProperties) {
            // The superclass here is Object; the reference to the enclosing response is set
            // implicitly before this body runs.
            super();
            // Lists are stored as passed, not copied, so later changes the caller makes to the
            // same list appear here.
            this.accessCodeTypes = accessCodeTypes;
            this.accounts = accounts;
            this.configIds = configIds;
            this.operationsIds = operationsIds;
            this.corporateName = corporateName;
            this.customerId = customerId;
            this.defaultAccount = defaultAccount;
            this.defaultAccountCurrency = defaultAccountCurrency;
            this.interactionId = interactionId;
            this.lastSignonData = lastSignonData;
            this.name = name;
            this.needApproval = needApproval;
            this.needsActivation = needsActivation;
            this.token = token;
            this.totalMessages = totalMessages;
            this.unreadMessages = unreadMessages;
            this.user = user;
            this.userType = userType;
            this.wasMigrated = wasMigrated;
            this.hasSecurityQuestions = hasSecurityQuestions;
            this.profileType = profileType;
            this.userProfiles = userProfiles;
            this.subscriptionObjects = subscriptionObjects;
            this.extendedProperties = extendedProperties;
        }

        /**
         * Getters are in alphabetical order. Each returns the field as stored, so a returned list
         * is the live internal list and may be null.
         */
        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public LoginAccounts getAccounts() {
            return accounts;
        }

        public List<Integer> getConfigIds() {
            return configIds;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getDefaultAccount() {
            return defaultAccount;
        }

        public String getDefaultAccountCurrency() {
            return defaultAccountCurrency;
        }

        public List<ExtendedProperty> getExtendedProperties() {
            return extendedProperties;
        }

        public Boolean getHasSecurityQuestions() {
            return hasSecurityQuestions;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public String getLastSignonData() {
            return lastSignonData;
        }

        public String getName() {
            return name;
        }

        public Boolean getNeedApproval() {
            return needApproval;
        }

        public Boolean getNeedsActivation() {
            return needsActivation;
        }

        public List<Integer> getOperationsIds() {
            return operationsIds;
        }

        public String getProfileType() {
            return profileType;
        }

        public List<SubscriptionObject> getSubscriptionObjects() {
            return subscriptionObjects;
        }

        public String getToken() {
            return token;
        }

        public Integer getTotalMessages() {
            return totalMessages;
        }

        public Integer getUnreadMessages() {
            return unreadMessages;
        }

        public String getUser() {
            return user;
        }

        public List<UserProfile> getUserProfiles() {
            return userProfiles;
        }

        public UserType getUserType() {
            return userType;
        }

        public Boolean getWasMigrated() {
            return wasMigrated;
        }

        /**
         * Setters are also alphabetical and store their argument without a null check or a copy.
         */
        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setAccounts(LoginAccounts accounts) {
            this.accounts = accounts;
        }

        public void setConfigIds(List<Integer> configIds) {
            this.configIds = configIds;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDefaultAccount(String defaultAccount) {
            this.defaultAccount = defaultAccount;
        }

        public void setDefaultAccountCurrency(String defaultAccountCurrency) {
            this.defaultAccountCurrency = defaultAccountCurrency;
        }

        public void setExtendedProperties(List<ExtendedProperty> extendedProperties) {
            this.extendedProperties = extendedProperties;
        }

        public void setHasSecurityQuestions(Boolean hasSecurityQuestions) {
            this.hasSecurityQuestions = hasSecurityQuestions;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setLastSignonData(String lastSignonData) {
            this.lastSignonData = lastSignonData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedApproval(Boolean needApproval) {
            this.needApproval = needApproval;
        }

        public void setNeedsActivation(Boolean needsActivation) {
            this.needsActivation = needsActivation;
        }

        public void setOperationsIds(List<Integer> operationsIds) {
            this.operationsIds = operationsIds;
        }

        public void setProfileType(String profileType) {
            this.profileType = profileType;
        }

        public void setSubscriptionObjects(List<SubscriptionObject> subscriptionObjects) {
            this.subscriptionObjects = subscriptionObjects;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTotalMessages(Integer totalMessages) {
            this.totalMessages = totalMessages;
        }

        public void setUnreadMessages(Integer unreadMessages) {
            this.unreadMessages = unreadMessages;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setUserProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = userProfiles;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setWasMigrated(Boolean wasMigrated) {
            this.wasMigrated = wasMigrated;
        }

        @Override
        public String toString() {
            // Builds one line in declaration order. String fields are wrapped in single quotes, so
            // a null name prints as name='null'. Lists and objects print through their own
            // toString, for example configIds=[1, 2].
            return "ResponseSelectProfileResult{" +
                    "accessCodeTypes=" + accessCodeTypes +
                    ", accounts=" + accounts +
                    ", configIds=" + configIds +
                    ", operationsIds=" + operationsIds +
                    ", corporateName='" + corporateName + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", defaultAccount='" + defaultAccount + '\'' +
                    ", defaultAccountCurrency='" + defaultAccountCurrency + '\'' +
                    ", interactionId='" + interactionId + '\'' +
                    ", lastSignonData='" + lastSignonData + '\'' +
                    ", name='" + name + '\'' +
                    ", needApproval=" + needApproval +
                    ", needsActivation=" + needsActivation +
                    ", token='" + token + '\'' +
                    ", totalMessages=" + totalMessages +
                    ", unreadMessages=" + unreadMessages +
                    ", user='" + user + '\'' +
                    ", userType=" + userType +
                    ", wasMigrated=" + wasMigrated +
                    ", hasSecurityQuestions=" + hasSecurityQuestions +
                    ", profileType='" + profileType + '\'' +
                    ", userProfiles=" + userProfiles +
                    ", subscriptionObjects=" + subscriptionObjects +
                    ", extendedProperties=" + extendedProperties +
                    '}';
        }
    }
}
