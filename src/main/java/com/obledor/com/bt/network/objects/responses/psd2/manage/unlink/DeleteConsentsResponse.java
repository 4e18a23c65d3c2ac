/*
 * Models the reply to a consent deletion. Envelope fields go to the nine-argument ResponseObject
 * constructor, and the body under "Result" becomes a DeleteConsentsResult holding an
 * unlink-package Header and a DeleteInfo. Unlike the consents and transactions responses, the
 * payload can be given at construction.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.unlink;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DeleteConsentsResponse extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2915984961581550467L;

    @SerializedName("Result")
    @Expose
    private DeleteConsentsResult deleteConsentsResult;

    /**
     * The String parameter named Exception sits where the sibling responses pass ExceptionToken
     * and is handed on unchanged. The result is stored as given, so a null leaves
     * getDeleteConsentsResult returning null.
     */
    public DeleteConsentsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String requestId, String sessionId, ProgressObj progressObj, Boolean status, String Exception, HashMap<String, List<String>> responseHeaders, DeleteConsentsResult result) {
        super(errorObj, apiMessages, metaInfoObj, requestId, sessionId, progressObj, status, Exception, responseHeaders);
        this.deleteConsentsResult = result;
    }

    public DeleteConsentsResult getDeleteConsentsResult() {
        return deleteConsentsResult;
    }

    public void setDeleteConsentsResult(DeleteConsentsResult result) {
        this.deleteConsentsResult = result;
    }

}
