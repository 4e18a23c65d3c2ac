/*
 * Runs two social banking calls: a transfer to a phone contact and a cross-contact subscriptions
 * request. Each constructor sets only its own listener and leaves the other null, so the
 * constructor decides which call an instance serves. doSocialBankingTransfer records the chosen
 * contact before sending. When the transfer succeeds, the listener is told first, and then, if the
 * contact has an id, the contact is moved to the front of the cached phone contacts. The
 * subscriptions call uses a separate anonymous callback, so its results never reach this class's
 * own onTaskSuccess.
 */
package com.obledor.android.core.features.models.transfer.socialbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingCrossContactSubscriptionsInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.socialBanking.RequestSocialBankingTransfer;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SocialBankingTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    private SocialBankingTransferListener transferListener;
    private SocialBankingCrossContactListener crossContactListener;
    /**
     * doSocialBankingTransfer sets this and onTaskSuccess reads it. A later transfer call replaces
     * it, so only the most recent contact is seen when any success arrives.
     */
    PhoneContact selectedContact = null;

    public SocialBankingTransferModel(SocialBankingTransferListener transferListener) {
        this.transferListener = transferListener;
    }

    /**
     * Leaves transferListener null, so an instance built this way must only be used for
     * doCrossContactSubscriptions.
     */
    public SocialBankingTransferModel(SocialBankingCrossContactListener crossContactListener) {
        this.crossContactListener = crossContactListener;
    }

    public void doCrossContactSubscriptions(boolean useCache, HashMap<String, String> serviceSpecificHeaders, SocialBankingCrossContactSubscriptionsInput socialBankingCrossContactSubscriptionsInput) {
        // This raw-typed anonymous callback forwards to crossContactListener, which is null unless
        // the cross-contact constructor was used.
        BaseModel.BaseModelInterface listener = new BaseModel.BaseModelInterface<ResponseSocialBankingCrossContactSubscriptions>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
                crossContactListener.onDoSocialBankingCrossContactSubscriptionsFailed(errorMessage, errorObject);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSocialBankingCrossContactSubscriptions> call, Response<ResponseSocialBankingCrossContactSubscriptions> response) {
                crossContactListener.onDoSocialBankingCrossContactSubscriptionsSuccess(response);
            }
        };
        RequestSocialBankingCrossContactSubscriptions request = new RequestSocialBankingCrossContactSubscriptions(socialBankingCrossContactSubscriptionsInput.getExtendedProperties(), socialBankingCrossContactSubscriptionsInput.getSocialBankingCrossContactsList());

        // Only the service-specific headers are sent here; unlike in the transfer methods, the
        // input's custom extra headers are not merged in.
        Call<ResponseSocialBankingCrossContactSubscriptions> call = NetworkService.create(serviceSpecificHeaders, useCache).socialBankingCrossContactSubscriptions(request);
        executeTask(socialBankingCrossContactSubscriptionsInput.getComponentTag(), call, listener, ResponseSocialBankingCrossContactSubscriptions.class);
    }

    public void doSocialBankingTransfer(boolean useCache, HashMap<String, String> serviceSpecificHeaders, SocialBankingTransferInput socialBankingTransferInput) {
        RequestSocialBankingTransfer request = new RequestSocialBankingTransfer(socialBankingTransferInput);
        // Stored before the request goes out so that the success callback can later update the
        // contact cache.
        this.selectedContact = socialBankingTransferInput.getPhoneContact();

        Call<ResponseGenericTransfer> call = NetworkService.create(mergeMaps(serviceSpecificHeaders, socialBankingTransferInput.getCustomExtraHeaders()), useCache).socialBankingTransfer(request);
        executeTask(socialBankingTransferInput.getComponentTag(), call, this, RequestSocialBankingTransfer.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
        transferListener.onSocialBankingTransferFailed(errorMessage, errorObject);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        transferListener.onSocialBankingTransferSuccess(response);

        // The cache is only updated for a contact that has an id, and only after the listener has
        // already been notified.
        if (selectedContact.getId() != null)
            updateCachedContacts();
    }

    // Moves the selected contact to the top of the cached contacts list
    private void updateCachedContacts() {
        ArrayList<PhoneContact> favoriteContactsList = null;

        favoriteContactsList = DataCacheData.getPhoneContacts();
        if (favoriteContactsList != null) {

            boolean contactAlreadyAdded = false;
            // Contacts are matched by id, and the cached entry is replaced by selectedContact
            // itself, so the newer contact data wins. Example: a cache of [A, B, C] with B
            // selected becomes [B, A, C].
            for (PhoneContact favoriteContact : favoriteContactsList) {
                if (favoriteContact.getId().equals(selectedContact.getId())) {
                    favoriteContactsList.remove(favoriteContact);
                    favoriteContactsList.add(0, selectedContact);
                    contactAlreadyAdded = true;
                    // Leaving the loop right after the removal means the for-each iterator never
                    // advances over the changed list, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }

            // With no id match, the contact is put in front, so [A, B] becomes [S, A, B].
            if (!contactAlreadyAdded) {
                favoriteContactsList.add(0, selectedContact);
            }
        } else {
            // With no cached list yet, the cache starts as a one-entry list holding the contact.
            favoriteContactsList = new ArrayList<>();
            favoriteContactsList.add(selectedContact);

        }
        DataCacheData.setPhoneContacts(favoriteContactsList);
    }

    public interface SocialBankingTransferListener {
        void onSocialBankingTransferSuccess(Response<ResponseGenericTransfer> response);

        void onSocialBankingTransferFailed(String errorMessage, ErrorObj errorObject);
    }

    public interface SocialBankingCrossContactListener {
        void onDoSocialBankingCrossContactSubscriptionsSuccess(Response<ResponseSocialBankingCrossContactSubscriptions> responseSocialBankingCrossContactSubscriptionsResponse);

        void onDoSocialBankingCrossContactSubscriptionsFailed(String errorMessage, ErrorObj errorObject);
    }
}
