/*
 * Sends back the accounts chosen for an account-details deep link, together with its repository id
 * and the deep-link headers. All three values are stored as given and serialized by Gson.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageOpenBankingDeeplinkAccountConfirmRequest extends RequestObject {

    @Expose
    @SerializedName("RepositoryId")
    private String repositoryId;
    /**
     * Reuses the Accounts type of the get-account-details response, so each entry is written with
     * that class's exposed fields. Changing that response class also changes this request's JSON.
     */
    @Expose
    @SerializedName("Accounts")
    private List<ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts> accounts;
    @Expose
    @SerializedName("DeepLinkHeaders")
    private DeepLinkHeaders deepLinkHeaders;

    public ManageOpenBankingDeeplinkAccountConfirmRequest(String repositoryId, List<ManageOpenBankingDeeplinkGetAccountDetailsResponse.Accounts> accounts, DeepLinkHeaders deepLinkHeaders) {
        this.repositoryId = repositoryId;
        this.accounts = accounts;
        this.deepLinkHeaders = deepLinkHeaders;
    }
}
