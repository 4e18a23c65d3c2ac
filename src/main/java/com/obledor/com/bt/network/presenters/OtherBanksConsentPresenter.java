/*
 * Loads the user's consents from the persistent cache when it holds an entry under the consents
 * service name, and from the network otherwise. componentTag is stored so the asynchronous
 * listener can decide whether to hide loading. Network results are written to the session info,
 * and a failure sets that value to null.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.OtherBanksConsentModel;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;
import com.obledor.com.bt.network.views.OtherBanksConsentView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import retrofit2.Response;

public class OtherBanksConsentPresenter extends BasePresenter<OtherBanksConsentView> {
    /**
     * Resolved once when the class is initialised, and used as the cache key.
     */
    private static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.Psd2Consents.getServiceName();
    int componentTag;
    private CacheStorage cacheData = MobilePersistentData.getSingleton().getCacheStorage();

    public void getConsents(int componentTag) {

        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        // A cached entry is delivered synchronously, and the network is not called in that case.
        if (cacheData.contains(SERVICE_INFO_NAME)) {
            callFromCache(componentTag);
        } else {
            callFromService(componentTag);
        }
    }

    private void callFromCache(int componentTag) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The cached value is cast to ConsentsResponse, so an entry of another type under this key
        // would throw ClassCastException.
        ConsentsResponse consentsResponse = (ConsentsResponse) cacheData.read(SERVICE_INFO_NAME);
        getViewState().onGetConsentSuccess(consentsResponse.getConsentsResult());
    }

    private void callFromService(int componentTag) {
        OtherBanksConsentModel otherBanksConsentModel = new OtherBanksConsentModel(otherBankCurrenciesModelListener);
        otherBanksConsentModel.getConsent(componentTag, false, null);
    }

    private OtherBanksConsentModel.OtherBanksConsentModelListener otherBankCurrenciesModelListener = new OtherBanksConsentModel.OtherBanksConsentModelListener() {
        @Override
        public void onSuccess(Response<ConsentsResponse> response) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // Loading is hidden before validation, so an invalid body reaches onFail, which runs
            // the pending-task check again.
            if (!NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                onFail(null, null);
            } else {
                MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult(response.body());
                getViewState().onGetConsentSuccess(response.body().getConsentsResult());
            }
        }

        @Override
        public void onFail(String message, ErrorObj errorObj) {
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            MobilePersistentData.getSingleton().getSessionInfo().setConsentsResult(null);
            getViewState().onGetConsentFail(message, errorObj);
        }
    };
}
