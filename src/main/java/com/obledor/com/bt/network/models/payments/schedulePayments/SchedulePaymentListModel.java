/*
 * Wraps four scheduled-payment requests of MobileApiInterface: listing scheduled transactions,
 * fetching one transaction's details, changing its notification setting and removing it. Each
 * public method builds an anonymous BaseModelInterface callback that forwards the outcome to the
 * one SchedulePaymentModelListener given at construction. It then builds a Retrofit Call through
 * NetworkService.createCustomService against the session's project endpoint and hands the call and
 * callback to the inherited executeTask. Results reach the caller only through that listener, and
 * the raw Retrofit Response is passed on without any body validation.
 */
package com.obledor.com.bt.network.models.payments.schedulePayments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.DeleteScheduledTransactionRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionDetailsRequest;
import com.obledor.com.bt.network.objects.request.ScheduledTransactionManageNotificationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionDetailsResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionManageNotificationResponse;
import com.obledor.com.bt.network.objects.responses.ScheduledTransactionsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SchedulePaymentListModel extends BaseModel {
    /**
     * Service code passed to executeTask by the list, detail and notification calls. It is derived
     * from the class object, so every instance of this model tags those requests with the same
     * value; the delete call takes its code from the caller instead.
     */
    private Integer componentTag = SchedulePaymentListModel.class.hashCode();
    /**
     * Receives every success and failure from the four requests; it is set once in the constructor
     * and never replaced.
     */
    private SchedulePaymentModelListener schedulePaymentModelListener;

    public SchedulePaymentListModel(SchedulePaymentModelListener schedulePaymentModelListener) {
        this.schedulePaymentModelListener = schedulePaymentModelListener;
    }

    /**
     * There is no cancel-failure method in this contract, so a failed delete is reported through
     * onGetFailed.
     */
    public interface SchedulePaymentModelListener {
        void onGetSuccess(Response<ScheduledTransactionsResponse> scheduledTransactionsResponseResponse);

        void onGetFailed(String message, ErrorObj errorObj);

        void onGetDetailsSuccess(Response<ScheduledTransactionDetailsResponse> scheduledTransactionDetailsResponseResponse);

        void onGetDetailsFailed(String message, ErrorObj errorObj);

        void onchangeNotificationStateSuccess(Response<ScheduledTransactionManageNotificationResponse> scheduledTransactionDetailsResponseResponse);

        void onchangeNotificationStateFailed(String message, ErrorObj errorObj);

        void onCancelSuccess(Response<GenericTransactionResponse> genericTransactionResponseResponse);
    }


    /**
     * Sends no extra headers and forwards useCache to createCustomService. onGetSuccess receives
     * the whole Response, so the listener must check the HTTP status and the body itself.
     */
    public void getSchedulePayments(boolean useCache, RequestEmpty empty) {
        BaseModelInterface<ScheduledTransactionsResponse> callback = new BaseModelInterface<ScheduledTransactionsResponse>() {
            @Override
            public void onTaskSuccess(Call<ScheduledTransactionsResponse> call, Response<ScheduledTransactionsResponse> response) {
                schedulePaymentModelListener.onGetSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                schedulePaymentModelListener.onGetFailed(message, errorObj);
            }
        };
        // The service is rebuilt on every call from the endpoint held by the SessionInformation
        // singleton, so a changed endpoint applies to the next request.
        Call<ScheduledTransactionsResponse> call = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getSchedulePayments(empty);

        executeTask(componentTag, call, callback, RequestEmpty.class);
    }

    /**
     * Same flow as the list fetch, with a detail request as input. Results go to
     * onGetDetailsSuccess or onGetDetailsFailed.
     */
    public void getSchedulePaymentsDetail(boolean useCache, ScheduledTransactionDetailsRequest schedulePaymentRequest) {
        BaseModelInterface<ScheduledTransactionDetailsResponse> callback = new BaseModelInterface<ScheduledTransactionDetailsResponse>() {
            @Override
            public void onTaskSuccess(Call<ScheduledTransactionDetailsResponse> call, Response<ScheduledTransactionDetailsResponse> response) {
                schedulePaymentModelListener.onGetDetailsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                schedulePaymentModelListener.onGetDetailsFailed(message, errorObj);
            }
        };
        Call<ScheduledTransactionDetailsResponse> call = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getSchedulePaymentsDetail(schedulePaymentRequest);

        executeTask(componentTag, call, callback, RequestEmpty.class);
    }

    /**
     * Has no useCache parameter: false is always passed to createCustomService, so this request
     * never asks for a cached answer.
     */
    public void changeNotificationState(ScheduledTransactionManageNotificationRequest schedulePaymentRequest) {
        BaseModelInterface<ScheduledTransactionManageNotificationResponse> callback = new BaseModelInterface<ScheduledTransactionManageNotificationResponse>() {
            @Override
            public void onTaskSuccess(Call<ScheduledTransactionManageNotificationResponse> call, Response<ScheduledTransactionManageNotificationResponse> response) {
                schedulePaymentModelListener.onchangeNotificationStateSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                schedulePaymentModelListener.onchangeNotificationStateFailed(message, errorObj);
            }
        };
        Call<ScheduledTransactionManageNotificationResponse> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .schedulePaymentsManageNotification(schedulePaymentRequest);

        executeTask(componentTag, call, callback, ScheduledTransactionManageNotificationRequest.class);
    }

    /**
     * Uses the caller's headers and serviceCode rather than componentTag, so the caller decides
     * how executeTask tags this request. Success goes to onCancelSuccess, but failure goes to
     * onGetFailed, so a listener must use its own state to tell a failed delete from a failed list
     * fetch.
     */
    public void deleteSchedulePayments(int serviceCode, HashMap<String, String> headers, boolean useCache, DeleteScheduledTransactionRequest request) {
        BaseModelInterface<GenericTransactionResponse> callback = new BaseModelInterface<GenericTransactionResponse>() {
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                schedulePaymentModelListener.onCancelSuccess(response);
            }

            public void onTaskFailed(String errorCode, ErrorObj genericTransactionResponse) {
                schedulePaymentModelListener.onGetFailed(errorCode, genericTransactionResponse);
            }
        };

        Call call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .removeSchedulePayment(request);

        executeTask(serviceCode, call, callback, DeleteScheduledTransactionRequest.class);
    }
}
