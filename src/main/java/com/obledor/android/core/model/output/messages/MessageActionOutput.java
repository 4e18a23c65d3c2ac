package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether a message could be deleted or sent. A call can answer without error and still report
 * that it did not succeed.
 */
public class MessageActionOutput extends BaseOutput {

    private Boolean succeded;

    public MessageActionOutput(ResponseMessageDelete.ResponseMessageDeleteResult result) {
        if (result != null) {
            setExtendedProperties(result.getExtendedProperties());
            this.succeded = result.getSucceded();
        }
    }

    public MessageActionOutput(ResponseMessageSend.ResponseMessageSendResult result) {
        if (result != null) {
            setExtendedProperties(result.getExtendedProperties());
            this.succeded = result.getSucceded();
        }
    }

    /**
     * False when the answer carried no result.
     */
    public boolean getSucceded() {
        return Boolean.TRUE.equals(succeded);
    }

    @Override
    public String toString() {
        return "MessageActionOutput{" +
                "succeded=" + succeded +
                '}';
    }
}
