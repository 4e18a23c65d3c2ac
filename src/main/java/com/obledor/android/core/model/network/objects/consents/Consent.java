/*
 * Holds one consent entry read from JSON by Gson, with each field bound to a fixed key by its
 * SerializedName annotation, and lets the entry be passed between Android components as a
 * Parcelable. Every field is a boxed type, so a key missing from the JSON leaves that field null
 * rather than zero or false. writeToParcel and the protected Parcel constructor are a pair that
 * must write and read the same nine fields in the same order. CREATOR is the entry point Android
 * uses to reach that constructor.
 */
package com.obledor.android.core.model.network.objects.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Consent implements Parcelable {

    @SerializedName("ConsentId")
    private Integer consentId;

    @SerializedName("Description")
    private String description;

    @SerializedName("VersionId")
    private Integer versionId;

    @SerializedName("IsMandatory")
    private Boolean isMandatory;

    @SerializedName("Accepted")
    private Boolean accepted;

    @SerializedName("TotalUserConsent")
    private Integer totalUserConsent;

    @SerializedName("Content")
    private ConsentContent content;

    @SerializedName("Sequence")
    private Integer sequence;

    @SerializedName("ConsentTypeId")
    private Integer consentTypeId;


    /**
     * Stores each argument as given with no checks, so null is accepted for every field, including
     * content.
     */
    public Consent(Integer consentId, String description, Integer versionId, Boolean isMandatory, Boolean accepted,
                   Integer totalUserConsent, ConsentContent content,  Integer sequence,Integer consentTypeId) {
        this.consentId = consentId;
        this.description = description;
        this.versionId = versionId;
        this.isMandatory = isMandatory;
        this.accepted = accepted;
        this.totalUserConsent = totalUserConsent;
        this.content = content;
        this.sequence = sequence;
        this.consentTypeId = consentTypeId;
    }


//    GETTERS

    public Boolean getAccepted() {
        return accepted;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public Integer getConsentTypeId() {
        return consentTypeId;
    }

    public ConsentContent getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the value bound to the "IsMandatory" key; the getter and setter drop the "is" prefix
     * of the field name.
     */
    public Boolean getMandatory() {
        return isMandatory;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getTotalUserConsent() {
        return totalUserConsent;
    }

    public Integer getVersionId() {
        return versionId;
    }


//  SETTERS


    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setConsentTypeId(Integer consentTypeId) {
        this.consentTypeId = consentTypeId;
    }

    public void setContent(ConsentContent content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTotalUserConsent(Integer totalUserConsent) {
        this.totalUserConsent = totalUserConsent;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return "Consent{" +
                "consentId=" + consentId +
                ", description='" + description + '\'' +
                ", versionId=" + versionId +
                ", isMandatory=" + isMandatory +
                ", accepted=" + accepted +
                ", totalUserConsent=" + totalUserConsent +
                ", content=" + content +
                ", sequence=" + sequence +
                ", consentTypeId=" + consentTypeId +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this flag reports.
        return 0;
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild instances;
     * createFromParcel hands the parcel to the protected constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<Consent> CREATOR = new Creator<Consent>() {
        @Override
        public Consent createFromParcel(Parcel in) {
            return new Consent(in);
        }

        @Override
        public Consent[] newArray(int size) {
            return new Consent[size];
        }
    };


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong value.
     * readValue returns null where writeValue stored null, so nulls survive the round trip.
     */
    protected Consent(Parcel in) {
        consentId = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        versionId = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        accepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalUserConsent = (Integer) in.readValue(Integer.class.getClassLoader());
        // content travels by Java serialization rather than as a Parcelable, so ConsentContent
        // must be Serializable and comes back as a new object, not the instance that was written.
        content = (ConsentContent) in.readSerializable();
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        consentTypeId = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(consentId);
        dest.writeString(description);
        dest.writeValue(versionId);
        dest.writeValue(isMandatory);
        dest.writeValue(accepted);
        dest.writeValue(totalUserConsent);
        // Must stay in seventh position to match the readSerializable call in the Parcel
        // constructor.
        dest.writeSerializable(content);
        dest.writeValue(sequence);
        dest.writeValue(consentTypeId);
    }


}
