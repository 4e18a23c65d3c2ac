/*
 * Activates or deactivates a social banking subscription for an account and reports the outcome to
 * one of two callbacks. Both methods build the same RequestSocialBankingManageSubscription from
 * the input and a caller-given subscriptionKey and send it to the same
 * manageSocialBankingSubscription endpoint. They differ only in which callback their
 * BaseModelInterface adapter forwards to. The service is created from extraHeaders and the cache
 * flag, and the Call goes to executeTask with the input's component tag.
 */
package com.obledor.android.core.features.models.socialBanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.socialBanking.SocialBankingManageSubscriptionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingManageSubscription;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SocialBankingSubscriptionModel extends BaseModel {

    private SocialBankingActivationCallback activationCallback;
    private SocialBankingDeactivationCallback deactivationCallback;

    /**
     * Each adapter calls its callback without a null check, so the callback for whichever method
     * is used must be non-null.
     */
    public SocialBankingSubscriptionModel(SocialBankingActivationCallback activationCallback,
                                          SocialBankingDeactivationCallback deactivationCallback) {
        this.activationCallback = activationCallback;
        this.deactivationCallback = deactivationCallback;
    }

    /**
     * The key in the request comes from the subscriptionKey argument, not from the input; it is
     * the only request value the input does not supply.
     */
    public void activateSocialBanking(boolean useCache, HashMap<String, String> extraHeaders,
                                      SocialBankingManageSubscriptionInput input, int subscriptionKey) {

        BaseModelInterface<ResponseGeneric> activateInterface = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                activationCallback.onDoSocialBankingActivationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                activationCallback.onDoSocialBankingActivationSuccess(response);
            }
        };

        // Arguments are positional: extended properties, the key, then the account, the flag and
        // the authorization value from the input.
        RequestSocialBankingManageSubscription request = new RequestSocialBankingManageSubscription(
                input.getExtendedProperties(),
                subscriptionKey,
                input.getAccount(),
                input.getSmashingFlag(),
                input.getAuthorizeSensibleData()
        );
        // No mergeMaps call is made here, so only the caller's extraHeaders, together with
        // useCache, set up the service.
        Call<ResponseGeneric> call = NetworkService.create(extraHeaders, useCache).manageSocialBankingSubscription(request);
        executeTask(input.getComponentTag(), call, activateInterface, ResponseGeneric.class);

    }

    /**
     * Matches activateSocialBanking step for step and builds an identical request, so anything
     * that marks this as a deactivation has to come from subscriptionKey or the input's values.
     */
    public void deactivateSocialBanking(boolean useCache, HashMap<String, String> extraHeaders,
                                      SocialBankingManageSubscriptionInput input, int subscriptionKey) {

        BaseModelInterface<ResponseGeneric> deactivateInterface = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                deactivationCallback.onDoSocialBankingDeactivationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                deactivationCallback.onDoSocialBankingDeactivationSuccess(response);
            }
        };

        RequestSocialBankingManageSubscription request = new RequestSocialBankingManageSubscription(
                input.getExtendedProperties(),
                subscriptionKey,
                input.getAccount(),
                input.getSmashingFlag(),
                input.getAuthorizeSensibleData()
        );
        // Same endpoint and headers as activation; only the adapter, and so the callback that is
        // notified, differs.
        Call<ResponseGeneric> call = NetworkService.create(extraHeaders, useCache).manageSocialBankingSubscription(request);
        executeTask(input.getComponentTag(), call, deactivateInterface, ResponseGeneric.class);

    }

    public interface SocialBankingActivationCallback {

        void onDoSocialBankingActivationSuccess(Response<ResponseGeneric> response);

        void onDoSocialBankingActivationFailed(String errorMessage, ErrorObj error);

    }

    public interface SocialBankingDeactivationCallback {

        void onDoSocialBankingDeactivationSuccess(Response<ResponseGeneric> response);

        void onDoSocialBankingDeactivationFailed(String errorMessage, ErrorObj error);

    }

}
