/*
 * Provides the lunch ticket and sticker types, using a response already held in the shared cache
 * storage under this service's name before falling back to a network call. Both paths end in
 * processResponse, which saves each item's value as the persistent card type ID list and then
 * passes the full response to the view. Loading is shown and hidden through helpers that leave the
 * view untouched while the component tag still has pending model tasks. Failures reach the view
 * with the raw fault and error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.models.LunchTicketsAndStickersTypesModel;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;
import com.obledor.com.bt.network.views.LunchTicketsAndStickersTypesView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LunchTicketsAndStickersTypesPresenter extends BasePresenter<LunchTicketsAndStickersTypesView> {

    /**
     * Set by getLunchTicketsAndStickersTypes before showLoading runs; both loading helpers and the
     * model callbacks depend on it.
     */
    private Integer componentTag;

    /**
     * Single key used to check, read and remove the cached response.
     */
    private static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.GetLunchTicketsAndStickersTypes.getServiceName();
    private CacheStorage cacheData = MobilePersistentData.getSingleton().getCacheStorage();

    private LunchTicketsAndStickersTypesModel.LunchTicketsAndStickersTypesModelListener modelListener = new LunchTicketsAndStickersTypesModel.LunchTicketsAndStickersTypesModelListener() {
        @Override
        public void onSuccess(Response<LunchTicketsAndStickersTypesResponse> response) {
            hideLoading();
            processResponse(response.body());
        }

        @Override
        public void onFail(String fault, ErrorObj errorObj) {
            hideLoading();
            getViewState().onGetListTypesFail(fault, errorObj);
        }
    };

    public void getLunchTicketsAndStickersTypes(int tag) {
        LunchTicketsAndStickersTypesModel model = new LunchTicketsAndStickersTypesModel(modelListener);
        this.componentTag = tag;

        // Loading is shown even on the cache path, where useServiceFromCache hides it again
        // straight away.
        showLoading();
        if (cacheData.contains(SERVICE_INFO_NAME)) {
            useServiceFromCache();
        } else {
            model.getLunchTicketsAndStickersTypes(true, null);
        }
    }

    private void showLoading(){
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
    }

    private void hideLoading(){
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    // Serves the response stored by the aggregated service query, then drops it from the cache
    private void useServiceFromCache(){
        hideLoading();

        LunchTicketsAndStickersTypesResponse response = (LunchTicketsAndStickersTypesResponse) cacheData.read(SERVICE_INFO_NAME);
        processResponse(response);
        // Removing the entry after use means only the first request after it was stored is served
        // from cache; later calls go to the network.
        cacheData.remove(SERVICE_INFO_NAME);
    }

    private void processResponse(LunchTicketsAndStickersTypesResponse response){
        List<LunchTicketsAndStickersTypesResponse.LunchTicketsAndStickersTypesResult> items = response.getItems();

        List<String> list = new ArrayList<>();
        // Values are collected in item order; an empty items list yields an empty list.
        for (LunchTicketsAndStickersTypesResponse.LunchTicketsAndStickersTypesResult item: items) {
            list.add(item.getValue());
        }
        MobilePersistentData.getSingleton().setCardTypeIdList(list);

        getViewState().onGetListTypesSuccess(response);
    }
}
