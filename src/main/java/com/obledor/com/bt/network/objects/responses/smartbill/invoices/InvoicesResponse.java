/*
 * Wraps an InvoicesResult under the "Result" key of a ResponseObject reply. One constructor takes
 * the full set of envelope values, the other passes null for all nine and keeps only the result;
 * in both the result is stored as given, and Gson fills the same field when parsing.
 */
package com.obledor.com.bt.network.objects.responses.smartbill.invoices;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class InvoicesResponse extends ResponseObject {

    /**
     * Builds a response whose envelope values are all null, so only getResult carries data.
     */
    public InvoicesResponse(InvoicesResult result) {
        super(null, null, null, null, null,
                null, null, null, null);
        this.result = result;
    }

    public InvoicesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String requestId, String sessionId,
                            ProgressObj progressObj, Boolean hasMoreData, String returnedType, HashMap<String, List<String>> samlHeaders,
                            InvoicesResult result) {
        super(error, messages, meta, requestId, sessionId, progressObj, hasMoreData, returnedType, samlHeaders);
        this.result = result;
    }


    /**
     * Null when the reply has no "Result" key or when null is passed to a constructor.
     */
    @Expose
    @SerializedName("Result")
    private InvoicesResult result;

    public InvoicesResult getResult() {
        return result;
    }

}
