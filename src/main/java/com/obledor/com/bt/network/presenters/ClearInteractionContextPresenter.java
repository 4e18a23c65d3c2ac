/*
 * Asks the server to clear the interaction context, then drops four cached aggregation services
 * from the persisted cache and tells the view. clearInteractionContext stores the tag, shows
 * loading when nothing is pending, and sends an empty request through ClearInteractionContextModel
 * with this presenter as listener. The success and failure callbacks read the stored tag to decide
 * whether to hide loading.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.ClearInteractionContextModel;
import com.obledor.com.bt.network.models.internaltransfers.GetDealersModel;
import com.obledor.com.bt.network.models.internaltransfers.GetExchangeRateModel;
import com.obledor.com.bt.network.views.ClearInteractionContextView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ClearInteractionContextPresenter extends BasePresenter<ClearInteractionContextView> implements ClearInteractionContextModel.ClearInteractionContextListener {

    /**
     * An int copy of the tag passed in, which the callbacks read to check pending tasks.
     */
    private int componentTag;

    public void clearInteractionContext(Integer componentTag) {
        this.componentTag = componentTag;
        ClearInteractionContextModel model = new ClearInteractionContextModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // An exception while creating or sending the request is only printed; the view gets no
        // failure callback for it.
        try {
            RequestEmpty request = new RequestEmpty(null);
            model.requestData(this.componentTag, request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClearInteractionContextSuccess() {
        // The pending-task check is called through GetExchangeRateModel, with the tag of this
        // request.
        if (!GetExchangeRateModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Removes the cached Products, Psd2Consents, TalviraUserSettings and MessageNewCount
        // entries, by service name, before the view hears of the success. Views reacting to it
        // therefore do not find those old entries in the cache.
        CacheStorage storage = MobilePersistentData.getSingleton().getCacheStorage();
        storage.remove(SupportedServiceForAggregation.Products.getServiceName());
        storage.remove(SupportedServiceForAggregation.Psd2Consents.getServiceName());
        storage.remove(SupportedServiceForAggregation.TalviraUserSettings.getServiceName());
        storage.remove(SupportedServiceForAggregation.MessageNewCount.getServiceName());
        getViewState().onClearInteractionContextSuccess();
    }

    @Override
    public void onClearInteractionContextFailed(String errorMsg, ErrorObj error) {

        // On failure, the pending-task check is called through GetDealersModel. Unlike the success
        // path, the cache is left as it is.
        if (!GetDealersModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessage(errorMsg, error);
        getViewState().onClearInteractionContextFailed(visibleMessage);
    }

}
