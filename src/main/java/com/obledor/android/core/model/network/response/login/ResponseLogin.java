/*
 * Holds the login answer as Gson reads it. The shared envelope (error, messages, success flag,
 * meta info, message) goes to the ResponseObject superclass, and the JSON key "Result" fills a
 * nested ResponseLoginResult with the user's customer id, name, token, activation flag, user type,
 * profiles, access code types and menus. Callers first take getResult() and then read the nested
 * getters. Every field is a reference type, so each stays null when its key is absent from the
 * JSON. Both classes are Serializable, so an instance can be written out whole and read back.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.login.AccessCodeTypes;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.login.UserType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to the login.
 */
public class ResponseLogin extends ResponseObject implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes instances serialized earlier
     * fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 2709193023754992149L;

    /**
     * Gson fills this from the JSON key "Result". The annotation must match the server's spelling,
     * so renaming the field is harmless but changing the annotation is not.
     */
    @SerializedName("Result")
    private ResponseLoginResult result;

    /**
     * Passes the five envelope values to ResponseObject in the order it takes them and stores the
     * result as given, with no copy and no null check.
     */
    public ResponseLogin(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoginResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoginResult getResult() {
        return result;
    }

    public void setResult(ResponseLoginResult result) {
        this.result = result;
    }

    /**
     * Prints only the result, through ResponseLoginResult.toString(). The envelope fields held by
     * the superclass are left out, and a null result prints as result=null.
     */
    @Override
    public String toString() {
        return "ResponseLogin{" +
                "result=" + result +
                '}';
    }

    /**
     * What the server says about the logged-in user. The session keeps it, so it stands on its own
     * (static, Serializable).
     */
    public static class ResponseLoginResult extends ResponseResultObject implements Serializable {

        /**
         * Version for the nested class's own serialized form, kept apart from the outer class's.
         * Changing it breaks reading back stored results.
         */
        private static final long serialVersionUID = 7678729272236565886L;

        /**
         * The server's keys are capitalized (AccessCodeTypes, CustomerId and so on). Each
         * annotation binds one key to its lower-case field, and a missing key leaves the field
         * null rather than empty.
         */
        @SerializedName("AccessCodeTypes")
        private List<AccessCodeTypes> accessCodeTypes;

        @SerializedName("CustomerId")
        private String customerId;

        @SerializedName("Name")
        private String name;

        @SerializedName("Token")
        private String token;

        /**
         * Boxed Boolean with three states: true, false, or null when the server omits the key.
         * Unboxing it into a boolean without a check throws NullPointerException.
         */
        @SerializedName("NeedsActivation")
        private Boolean needsActivation;

        @SerializedName("UserType")
        private UserType userType;

        @SerializedName("UserProfiles")
        private List<UserProfile> userProfiles;

        @SerializedName("Menus")
        private List<MobileMenu> menus;

        /**
         * extendedProperties goes to ResponseResultObject, and the other eight arguments are
         * stored by plain assignment. A caller that later changes a passed list therefore changes
         * what this object returns.
         */
        public ResponseLoginResult(List<ExtendedPropertie> extendedProperties, List<AccessCodeTypes> accessCodeTypes, String customerId, String name, String token, Boolean needsActivation, UserType userType, List<UserProfile> userProfiles, List<MobileMenu> menus) {
            super(extendedProperties);
            this.accessCodeTypes = accessCodeTypes;
            this.customerId = customerId;
            this.name = name;
            this.token = token;
            this.needsActivation = needsActivation;
            this.userType = userType;
            this.userProfiles = userProfiles;
            this.menus = menus;
        }

        public List<AccessCodeTypes> getAccessCodeTypes() {
            return accessCodeTypes;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public Boolean getNeedsActivation() {
            return needsActivation;
        }

        public UserType getUserType() {
            return userType;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this object and in
         * anything serialized from it afterwards.
         */
        public List<UserProfile> getUserProfiles() {
            return userProfiles;
        }

        public List<MobileMenu> getMenus() {
            return menus;
        }

        public void setAccessCodeTypes(List<AccessCodeTypes> accessCodeTypes) {
            this.accessCodeTypes = accessCodeTypes;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setNeedsActivation(Boolean needsActivation) {
            this.needsActivation = needsActivation;
        }

        public void setUserType(UserType userType) {
            this.userType = userType;
        }

        public void setUserProfiles(List<UserProfile> userProfiles) {
            this.userProfiles = userProfiles;
        }

        public void setMenus(List<MobileMenu> menus) {
            this.menus = menus;
        }

        /**
         * Strings print in single quotes and lists through their own toString. For example,
         * customerId "42" and an empty menus list give customerId='42' and menus=[], and null
         * values print as the bare word null.
         */
        @Override
        public String toString() {
            return "ResponseLoginResult{" +
                    "accessCodeTypes=" + accessCodeTypes +
                    ", customerId='" + customerId + '\'' +
                    ", name='" + name + '\'' +
                    ", token='" + token + '\'' +
                    ", needsActivation=" + needsActivation +
                    ", userType=" + userType +
                    ", userProfiles=" + userProfiles +
                    ", menus=" + menus +
                    '}';
        }
    }
}
