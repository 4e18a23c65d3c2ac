/*
 * Parcelable header item for one bank among the other-bank items, carrying its name, image URL,
 * active flag, skill and service id.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherBanksHeader implements OtherBankItem {

    /**
     * Rebuilds headers through the Parcel constructor; newArray gives an empty typed array of the
     * requested size.
     */
    public static final Creator<OtherBanksHeader> CREATOR = new Creator<OtherBanksHeader>() {
        @Override
        public OtherBanksHeader createFromParcel(Parcel in) {
            return new OtherBanksHeader(in);
        }

        @Override
        public OtherBanksHeader[] newArray(int size) {
            return new OtherBanksHeader[size];
        }
    };

    private String bankName;
    private String imgUrl;
    /**
     * Defaults to true, but each constructor shown assigns it explicitly.
     */
    private boolean isStatusActive = true;
    private String skill;
    private String serviceId;

    /**
     * Reads bankName, imgUrl, the status byte, skill and serviceId in the order writeToParcel writes them.
     */
    protected OtherBanksHeader(Parcel in) {
        this.bankName = in.readString();
        this.imgUrl = in.readString();
        this.isStatusActive = in.readByte() != 0;
        this.skill = in.readString();
        this.serviceId = in.readString();
    }

    /**
     * Leaves serviceId null; the five-argument constructor also sets it.
     */
    public OtherBanksHeader(String bankName, String imgUrl, boolean isStatusActive, String skill) {
        this.bankName = bankName;
        this.imgUrl = imgUrl;
        this.isStatusActive = isStatusActive;
        this.skill = skill;
    }

    public OtherBanksHeader(String bankName, String imgUrl, boolean isStatusActive, String skill, String serviceId) {
        this.bankName = bankName;
        this.imgUrl = imgUrl;
        this.isStatusActive = isStatusActive;
        this.skill = skill;
        this.serviceId = serviceId;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isStatusActive() {
        return isStatusActive;
    }

    public void setStatusActive(boolean statusActive) {
        this.isStatusActive = statusActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, or values land in the wrong
        // fields when read back.
        dest.writeString(this.bankName);
        dest.writeString(this.imgUrl);
        // The boolean is stored as one byte, 1 for active and 0 otherwise, and is read back as
        // true for any nonzero byte.
        dest.writeByte((byte) (this.isStatusActive ? 1 : 0));
        dest.writeString(this.skill);
        dest.writeString(this.serviceId);
    }
}
