/*
 * Identifies a beacon by its major, minor and proximity UUID strings, which Gson can read from
 * JSON. The object can be passed both through Java serialization and through Android Parcels.
 * Parceling writes the three strings in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.obledor.android.core.model.network.objects.beacons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeaconInfo implements Serializable, Parcelable {

    private static final long serialVersionUID = 3967111461772025466L;

    @SerializedName("major")
    private String major;

    @SerializedName("minor")
    private String minor;

    @SerializedName("UUId")
    private String proximityUUID;


    public BeaconInfo(String major, String minor, String proximityUUID) {
        this.major = major;
        this.minor = minor;
        this.proximityUUID = proximityUUID;
    }

    /**
     * Reads in the order writeToParcel writes them: major, minor, proximityUUID. Reordering one
     * side without the other swaps values silently, since all three are strings.
     */
    protected BeaconInfo(Parcel in) {
        major = in.readString();
        minor = in.readString();
        proximityUUID = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(major);
        dest.writeString(minor);
        dest.writeString(proximityUUID);
    }

    /**
     * Android looks up this static CREATOR field to rebuild BeaconInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<BeaconInfo> CREATOR = new Creator<BeaconInfo>() {
        @Override
        public BeaconInfo createFromParcel(Parcel in) {
            return new BeaconInfo(in);
        }

        @Override
        public BeaconInfo[] newArray(int size) {
            return new BeaconInfo[size];
        }
    };

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public void setProximityUUID(String proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    @Override
    public String toString() {
        return "BeaconInfo{" +
                "major='" + major + '\'' +
                ", minor='" + minor + '\'' +
                ", proximityUUID='" + proximityUUID + '\'' +
                '}';
    }
}
