/*
 * Holds one authorization record: the user name and id, a customer id, an alias with its type id,
 * description and value, contact and contact detail ids, the authorizer's number and name, a flag,
 * a profile id and value, and a creation date. Gson maps each field from the PascalCase JSON key
 * in its @SerializedName, and the fifteen-argument constructor fills the same fields in code. The
 * accessors read and write single fields without checks, and toString joins all fifteen fields
 * into one line.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID, so Java serialization of an instance keeps working
 * across class changes that leave the serialized form compatible. Every field type here is itself
 * serializable.
 */
public class Authorization implements Serializable {

    private static final long serialVersionUID = 8583797695589081402L;
    @SerializedName("AuthorizationUserName")
    private String authorizationUserName;

    @SerializedName("AuthorizationUserId")
    private String authorizationUserId;

    @SerializedName("AuthorizationCustomerId")
    private String authorizationCustomerId;

    @SerializedName("AuthorizationAliasId")
    private String authorizationAliasId;

    /**
     * The id fields mix types: the alias type, contact detail and profile ids are Integer, and the
     * others are String. Compare them with equals rather than ==. With Integer, == only matches
     * reliably inside the cached range -128 to 127, and with String it compares references.
     */
    @SerializedName("AuthorizationAliasTypeId")
    private Integer authorizationAliasTypeId;

    @SerializedName("AuthorizerNumber")
    private String authorizerNumber;

    @SerializedName("AuthorizationAliasTypeDescription")
    private String authorizationAliasTypeDescription;

    @SerializedName("AuthorizationAliasValue")
    private String authorizationAliasValue;

    @SerializedName("AuthorizationContactId")
    private String authorizationContactId;

    @SerializedName("AuthorizationContactDetailId")
    private Integer authorizationContactDetailId;

    @SerializedName("AuthorizerName")
    private String authorizerName;

    /**
     * A boxed Boolean, so the flag has three states: true, false, or null when the key is missing.
     * Code like if (getAnAuthorization()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getAnAuthorization()) treats null as false.
     */
    @SerializedName("IsAnAuthorization")
    private Boolean isAnAuthorization;

    @SerializedName("AuthorizationProfileId")
    private Integer authorizationProfileId;

    @SerializedName("AuthorizationProfileValue")
    private String authorizationProfileValue;

    /**
     * The creation date stays a raw string, unparsed and unchecked.
     */
    @SerializedName("AuthorizationCreationDate")
    private String authorizationCreationDate;

    /**
     * Stores the fifteen arguments one to one, in declaration order, with no checks. When Gson
     * parses into this class it does not run this constructor, because there is no no-argument
     * constructor. It allocates the object and sets the fields by reflection, so logic placed here
     * would be skipped for parsed data.
     */
    public Authorization(String authorizationUserName, String authorizationUserId, String authorizationCustomerId, String authorizationAliasId, Integer authorizationAliasTypeId, String authorizerNumber, String authorizationAliasTypeDescription, String authorizationAliasValue, String authorizationContactId, Integer authorizationContactDetailId, String authorizerName, Boolean isAnAuthorization, Integer authorizationProfileId, String authorizationProfileValue, String authorizationCreationDate) {
        this.authorizationUserName = authorizationUserName;
        this.authorizationUserId = authorizationUserId;
        this.authorizationCustomerId = authorizationCustomerId;
        this.authorizationAliasId = authorizationAliasId;
        this.authorizationAliasTypeId = authorizationAliasTypeId;
        this.authorizerNumber = authorizerNumber;
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
        this.authorizationAliasValue = authorizationAliasValue;
        this.authorizationContactId = authorizationContactId;
        this.authorizationContactDetailId = authorizationContactDetailId;
        this.authorizerName = authorizerName;
        this.isAnAuthorization = isAnAuthorization;
        this.authorizationProfileId = authorizationProfileId;
        this.authorizationProfileValue = authorizationProfileValue;
        this.authorizationCreationDate = authorizationCreationDate;
    }

    /**
     * A static accessor to the serialization constant; it needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * This getter and its setter drop the "is" from the field name, giving getAnAuthorization and
     * setAnAuthorization. The JSON key stays IsAnAuthorization.
     */
    public Boolean getAnAuthorization() {
        return isAnAuthorization;
    }

    /**
     * The getters and setters pass values through unchanged, without copying or validation, so
     * null in means null out.
     */
    public String getAuthorizationAliasId() {
        return authorizationAliasId;
    }

    public String getAuthorizationAliasTypeDescription() {
        return authorizationAliasTypeDescription;
    }

    public Integer getAuthorizationAliasTypeId() {
        return authorizationAliasTypeId;
    }

    public String getAuthorizationAliasValue() {
        return authorizationAliasValue;
    }

    public Integer getAuthorizationContactDetailId() {
        return authorizationContactDetailId;
    }

    public String getAuthorizationContactId() {
        return authorizationContactId;
    }

    public String getAuthorizationCreationDate() {
        return authorizationCreationDate;
    }

    public String getAuthorizationCustomerId() {
        return authorizationCustomerId;
    }

    public Integer getAuthorizationProfileId() {
        return authorizationProfileId;
    }

    public String getAuthorizationProfileValue() {
        return authorizationProfileValue;
    }

    public String getAuthorizationUserId() {
        return authorizationUserId;
    }

    public String getAuthorizationUserName() {
        return authorizationUserName;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public String getAuthorizerNumber() {
        return authorizerNumber;
    }

    public void setAnAuthorization(Boolean anAuthorization) {
        isAnAuthorization = anAuthorization;
    }

    public void setAuthorizationAliasId(String authorizationAliasId) {
        this.authorizationAliasId = authorizationAliasId;
    }

    public void setAuthorizationAliasTypeDescription(String authorizationAliasTypeDescription) {
        this.authorizationAliasTypeDescription = authorizationAliasTypeDescription;
    }

    public void setAuthorizationAliasTypeId(Integer authorizationAliasTypeId) {
        this.authorizationAliasTypeId = authorizationAliasTypeId;
    }

    public void setAuthorizationAliasValue(String authorizationAliasValue) {
        this.authorizationAliasValue = authorizationAliasValue;
    }

    public void setAuthorizationContactDetailId(Integer authorizationContactDetailId) {
        this.authorizationContactDetailId = authorizationContactDetailId;
    }

    public void setAuthorizationContactId(String authorizationContactId) {
        this.authorizationContactId = authorizationContactId;
    }

    public void setAuthorizationCreationDate(String authorizationCreationDate) {
        this.authorizationCreationDate = authorizationCreationDate;
    }

    public void setAuthorizationCustomerId(String authorizationCustomerId) {
        this.authorizationCustomerId = authorizationCustomerId;
    }

    public void setAuthorizationProfileId(Integer authorizationProfileId) {
        this.authorizationProfileId = authorizationProfileId;
    }

    public void setAuthorizationProfileValue(String authorizationProfileValue) {
        this.authorizationProfileValue = authorizationProfileValue;
    }

    public void setAuthorizationUserId(String authorizationUserId) {
        this.authorizationUserId = authorizationUserId;
    }

    public void setAuthorizationUserName(String authorizationUserName) {
        this.authorizationUserName = authorizationUserName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public void setAuthorizerNumber(String authorizerNumber) {
        this.authorizerNumber = authorizerNumber;
    }

    @Override
    public String toString() {
        // Strings appear in single quotes, and the Integer and Boolean fields appear bare. A null
        // String prints as 'null', which looks the same as the literal text null. For example, an
        // object with only authorizerName set to X prints authorizerName='X' and
        // authorizationUserName='null'.
        return "Authorization{" +
                "authorizationUserName='" + authorizationUserName + '\'' +
                ", authorizationUserId='" + authorizationUserId + '\'' +
                ", authorizationCustomerId='" + authorizationCustomerId + '\'' +
                ", authorizationAliasId='" + authorizationAliasId + '\'' +
                ", authorizationAliasTypeId=" + authorizationAliasTypeId +
                ", authorizerNumber='" + authorizerNumber + '\'' +
                ", authorizationAliasTypeDescription='" + authorizationAliasTypeDescription + '\'' +
                ", authorizationAliasValue='" + authorizationAliasValue + '\'' +
                ", authorizationContactId='" + authorizationContactId + '\'' +
                ", authorizationContactDetailId=" + authorizationContactDetailId +
                ", authorizerName='" + authorizerName + '\'' +
                ", isAnAuthorization=" + isAnAuthorization +
                ", authorizationProfileId=" + authorizationProfileId +
                ", authorizationProfileValue='" + authorizationProfileValue + '\'' +
                ", authorizationCreationDate='" + authorizationCreationDate + '\'' +
                '}';
    }
}
