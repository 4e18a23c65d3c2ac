/*
 * Loads the owner's customer contacts from the shared cache or from the network and reports them
 * through a RequestEvents callback. loadOwnerCustomerContacts returns at once if the callback is
 * null. Otherwise it signals loading when no task is pending for the tag, then checks the cache
 * for the OwnerCustomerContacts service name. A cache hit reads and casts the stored response in
 * the same call. A miss builds a model whose listener forwards the result, or null on failure.
 * Both paths signal the end of loading before the result, and only when the tag has no pending
 * tasks.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.models.OwnerCustomerContactsModel;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.List;

public class OwnerCustomerContactsPresenter {

    /**
     * Load Owner Customer Contacts. Before a service is called, the cache storage is checked for the
     * SupportedServiceForAggregation entry of this service. If the service is not located in cache, then is performed a service call, otherwise,
     * is executed the read from cache storage.
     */
    public void loadOwnerCustomerContacts(int componentTag,RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult> ownerCustomerContactsEvents){

        // With no callback there is nothing to report to, so neither the cache nor the network is
        // used.
        if(ownerCustomerContactsEvents == null)
            return;

        if (!BaseModel.existPendingTasks(componentTag))
            ownerCustomerContactsEvents.isLoading(true);

        CacheStorage cacheStorage = MobilePersistentData.getSingleton().getCacheStorage();
        // Only the presence of the key decides the path; the stored value is not checked here.
        if (cacheStorage.contains(SupportedServiceForAggregation.OwnerCustomerContacts.getServiceName())) {
            loadFromCache(componentTag, cacheStorage, ownerCustomerContactsEvents);
        } else {
            loadFromService(componentTag, ownerCustomerContactsEvents);
        }
    }

    /**
     * Load Owner Customer Contacts from cache storage.
     */
    private void loadFromCache(int componentTag,CacheStorage cacheStorage,RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult> ownerCustomerContactsEvents){
        // The cached value must be an OwnerCustomerContactsResponse, or the cast throws
        // ClassCastException; a null value would make response.getResult() throw further down.
        OwnerCustomerContactsResponse response = (OwnerCustomerContactsResponse) cacheStorage.read(SupportedServiceForAggregation.OwnerCustomerContacts.getServiceName());

            if(!BaseModel.existPendingTasks(componentTag))
                ownerCustomerContactsEvents.isLoading(false);

            // The callback cannot be null here, because the caller returned earlier on null.
            if(ownerCustomerContactsEvents != null)
                ownerCustomerContactsEvents.result(response.getResult());

    }

    /**
     * Load Owner Customer Contacts from service.
     */
    private void loadFromService(int componentTag,RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult> ownerCustomerContactsEvents){
        OwnerCustomerContactsModel model = new OwnerCustomerContactsModel(new OwnerCustomerContactsModel.OwnerCustomerContactsListener() {
            @Override
            public void onOwnerCustomerContactsSuccess(OwnerCustomerContactsResponse.OwnerCustomerContactsResult response) {

                // Loading ends before the result is delivered, in the same order as on the cache
                // path.
                if(!BaseModel.existPendingTasks(componentTag))
                    ownerCustomerContactsEvents.isLoading(false);

                if(ownerCustomerContactsEvents != null)
                    ownerCustomerContactsEvents.result(response);
            }

            @Override
            public void onOwnerCustomerContactsFailed(String message, ErrorObj error) {

                if(!BaseModel.existPendingTasks(componentTag))
                    ownerCustomerContactsEvents.isLoading(false);

                // Failure reaches the callback as a null result, and the message and error are
                // dropped.
                if(ownerCustomerContactsEvents != null)
                    ownerCustomerContactsEvents.result(null);
            }
        });

        // The flag is always true at this point, because loadFromService is only reached after the
        // null check on the callback.
        model.loadOwnerCustomerContacts(componentTag,ownerCustomerContactsEvents != null ? true: false);
    }

    /**
     * Returns the value of the first email flagged as main, scanning in list order.
     */
    private String findEmailOwner(List<OwnerCustomerContactsResponse.Emails> emails){
        for (OwnerCustomerContactsResponse.Emails item : emails){
            if(item.getIsMain())
                return item.getValue();
        }

        // An empty list, or one with no main email, yields an empty string instead of null.
        return "";
    }
}
