/*
 * Gson model for the reply to a settings update: the ResponseObject envelope plus a Result with an
 * ok flag and three status strings. The constructor fills only the envelope, so Result is set
 * either by Gson during deserialization or by setResult afterwards. Callers read isOk for the
 * outcome and the status, status message and protocol version strings for detail. None of these
 * values is checked or parsed here.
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
 * Response for updating the Talvira user settings. The outcome sits under "Result".
 */
public class TalviraUpdateUserSettingsResponse extends ResponseObject implements Serializable {
    @Expose
    @SerializedName("Result")
    private UserSettings result;

    /**
     * Unlike the read-settings response, this constructor takes no Result. A response built in
     * code has a null result until setResult is called.
     */
    public TalviraUpdateUserSettingsResponse(ErrorObj error,
                                                 List<ApiMessages> messages,
                                                 MetaInfoObj metaInfoObj,
                                                 String message,
                                                 String statusCode,
                                                 ProgressObj progress,
                                                 Boolean success,
                                                 String sessionId) {
        super(error, messages, metaInfoObj, message, statusCode, progress, success, sessionId);
    }

    public UserSettings getResult() {
        return result;
    }

    public void setResult(UserSettings result) {
        this.result = result;
    }

    public static class UserSettings implements Serializable {

        /**
         * ok is a primitive, so a Result missing the key reads as not ok, while the three strings
         * read as null.
         */
        @SerializedName("ok")
        private boolean ok;
        /**
         * The field is spelled protocolversion while the JSON key is protocolVersion. The
         * annotation alone makes the mapping, and the getter names follow the field spelling.
         */
        @SerializedName("protocolVersion")
        private String protocolversion;
        @SerializedName("statusMessage")
        private String statusmessage;
        @SerializedName("status")
        private String status;

        public boolean isOk() {
            return ok;
        }

        public void setOk(boolean ok) {
            this.ok = ok;
        }

        public String getProtocolversion() {
            return protocolversion;
        }

        public void setProtocolversion(String protocolversion) {
            this.protocolversion = protocolversion;
        }

        public String getStatusmessage() {
            return statusmessage;
        }

        public void setStatusmessage(String statusmessage) {
            this.statusmessage = statusmessage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
