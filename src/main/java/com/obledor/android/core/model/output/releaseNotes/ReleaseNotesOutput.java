/*
 * Copies the latest version details from the response: version number, mandatory flag, download
 * link and release notes. This happens after the base constructor receives the whole response and
 * the result's extended properties are set.
 */
package com.obledor.android.core.model.output.releaseNotes;

import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Latest version of the app: its number, whether the update is mandatory, where to download it
 * and its release notes.
 */
public class ReleaseNotesOutput extends BaseOutput {

    /**
     * Kept as the server's string, so comparing it with the installed version is left to the
     * caller.
     */
    private String number;
    /**
     * Boxed, so it is null when no result came back, and callers need a null check before treating
     * an update as optional.
     */
    private Boolean mandatory;
    /**
     * Stored as the raw string the server sent, without any check.
     */
    private String androidDownloadLink;
    /**
     * The response's own list, by reference, and null rather than empty when there was no result.
     */
    private List<ReleaseNote> releaseNotes;

    public ReleaseNotesOutput(ResponseLatestUpdateNotes response) {
        super(response);
        // All four fields are filled only together, so either all come from the result or all stay
        // null.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.number = response.getResult().getNumber();
            this.mandatory = response.getResult().getMandatory();
            this.androidDownloadLink = response.getResult().getAndroidDownloadLink();
            this.releaseNotes = response.getResult().getReleaseNotes();
        }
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

    @Override
    public String toString() {
        return "ReleaseNotesOutput{" +
                "number='" + number + '\'' +
                ", mandatory=" + mandatory +
                ", androidDownloadLink='" + androidDownloadLink + '\'' +
                ", releaseNotes=" + releaseNotes +
                '}';
    }
}
