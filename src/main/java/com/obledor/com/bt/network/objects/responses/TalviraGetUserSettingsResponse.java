/*
 * Gson model for reading the user's settings: the ResponseObject envelope plus a Result whose
 * settings member holds three boolean flags. Callers reach a flag through getResult, then
 * getSettings, then the flag getter. They must handle null at each step, because the constructor
 * accepts any Result and absent JSON objects stay null. The nested types are Serializable, so a
 * response that has been read can be handed on through Java serialization.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response for reading the Talvira user settings. The flags are nested under Result.settings.
 */
public class TalviraGetUserSettingsResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public TalviraGetUserSettingsResponse(ErrorObj error,
                                              List<ApiMessages> messages,
                                              MetaInfoObj metaInfoObj,
                                              String message, String statusCode, ProgressObj progress, Boolean success, String sessionId, Result result) {
        super(error, messages, metaInfoObj, message, statusCode, progress, success, sessionId);
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * All three flags are primitives, so a key missing from settings reads as false, which
         * looks the same as an explicit false.
         */
        public static class Settings implements Serializable {
            /**
             * The JSON keys differ in case: optIn starts lower case while InsigntsOptIn and
             * InsightsOptEnabled start upper case. Gson matches keys exactly, so each annotation
             * must keep its spelling as it stands.
             */
            @SerializedName("optIn")
            private boolean optIn;
            @SerializedName("InsigntsOptIn")
            private boolean insigntsOptIn;
            @SerializedName("InsightsOptEnabled")
            private boolean insightsOptEnabled;

            public boolean getOptIn() {
                return optIn;
            }

            public void setOptIn(boolean optIn) {
                this.optIn = optIn;
            }

            public boolean getInsigntsOptIn() {
                return insigntsOptIn;
            }

            public void setInsigntsOptIn(boolean insigntsOptIn) {
                this.insigntsOptIn = insigntsOptIn;
            }

            public boolean getInsightsOptEnabled() {
                return insightsOptEnabled;
            }

            public void setInsightsOptEnabled(boolean insightsOptEnabled) {
                this.insightsOptEnabled = insightsOptEnabled;
            }
        }

        /**
         * Gson matches the lower-case settings key, so a payload sending Settings would leave this
         * null.
         */
        @SerializedName("settings")
        private Settings settings;

        public Settings getSettings() {
            return settings;
        }

        public void setSettings(Settings settings) {
            this.settings = settings;
        }
    }
}
