/*
 * Wraps the server reply for one beacon's details. The ResponseObject part carries the error,
 * messages, success flag, meta info and request id, while the nested BeaconDetailsResult carries
 * the beacon data itself. Gson fills result from the JSON key result under its default naming,
 * since that field has no SerializedName, and fills the result's fields from capitalised keys such
 * as Title and UUid. Every value in the result is a String, including Major and Minor, so numeric
 * use needs parsing by the caller.
 */
package com.obledor.android.core.model.network.objects.beacons;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BeaconDetails extends ResponseObject implements Serializable {

    /**
     * Fixed stream id, so Java deserialization keeps accepting earlier serialized forms after
     * compatible field changes, while changing it makes those streams unreadable.
     */
    private static final long serialVersionUID = 5021070130093821822L;
    private BeaconDetailsResult result;

    /**
     * Passes the five common response parts to the superclass and keeps only result here.
     */
    public BeaconDetails(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String requestId, BeaconDetailsResult result) {
        super(errorObj, apiMessages, success, metaInfo, requestId);
        this.result = result;
    }

    public BeaconDetailsResult getResult() {
        return result;
    }

    public void setResult(BeaconDetailsResult result) {
        this.result = result;
    }

    /**
     * Static, so a result exists and serializes on its own, without holding a reference to an
     * enclosing BeaconDetails.
     */
    public static class BeaconDetailsResult implements Serializable {
        private static final long serialVersionUID = 1568004413844088576L;
        @SerializedName("Title")
        private String title;
        /**
         * The JSON key is spelled UUid, while BeaconInfo reads its id from UUId, and Gson matches
         * keys by exact case, so the same JSON would not fill both.
         */
        @SerializedName("UUid")
        private String uUid;
        @SerializedName("Major")
        private String major;
        @SerializedName("Minor")
        private String minor;
        @SerializedName("Message")
        private String message;
        @SerializedName("Type")
        private String type;
        @SerializedName("Data")
        private String data;

        public BeaconDetailsResult(String title, String uUid, String major, String minor, String message, String type, String data) {
            this.title = title;
            this.uUid = uUid;
            this.major = major;
            this.minor = minor;
            this.message = message;
            this.type = type;
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public String getMajor() {
            return major;
        }

        public String getMessage() {
            return message;
        }

        public String getMinor() {
            return minor;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getuUid() {
            return uUid;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMinor(String minor) {
            this.minor = minor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setuUid(String uUid) {
            this.uUid = uUid;
        }

        @Override
        public String toString() {
            return "BeaconDetailsResult{" +
                    "title='" + title + '\'' +
                    ", uUid='" + uUid + '\'' +
                    ", major='" + major + '\'' +
                    ", minor='" + minor + '\'' +
                    ", message='" + message + '\'' +
                    ", type='" + type + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }
}
