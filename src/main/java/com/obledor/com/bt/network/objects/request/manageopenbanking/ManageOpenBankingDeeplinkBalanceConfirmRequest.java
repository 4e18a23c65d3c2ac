/*
 * Sends back the accounts chosen for a balance deep link, together with its repository id and the
 * deep-link headers. All three values are stored as given and serialized by Gson.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageOpenBankingDeeplinkBalanceConfirmRequest extends RequestObject {

    @Expose
    @SerializedName("RepositoryId")
    private String repositoryId;
    /**
     * Reuses the Accounts type of the get-balance-details response, so each entry is written with
     * that class's exposed fields. Changing that response class also changes this request's JSON.
     */
    @Expose
    @SerializedName("Accounts")
    private List<ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts> accounts;
    @Expose
    @SerializedName("DeepLinkHeaders")
    private DeepLinkHeaders deepLinkHeaders;

    public ManageOpenBankingDeeplinkBalanceConfirmRequest(String repositoryId, List<ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Accounts> accounts, DeepLinkHeaders deepLinkHeaders) {
        this.repositoryId = repositoryId;
        this.accounts = accounts;
        this.deepLinkHeaders = deepLinkHeaders;
    }
}
