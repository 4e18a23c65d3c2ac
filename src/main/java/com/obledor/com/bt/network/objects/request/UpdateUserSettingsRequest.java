/*
 * Request body carrying three boolean user settings, each sent as a JSON boolean under its
 * annotated key.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

public class UpdateUserSettingsRequest extends RequestObject {

    @SerializedName("NeoRadarVisibility")
    private boolean neoRadarVisibility;

    @SerializedName("InsightsVisibility")
    private boolean insightsVisibility;

    @SerializedName("InsightsOptEnabled")
    private boolean insightsOptEnabled;

    public UpdateUserSettingsRequest(boolean neoRadarVisibility, boolean insightsVisibility, boolean insightsOptEnabled) {
        // Passes null for the extended properties; this constructor gives callers no way to supply
        // any.
        super(null);
        // All three flags must be given together, and the request sends the complete set rather
        // than only the changed ones, because primitive booleans have no unset value.
        this.neoRadarVisibility = neoRadarVisibility;
        this.insightsVisibility = insightsVisibility;
        this.insightsOptEnabled = insightsOptEnabled;
    }

    public boolean isNeoRadarVisibility() {
        return neoRadarVisibility;
    }

    public void setNeoRadarVisibility(boolean neoRadarVisibility) {
        this.neoRadarVisibility = neoRadarVisibility;
    }

    public boolean isInsightsVisibility() {
        return insightsVisibility;
    }

    public void setInsightsVisibility(boolean insightsVisibility) {
        this.insightsVisibility = insightsVisibility;
    }

    public boolean isInsightsOptEnabled() {
        return insightsOptEnabled;
    }

    public void setInsightsOptEnabled(boolean insightsOptEnabled) {
        this.insightsOptEnabled = insightsOptEnabled;
    }
}
