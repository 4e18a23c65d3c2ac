/*
 * Holds one profile record tied to a login: corporation, profile type and value, the user's
 * relation status and type, contract number and status, customer identifiers, display name and
 * image, contract dates, and the last access date and channel. Each field carries a Gson
 * @SerializedName with its PascalCase JSON key, so a JSON object with those keys maps directly
 * onto the fields. The twenty-argument constructor fills the same fields in code. The getters and
 * setters read and write single fields with no checks, and toString flattens all twenty fields
 * into one line.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * Implements Serializable so an instance can be written with Java serialization. Each field type
 * used here (Integer, String, UUID, Byte) is itself serializable, so the whole object goes
 * through.
 */
public class UserProfile implements Serializable
{
    /**
     * Every field is a boxed type or a reference, never a primitive. A key that is absent from the
     * JSON or sent as null leaves the field null rather than zero. A caller that unboxes, for
     * example int id = getCorporationId(), throws NullPointerException in that case.
     */
    @SerializedName("CorporationId")
    private Integer corporationId;
    @SerializedName("ProfileTypeId")
    private Integer profileTypeId;
    @SerializedName("ProfileValue")
    private String profileValue;
    @SerializedName("UserRelationStatusId")
    private Integer userRelationStatusId;
    @SerializedName("UserRelationTypeId")
    private Integer userRelationTypeId;
    @SerializedName("UserRelationStatus")
    private String userRelationStatus;
    @SerializedName("UserRelationType")
    private String userRelationType;
    /**
     * Gson reads this key as a string and turns it into a UUID with UUID.fromString. The JSON
     * value must therefore be in the dash-separated form that method accepts, and a malformed
     * string makes parsing fail instead of leaving the field null.
     */
    @SerializedName("ExtendedPropertiesSetId")
    private UUID extendedPropertiesSetId;
    @SerializedName("ContractNumber")
    private Integer contractNumber;
    @SerializedName("SegmentId")
    private Integer segmentId;
    @SerializedName("CustomerId")
    private String customerId;
    @SerializedName("CustomerDataId")
    private String customerDataId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Image")
    private String image;
    @SerializedName("ContractStatusId")
    private Integer contractStatusId;
    /**
     * The contract and access dates are kept as raw strings, with no parsing or format check.
     * Comparing them as text orders them by date only if the server's format puts the year first
     * and pads every part, so any date arithmetic needs the caller to parse them first.
     */
    @SerializedName("ContractCreationDate")
    private String contractCreationDate;
    @SerializedName("ContractUpdateDate")
    private String contractUpdateDate;
    @SerializedName("LastAccessDate")
    private String lastAccessDate;
    /**
     * A Byte, so the channel id can only hold values from -128 to 127.
     */
    @SerializedName("LastAccessChannelId")
    private Byte lastAccessChannelId;
    @SerializedName("LastAccessChannelDescription")
    private String lastAccessChannelDescription;



    /**
     * Assigns each argument to the field of the same name, in declaration order, with no null or
     * range checks. When Gson parses into this class it does not call this constructor, because
     * there is no no-argument constructor. It allocates the object and sets the fields by
     * reflection, so any logic added here would not run for parsed data.
     */
    public UserProfile(Integer corporationId, Integer profileTypeId, String profileValue, Integer userRelationStatusId, Integer userRelationTypeId, String userRelationStatus, String userRelationType, UUID extendedPropertiesSetId, Integer contractNumber, Integer segmentId, String customerId, String customerDataId, String name, String image, Integer contractStatusId, String contractCreationDate, String contractUpdateDate, String lastAccessDate, Byte lastAccessChannelId, String lastAccessChannelDescription) {
        this.corporationId = corporationId;
        this.profileTypeId = profileTypeId;
        this.profileValue = profileValue;
        this.userRelationStatusId = userRelationStatusId;
        this.userRelationTypeId = userRelationTypeId;
        this.userRelationStatus = userRelationStatus;
        this.userRelationType = userRelationType;
        this.extendedPropertiesSetId = extendedPropertiesSetId;
        this.contractNumber = contractNumber;
        this.segmentId = segmentId;
        this.customerId = customerId;
        this.customerDataId = customerDataId;
        this.name = name;
        this.image = image;
        this.contractStatusId = contractStatusId;
        this.contractCreationDate = contractCreationDate;
        this.contractUpdateDate = contractUpdateDate;
        this.lastAccessDate = lastAccessDate;
        this.lastAccessChannelId = lastAccessChannelId;
        this.lastAccessChannelDescription = lastAccessChannelDescription;
    }

    /**
     * The getters hand back the stored reference or boxed value unchanged, with no copy,
     * validation or conversion, so a null field comes back as null.
     */
    public String getContractCreationDate() {
        return contractCreationDate;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public Integer getContractStatusId() {
        return contractStatusId;
    }

    public String getContractUpdateDate() {
        return contractUpdateDate;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getCustomerDataId() {
        return customerDataId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public UUID getExtendedPropertiesSetId() {
        return extendedPropertiesSetId;
    }

    public String getImage() {
        return image;
    }

    public String getLastAccessChannelDescription() {
        return lastAccessChannelDescription;
    }

    public Byte getLastAccessChannelId() {
        return lastAccessChannelId;
    }

    public String getLastAccessDate() {
        return lastAccessDate;
    }

    public String getName() {
        return name;
    }

    public Integer getProfileTypeId() {
        return profileTypeId;
    }

    public String getProfileValue() {
        return profileValue;
    }

    public Integer getSegmentId() {
        return segmentId;
    }

    public String getUserRelationStatus() {
        return userRelationStatus;
    }

    public Integer getUserRelationStatusId() {
        return userRelationStatusId;
    }

    public String getUserRelationType() {
        return userRelationType;
    }

    public Integer getUserRelationTypeId() {
        return userRelationTypeId;
    }

    /**
     * Each setter overwrites one field and leaves the rest alone, with no validation.
     */
    public void setContractCreationDate(String contractCreationDate) {
        this.contractCreationDate = contractCreationDate;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStatusId(Integer contractStatusId) {
        this.contractStatusId = contractStatusId;
    }

    public void setContractUpdateDate(String contractUpdateDate) {
        this.contractUpdateDate = contractUpdateDate;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setCustomerDataId(String customerDataId) {
        this.customerDataId = customerDataId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExtendedPropertiesSetId(UUID extendedPropertiesSetId) {
        this.extendedPropertiesSetId = extendedPropertiesSetId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastAccessChannelDescription(String lastAccessChannelDescription) {
        this.lastAccessChannelDescription = lastAccessChannelDescription;
    }

    public void setLastAccessChannelId(Byte lastAccessChannelId) {
        this.lastAccessChannelId = lastAccessChannelId;
    }

    public void setLastAccessDate(String lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileTypeId(Integer profileTypeId) {
        this.profileTypeId = profileTypeId;
    }

    public void setProfileValue(String profileValue) {
        this.profileValue = profileValue;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public void setUserRelationStatus(String userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    public void setUserRelationStatusId(Integer userRelationStatusId) {
        this.userRelationStatusId = userRelationStatusId;
    }

    public void setUserRelationType(String userRelationType) {
        this.userRelationType = userRelationType;
    }

    public void setUserRelationTypeId(Integer userRelationTypeId) {
        this.userRelationTypeId = userRelationTypeId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while the numeric, UUID and Byte fields are
        // not. A null String prints as 'null', which looks the same as the literal text null. For
        // example, a profile with only corporationId 7 set prints UserProfile{corporationId=7,
        // profileTypeId=null, profileValue='null', …}.
        return "UserProfile{" +
                "corporationId=" + corporationId +
                ", profileTypeId=" + profileTypeId +
                ", profileValue='" + profileValue + '\'' +
                ", userRelationStatusId=" + userRelationStatusId +
                ", userRelationTypeId=" + userRelationTypeId +
                ", userRelationStatus='" + userRelationStatus + '\'' +
                ", userRelationType='" + userRelationType + '\'' +
                ", extendedPropertiesSetId=" + extendedPropertiesSetId +
                ", contractNumber=" + contractNumber +
                ", segmentId=" + segmentId +
                ", customerId='" + customerId + '\'' +
                ", customerDataId='" + customerDataId + '\'' +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", contractStatusId=" + contractStatusId +
                ", contractCreationDate='" + contractCreationDate + '\'' +
                ", contractUpdateDate='" + contractUpdateDate + '\'' +
                ", lastAccessDate='" + lastAccessDate + '\'' +
                ", lastAccessChannelId=" + lastAccessChannelId +
                ", lastAccessChannelDescription='" + lastAccessChannelDescription + '\'' +
                '}';
    }
}
