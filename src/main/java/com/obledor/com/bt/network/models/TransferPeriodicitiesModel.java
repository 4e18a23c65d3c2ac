/*
 * Fetches transfer periodicities through the shared BaseModelClient flow and turns the returned
 * generic items into an ordered periodicity list. getCall supplies the concrete request. The
 * callback overrides first run the superclass handling and then notify an optional listener.
 * getPeriodicities is static and separate from the request flow: it picks items by entity id in a
 * fixed order and drops any it does not recognise.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class TransferPeriodicitiesModel extends BaseModelClient<RequestEmpty, ResponseGenericParameter> {

    public interface TransferPeriodicitiesInterface {
        void onGetTransferPeriodicitiesSuccess(retrofit2.Response<ResponseGenericParameter> response);

        void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * May be null; both callbacks check it before notifying.
     */
    private TransferPeriodicitiesInterface periodicitiesInterface;


    public TransferPeriodicitiesModel(TransferPeriodicitiesInterface periodicitiesInterface) {
        this.periodicitiesInterface = periodicitiesInterface;
    }

    @Override
    protected Call<ResponseGenericParameter> getCall(MobileApiInterface mob, RequestEmpty request) {
        // Supplies only the concrete call; the RequestEmpty is passed through as given.
        return mob.getPeriodicities(request);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericParameter> call, retrofit2.Response<ResponseGenericParameter> response) {
        // Calling super first keeps the base class's success handling in place, and the listener
        // is notified after it returns.
        super.onTaskSuccess(call, response);
        if (periodicitiesInterface != null) {
            periodicitiesInterface.onGetTransferPeriodicitiesSuccess(response);
        }
    }

    @Override
    public void onTaskFailed(String errorMsg, ErrorObj errorObj) {
        super.onTaskFailed(errorMsg, errorObj);
        if (periodicitiesInterface != null) {
            periodicitiesInterface.onGetTransferPeriodicitiesFailed(errorMsg, errorObj);
        }
    }

    public static List<Periodicity> getPeriodicities(List<GenericItem> genericItems) {
        // Entity ids in display order: daily, weekly, twice monthly, monthly, trimester, semi-annually, yearly
        final String[] entityIds = new String[]{
                "D",
                "W",
                "I",
                "M",
                "R",
                "S",
                "Y"
        };
        // index counts filled slots. The array is sized to the input, which is enough because each
        // entity id adds at most one item; an empty input gives an empty list.
        int index = 0;
        Periodicity[] periodicities = new Periodicity[genericItems.size()];
        for (String entityId : entityIds) {
            // Only the first item with a matching entity id is used, so any duplicates are
            // ignored.
            GenericItem genericItem = getPeriodicityByEntityId(genericItems, entityId);
            if (genericItem != null) {
                periodicities[index] = new InternalTransferRequest.TransactionPeriodicity(genericItem.getValue(), genericItem.getDescription());
                index++;
            }
        }

        // Example: items with entity ids M, D and X give an array of length 3, index 2 and the
        // list [D, M], with X dropped. Arrays.asList returns a fixed-size list, so callers cannot
        // add or remove entries.
        return Arrays.asList(Arrays.copyOf(periodicities, index));
    }

    private static GenericItem getPeriodicityByEntityId(List<GenericItem> genericItems, String entityId) {
        for (GenericItem genericItem : genericItems) {
            // getEntityId() is dereferenced directly, so every item must carry a non-null entity
            // id.
            if (genericItem.getEntityId().equals(entityId)) {
                return genericItem;
            }
        }
        return null;
    }

}
