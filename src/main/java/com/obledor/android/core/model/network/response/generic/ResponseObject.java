/*
 * Holds the fields shared by every answer: error, messages, meta info, operation id, next security
 * token, progress, refresh flag and status, each bound to its JSON key by @SerializedName.
 * Subclasses add their own "Result" field and call one of the constructors here. Gson sets these
 * fields directly when parsing, so any key absent from the body leaves its field null.
 * getRefreshAccounts is the only getter that replaces null with a default.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Envelope of every service answer. "Status" is "Ok" when the call succeeded, otherwise "Error"
 * says why; the payload of each service sits under "Result" in the subclasses. The HTTP headers
 * are not part of the body: the models copy them in after the call.
 */
public class ResponseObject implements Serializable {

    /**
     * Version id for Java serialization; changing it makes previously serialized responses
     * unreadable.
     */
    private static final long serialVersionUID = -7305719183462011352L;

    @SerializedName("Error")
    private ErrorObj error;

    @SerializedName("Messages")
    private List<ApiMessages> messages;

    @SerializedName("MetaInfo")
    private MetaInfoObj metaInfo;

    @SerializedName("OperationId")
    private String operationId;

    @SerializedName("NextSecurityToken")
    private String nextSecurityToken;

    @SerializedName("Progress")
    private ProgressObj progress;

    @SerializedName("RefreshAccounts")
    private Boolean refreshAccounts;

    @SerializedName("Status")
    private String status;

    private HashMap<String, List<String>> headers;

    /**
     * Five-argument form used by the response subclasses. Its order differs from the
     * eight-argument form: here refreshAccounts comes third and status fifth, and the operation
     * id, token and progress stay null.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status) {
        this.error = error;
        this.messages = messages;
        this.refreshAccounts = refreshAccounts;
        this.metaInfo = metaInfo;
        this.status = status;
    }

    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean refreshAccounts, MetaInfoObj metaInfo, String status, ProgressObj progress) {
        // Delegates to the five-argument form, then adds the progress object.
        this(error, messages, refreshAccounts, metaInfo, status);
        this.progress = progress;
    }

    /**
     * Full form: sets every body field except headers, with refreshAccounts and status last.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status) {
        this.error = error;
        this.messages = messages;
        this.metaInfo = metaInfo;
        this.operationId = operationId;
        this.nextSecurityToken = nextSecurityToken;
        this.progress = progress;
        this.refreshAccounts = refreshAccounts;
        this.status = status;
    }

    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, HashMap<String, List<String>> headers) {
        // Chains to the eight-argument form, so the only extra step is storing the headers map.
        this(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.headers = headers;
    }

    public ErrorObj getError() {
        return error;
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public MetaInfoObj getMetaInfo() {
        return metaInfo;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getNextSecurityToken() {
        return nextSecurityToken;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    /**
     * An answer without "RefreshAccounts" asks for no refresh; callers unbox the value directly.
     */
    public Boolean getRefreshAccounts() {
        // The short-circuit check stops a null from being unboxed: null gives false, TRUE gives
        // true, and the result is never null.
        return refreshAccounts != null && refreshAccounts;
    }

    public String getStatus() {
        return status;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    public void setError(ErrorObj error) {
        this.error = error;
    }

    public void setMessages(List<ApiMessages> messages) {
        this.messages = messages;
    }

    public void setMetaInfo(MetaInfoObj metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setNextSecurityToken(String nextSecurityToken) {
        this.nextSecurityToken = nextSecurityToken;
    }

    public void setProgress(ProgressObj progress) {
        this.progress = progress;
    }

    public void setRefreshAccounts(Boolean refreshAccounts) {
        this.refreshAccounts = refreshAccounts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Lists every envelope field except headers; subclass toString methods override this
        // without calling it, so their output leaves these fields out.
        return "ResponseObject{" +
                "error=" + error +
                ", messages=" + messages +
                ", metaInfo=" + metaInfo +
                ", operationId='" + operationId + '\'' +
                ", nextSecurityToken='" + nextSecurityToken + '\'' +
                ", progress=" + progress +
                ", refreshAccounts=" + refreshAccounts +
                ", status='" + status + '\'' +
                '}';
    }
}
