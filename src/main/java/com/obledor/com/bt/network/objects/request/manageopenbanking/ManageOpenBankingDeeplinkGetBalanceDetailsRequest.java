/*
 * Requests the balance details behind a deep link, identified by the single DeeplinkId the
 * constructor stores. A null id is dropped from the JSON under default Gson settings.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageOpenBankingDeeplinkGetBalanceDetailsRequest extends RequestObject {

    @Expose
    @SerializedName("DeeplinkId")
    private String deeplinkId;

    public ManageOpenBankingDeeplinkGetBalanceDetailsRequest(String deeplinkId) {
        this.deeplinkId = deeplinkId;
    }
}
