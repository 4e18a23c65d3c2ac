/*
 * Reports the newest app release. The outer class passes the shared envelope fields to
 * ResponseObject and keeps one nested result. That result holds a version number, a mandatory
 * flag, an Android download link and a list of ReleaseNote entries, next to the extended
 * properties in ResponseResultObject. Gson maps each field by its SerializedName key. No
 * comparison with the installed version happens here; callers read the fields and decide.
 */
package com.obledor.android.core.model.network.response.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Latest version of the app and what changed.
 */
public class ResponseLatestUpdateNotes extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2183734921572176526L;

    @SerializedName("Result")
    private ResponseLatestUpdateNotesResult result;

    public ResponseLatestUpdateNotes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLatestUpdateNotesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLatestUpdateNotesResult getResult() {
        return result;
    }

    public void setResult(ResponseLatestUpdateNotesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLatestUpdateNotes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLatestUpdateNotesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5089283230404476274L;

        /**
         * A string, not a number, so a value such as 2.10.0 keeps its dots, and any ordering by
         * version has to be done by the reader.
         */
        @SerializedName("Number")
        private String number;

        /**
         * A boxed Boolean that can be null. Unboxing it straight into a boolean, as in if
         * (getMandatory()), throws NullPointerException when it is null.
         */
        @SerializedName("Mandatory")
        private Boolean mandatory;

        /**
         * Stored as text with no format check.
         */
        @SerializedName("AndroidDownloadLink")
        private String androidDownloadLink;

        /**
         * Can be null or empty, and the getter returns the list by reference.
         */
        @SerializedName("ReleaseNotes")
        private List<ReleaseNote> releaseNotes;

        /**
         * Values are stored as given, in parameter order after the extended properties.
         */
        public ResponseLatestUpdateNotesResult(List<ExtendedPropertie> extendedProperties, String number, Boolean mandatory, String androidDownloadLink, List<ReleaseNote> releaseNotes) {
            super(extendedProperties);
            this.number = number;
            this.mandatory = mandatory;
            this.androidDownloadLink = androidDownloadLink;
            this.releaseNotes = releaseNotes;
        }

        public String getNumber() {
            return number;
        }

        public Boolean getMandatory() {
            return mandatory;
        }

        public String getAndroidDownloadLink() {
            return androidDownloadLink;
        }

        public List<ReleaseNote> getReleaseNotes() {
            return releaseNotes;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setMandatory(Boolean mandatory) {
            this.mandatory = mandatory;
        }

        public void setAndroidDownloadLink(String androidDownloadLink) {
            this.androidDownloadLink = androidDownloadLink;
        }

        public void setReleaseNotes(List<ReleaseNote> releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        @Override
        public String toString() {
            // The version and link are quoted; the flag and the list are printed in their own
            // string forms, so a null shows as null.
            return "ResponseLatestUpdateNotesResult{" +
                    "number='" + number + '\'' +
                    ", mandatory=" + mandatory +
                    ", androidDownloadLink='" + androidDownloadLink + '\'' +
                    ", releaseNotes=" + releaseNotes +
                    '}';
        }
    }
}
