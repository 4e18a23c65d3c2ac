package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * Outcome of a transaction sent to the server: the operation id it got, its progress (executed,
 * scheduled, pending authorization...), the messages for the customer and the next security token.
 * A null answer gives an output with every field null.
 */
public class BaseTransactionOutput extends BaseOutput {

    private String operationId;
    private ProgressObj progress;
    private List<ApiMessages> messages;
    private String nextSecurityToken;

    public BaseTransactionOutput(ResponseObject response) {
        super(response);
        if (response != null) {
            this.operationId = response.getOperationId();
            this.progress = response.getProgress();
            this.messages = response.getMessages();
            this.nextSecurityToken = response.getNextSecurityToken();
        }
    }

    public String getOperationId() {
        return operationId;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public String getNextSecurityToken() {
        return nextSecurityToken;
    }

    @Override
    public String toString() {
        return "BaseTransactionOutput{" +
                "operationId='" + operationId + '\'' +
                ", progress=" + progress +
                ", messages=" + messages +
                ", nextSecurityToken='" + nextSecurityToken + '\'' +
                '}';
    }
}
