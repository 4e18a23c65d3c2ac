/*
 * Models the reply to a consents query. The envelope fields go to the nine-argument ResponseObject
 * constructor, and the body under the "Result" key is read into a ConsentsResult, which carries a
 * Header and the list of ConsentItem entries.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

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

public class ConsentsResponse extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 8569902168110653903L;

    @SerializedName("Result")
    @Expose
    private ConsentsResult consentsResult;

    /**
     * The constructor does not take the payload, so consentsResult stays null until
     * setConsentsResult is called or Gson fills it from the "Result" key. Callers of
     * getConsentsResult must handle null.
     */
    public ConsentsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String requestId, String sessionId, ProgressObj progressObj, Boolean status, String ExceptionToken, HashMap<String, List<String>> responseHeaders) {
        super(errorObj, apiMessages, metaInfoObj, requestId, sessionId, progressObj, status, ExceptionToken, responseHeaders);
    }

    public ConsentsResult getConsentsResult() {
        return consentsResult;
    }

    public void setConsentsResult(ConsentsResult consentsResult) {
        this.consentsResult = consentsResult;
    }

}
