/*
 * Loads the list of date ranges, stores it in MobilePersistentData, and then tells the view it is
 * ready without passing the data itself. getDateRanges first looks in the shared CacheStorage
 * under the DataRanges service name. On a hit, the cached response is read and stored at once; on
 * a miss, a DateRangesModel request runs and this presenter receives its callbacks. A response
 * that fails validation, or that lacks its container or result list, goes to onFailed.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.DateRangesModel;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.views.DateRangesView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.List;

import retrofit2.Response;

public class DateRangesPresenter
        extends BasePresenter<DateRangesView>
        implements DateRangesModel.ModelListener {

    /**
     * Cache key, resolved once when the class loads.
     */
    private static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.DataRanges.getServiceName();

    public void getDateRanges(BaseInput input, boolean forceReloadContent) {
        DateRangesModel model = new DateRangesModel(this);
        if (!BaseModel.existPendingTasks(input.getComponentTag())) {
            getViewState().showLoading();
        }
        CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
        // On a cache hit no network request is made, whatever the value of forceReloadContent.
        if (cacheStorage.contains(SERVICE_INFO_NAME)) {
            getDataFromCache(cacheStorage);
        } else {
            model.getDateRanges(input, forceReloadContent);
        }
    }

    private void getDataFromCache(CacheStorage cacheStorage) {
        // The cast requires the entry stored under this key to be a DateRangesResponse; any other
        // type throws ClassCastException.
        DateRangesResponse response = (DateRangesResponse) cacheStorage.read(SERVICE_INFO_NAME);
        List<DateRangesResponse.DateRangesResult> results = response.resultContainer.result;
        MobilePersistentData.getSingleton().setDateRanges(results);
        getViewState().onGetDateRangesSuccess();
    }

    @Override
    public void onSuccess(Response<DateRangesResponse> response) {
        if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
            // A null container or a null result list takes the same failure path as a response
            // that fails validation, with an empty message and no ErrorObj.
            if (response.body().resultContainer == null || response.body().resultContainer.result == null) {
                onFailed("", null);
                return;
            }
            List<DateRangesResponse.DateRangesResult> results = response.body().resultContainer.result;
            // The success path stores the list in the same place as the cache path, so the view
            // reads the ranges from MobilePersistentData either way.
            MobilePersistentData.getSingleton().setDateRanges(results);
            getViewState().onGetDateRangesSuccess();
        } else {
            onFailed("", null);
        }
    }

    @Override
    public void onFailed(String message, ErrorObj errorObj) {
        // Only the text from getVisibleMessage reaches the view; the ErrorObj is not passed on.
        getViewState().onGetDateRagesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }
}
