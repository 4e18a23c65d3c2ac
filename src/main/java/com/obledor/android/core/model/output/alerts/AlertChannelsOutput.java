/*
 * Unpacks a ResponseAlertChannels for the presenter: BaseOutput takes the error, status and
 * headers, and this class adds the result's extended properties and channel list.
 */
package com.obledor.android.core.model.output.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Channels (SMS, e-mail, push...) alerts can be sent through.
 */
public class AlertChannelsOutput extends BaseOutput {

    private List<AlertChannel> channels;

    public AlertChannelsOutput(ResponseAlertChannels response) {
        super(response);
        // A null response or result leaves channels and extended properties null; nothing here
        // substitutes an empty list.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
            this.channels = response.getResult().getChannels();
        }
    }

    public List<AlertChannel> getChannels() {
        return channels;
    }

    @Override
    public String toString() {
        // Base fields such as status and headers are not printed.
        return "AlertChannelsOutput{" +
                "channels=" + channels +
                '}';
    }
}
