/*
 * Models the reply that carries another bank's transactions. Envelope fields go to the
 * nine-argument ResponseObject constructor, and the body under "Result" is read into an
 * OtherBankGetTransactionsResult. Java serialization of the response also writes its result field,
 * which then has to be Serializable.
 */
package com.obledor.com.bt.network.objects.responses.psd2.transactions;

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

public class OtherBankGetTransactionsResponse extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2139463857671619679L;

    @SerializedName("Result")
    @Expose
    private OtherBankGetTransactionsResult result;

    /**
     * The payload is not a constructor argument, so result stays null until setResult is called or
     * Gson fills it. This means getResult can return null.
     */
    public OtherBankGetTransactionsResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String requestId, String sessionId, ProgressObj progressObj, Boolean status, String ExceptionToken, HashMap<String, List<String>> responseHeaders) {
        super(errorObj, apiMessages, metaInfoObj, requestId, sessionId, progressObj, status, ExceptionToken, responseHeaders);
    }

    public OtherBankGetTransactionsResult getResult() {
        return result;
    }

    public void setResult(OtherBankGetTransactionsResult result) {
        this.result = result;
    }

}
