/*
 * Models the answer that lists alert channels. The superclass takes the shared envelope fields,
 * and the channels arrive as an AlertChannel array under "Channels" inside the nested "Result"
 * object. Both classes are Serializable and each carries its own serialVersionUID.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Channels (e-mail, SMS, push, ...) through which alerts can be sent.
 */
public class ResponseAlertChannels extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -4186501772719461204L;

    @SerializedName("Result")
    private ResponseAlertChannelsResult result;

    /**
     * Only the payload is kept in this class; the first five arguments belong to the inherited
     * envelope.
     */
    public ResponseAlertChannels(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAlertChannelsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAlertChannelsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertChannelsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the payload appears; envelope fields such as the success flag are not printed.
        return "ResponseAlertChannels{" +
                "result=" + result +
                '}';
    }

    public static class ResponseAlertChannelsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5156775567431811878L;

        /**
         * A missing "Channels" key leaves this null, while an empty JSON array gives an empty
         * list, so callers need both checks.
         */
        @SerializedName("Channels")
        private List<AlertChannel> channels;

        public ResponseAlertChannelsResult(List<ExtendedPropertie> extendedProperties, List<AlertChannel> channels) {
            super(extendedProperties);
            this.channels = channels;
        }

        /**
         * Hands back the stored reference, not a copy.
         */
        public List<AlertChannel> getChannels() {
            return channels;
        }

        public void setChannels(List<AlertChannel> channels) {
            this.channels = channels;
        }

        @Override
        public String toString() {
            return "ResponseAlertChannelsResult{" +
                    "channels=" + channels +
                    '}';
        }
    }
}
