/*
 * Runs three scheduled-order operations: listing orders, fetching one order's detail, and
 * cancelling an order. Each has its own callback interface, and all three callbacks come from a
 * single constructor. Each operation builds a new listener, stores it in its own field and passes
 * it to executeTask with a call from NetworkService built with the merged headers and the cache
 * flag. The listener forwards success or failure to the matching callback. The listing request
 * passes many filter and paging values straight from ScheduledOrdersInput.
 */
package com.obledor.android.core.features.models.scheduledorders;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.scheduled.CancelScheduledOrdersInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersDetailInput;
import com.obledor.android.core.model.input.scheduled.ScheduledOrdersInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ScheduledOrdersModel extends BaseModel {

    // INTERFACES
    private CancelScheduledOrdersCallback cancelOrdersCallback;
    /**
     * Receives the outcomes of fetchScheduledOrders only.
     */
    private ScheduledOrdersCallback scheduledOrdersCallback;
    /**
     * Receives the outcomes of fetchScheduledOrdersDetail only.
     */
    private ScheduledOrdersDetailCallback detailCallback;
    // GENERIC INTERFACES
    private BaseModelInterface<ResponseCancelScheduledOrders> cancelOrdersInterface;
    /**
     * Each fetchScheduledOrdersDetail call replaces this field. The value already passed to
     * executeTask is unaffected.
     */
    private BaseModelInterface<ResponseScheduledOrdersDetail> detailInterface;
    /**
     * Replaced on each fetchScheduledOrders call, in the same way as the other listener fields.
     */
    private BaseModelInterface<ResponseScheduledTransactions> scheduledTransactionsInterface;

    /**
     * None of the three callbacks is null-checked in the listeners. A caller that passes null for
     * one must never trigger the matching operation, or its result throws a NullPointerException.
     */
    public ScheduledOrdersModel(ScheduledOrdersCallback scheduledOrdersCallback, CancelScheduledOrdersCallback cancelOrdersCallback, ScheduledOrdersDetailCallback detailCallback){
        this.scheduledOrdersCallback = scheduledOrdersCallback;
        this.cancelOrdersCallback = cancelOrdersCallback;
        this.detailCallback = detailCallback;
    }

    /**
     * Reports the outcome of cancelScheduledOrders. The failure method is named for a transfer but
     * is the one called when cancelling fails.
     */
    public interface CancelScheduledOrdersCallback {
        void onCancelScheduledOrdersSuccess(Response<ResponseCancelScheduledOrders> response);

        void onCancelScheduledTransferFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Reports the outcome of fetchScheduledOrdersDetail.
     */
    public interface ScheduledOrdersDetailCallback {
        void onGetScheduledOrdersDetailSuccess(Response<ResponseScheduledOrdersDetail> response);

        void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Reports the outcome of fetchScheduledOrders, the paged list of scheduled orders.
     */
    public interface ScheduledOrdersCallback {
        void onGetScheduledOrdersSuccess(Response<ResponseScheduledTransactions> response);

        void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * cancelScheduledOrdersInput must be non-null. Its scheduled id selects the order, and its
     * component tag goes to executeTask.
     */
    public void cancelScheduledOrders(boolean useCache, HashMap<String, String> customExtraHeaders, CancelScheduledOrdersInput cancelScheduledOrdersInput) {

        cancelOrdersInterface = new BaseModelInterface<ResponseCancelScheduledOrders>() {
            @Override
            public void onTaskSuccess(Call<ResponseCancelScheduledOrders> call, Response<ResponseCancelScheduledOrders> response) {
                cancelOrdersCallback.onCancelScheduledOrdersSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // The failure goes to onCancelScheduledTransferFailed, the only failure method on
                // this interface.
                cancelOrdersCallback.onCancelScheduledTransferFailed(errorMessage, errorObj);
            }
        };

        // The request carries the extended properties and the scheduled id, passed in that order.
        RequestCancelScheduledOrders request = new RequestCancelScheduledOrders(cancelScheduledOrdersInput.getExtendedProperties(), cancelScheduledOrdersInput.getScheduledId());
        // The useCache flag shapes this service just as it does for the two fetches.
        Call<ResponseCancelScheduledOrders> call = NetworkService.create(mergeMaps(customExtraHeaders, cancelScheduledOrdersInput.getCustomExtraHeaders()), useCache).cancelScheduledOrders(request);
        executeTask(cancelScheduledOrdersInput.getComponentTag(), call, cancelOrdersInterface, ResponseCancelScheduledOrders.class);
    }

    /**
     * scheduledOrdersInput here is a ScheduledOrdersDetailInput, not the listing input, and only
     * its scheduled id and common fields are read.
     */
    public void fetchScheduledOrdersDetail(boolean useCache, HashMap<String, String> customExtraHeaders, ScheduledOrdersDetailInput scheduledOrdersInput) {

        detailInterface = new BaseModelInterface<ResponseScheduledOrdersDetail>() {
            @Override
            public void onTaskSuccess(Call<ResponseScheduledOrdersDetail> call, Response<ResponseScheduledOrdersDetail> response) {
                detailCallback.onGetScheduledOrdersDetailSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                detailCallback.onGetScheduledOrdersDetailFailed(errorMessage, errorObj);
            }
        };

        // The arguments are the extended properties, then the scheduled id, the same shape as the
        // cancel request but a different request type.
        RequestScheduledOrdersDetail request = new RequestScheduledOrdersDetail(scheduledOrdersInput.getExtendedProperties(), scheduledOrdersInput.getScheduledId());
        Call<ResponseScheduledOrdersDetail> call = NetworkService.create(mergeMaps(customExtraHeaders, scheduledOrdersInput.getCustomExtraHeaders()), useCache).getScheduledOrdersDetail(request);
        executeTask(scheduledOrdersInput.getComponentTag(), call, detailInterface, ResponseScheduledOrdersDetail.class);
    }

    /**
     * scheduledOrdersInput must be non-null. None of its filter, paging or date values is checked
     * here before it goes into the request.
     */
    public void fetchScheduledOrders(boolean useCache, HashMap<String, String> customExtraHeaders, ScheduledOrdersInput scheduledOrdersInput) {

        scheduledTransactionsInterface = new BaseModelInterface<ResponseScheduledTransactions>() {
            @Override
            public void onTaskSuccess(Call<ResponseScheduledTransactions> call, Response<ResponseScheduledTransactions> response) {
                scheduledOrdersCallback.onGetScheduledOrdersSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                scheduledOrdersCallback.onGetScheduledOrdersFailed(errorMessage, errorObj);
            }
        };
        // The arguments are positional in this order: extended properties, page size, account
        // number, page index, schedule type, schedule status, recurrence type, transfer type, date
        // from, date to, pagination date. Page size comes before account number, unlike the
        // savings transactions request.
        RequestScheduledTransactions request = new RequestScheduledTransactions(scheduledOrdersInput.getExtendedProperties(),
                scheduledOrdersInput.getPageSize(),
                scheduledOrdersInput.getAccountNumber(),
                scheduledOrdersInput.getPageIndex(),
                scheduledOrdersInput.getScheduleType(),
                scheduledOrdersInput.getScheduleStatus(),
                scheduledOrdersInput.getRecurrenceType(),
                scheduledOrdersInput.getTransferType(),
                scheduledOrdersInput.getDateFrom(),
                scheduledOrdersInput.getDateTo(),
                scheduledOrdersInput.getPaginationDate());

        // The call comes from getScheduledTransactions, so the listing response type is
        // ResponseScheduledTransactions, and that matches the class passed to executeTask.
        Call<ResponseScheduledTransactions> call = NetworkService.create(mergeMaps(customExtraHeaders, scheduledOrdersInput.getCustomExtraHeaders()), useCache).getScheduledTransactions(request);
        executeTask(scheduledOrdersInput.getComponentTag(), call, scheduledTransactionsInterface, ResponseScheduledTransactions.class);
    }
}
