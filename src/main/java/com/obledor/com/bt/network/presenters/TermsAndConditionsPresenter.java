/*
 * Loads terms and conditions, either from an entry left in the aggregation cache or from the
 * network. Both sources end in processResult. processResult saves the list in MobilePersistentData
 * and then tells the view the load succeeded. A cache entry is used once and then removed, so the
 * next fetch goes to the network. Network responses that fail validation, and model failures,
 * reach the view as a user-visible message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.TermsAndConditionsModel;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.network.views.TermsAndConditionsView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.List;

public class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsView>
        implements TermsAndConditionsModel.ModelListener {

    public void fetchTermsAndConditions(BaseInput baseInput) {
        if (!BaseModel.existPendingTasks(baseInput.getComponentTag()))
            getViewState().showLoading();

        CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
        // The cache is checked under the terms-and-conditions service name. When the entry is
        // present, no network request is made.
        if (cacheStorage.contains(SupportedServiceForAggregation.TermsAndConditions.getServiceName())) {

            // The cached object is cast to TermsAndConditionsResponse, so only that type may be
            // stored under this service name.
            TermsAndConditionsResponse termsAndConditionsResponse = (TermsAndConditionsResponse)
                    cacheStorage.read(SupportedServiceForAggregation.TermsAndConditions.getServiceName());

            onSuccessFromCache(termsAndConditionsResponse.getResult());

            // The entry is removed only after its result has been processed, so a later fetch goes
            // to the network.
            cacheStorage.remove(SupportedServiceForAggregation.TermsAndConditions.getServiceName());
        } else {
            TermsAndConditionsModel model = new TermsAndConditionsModel(this);
            model.loadTermsAndConditions(baseInput, true);
        }
    }

    public void onSuccessFromCache(TermsAndConditionsResponse.TermsAndConditionsResult result) {
        processResult(result);
    }


    @Override
    public void onSuccess(TermsAndConditionsResponse response) {
        // A response that fails validation is reported through onFailed with an empty message and
        // a null error.
        if (NetworkErrorManagement.getInstance().validateResponse(response)) {

            processResult(response.getResult());

        } else {
            onFailed("", null);
        }
    }


    /**
     * Saves the result set to persistent data before notifying the view, so the view finds the new
     * list already stored.
     */
    private void processResult(TermsAndConditionsResponse.TermsAndConditionsResult result) {
        List<TermsAndConditionsResponse.TermsAndCondition> termsAndConditionsList = result.getResultset();

        MobilePersistentData.getSingleton().setTermsAndConditions(termsAndConditionsList);

        getViewState().onTermsAndConditionsLoadSuccess();

    }

    @Override
    public void onFailed(String message, ErrorObj errorObj) {
        getViewState()
                .onTermsAndConditionsLoadFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));

    }

}
