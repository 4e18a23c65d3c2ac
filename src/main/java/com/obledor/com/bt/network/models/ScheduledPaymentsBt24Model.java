/*
 * Loads scheduled payments through the inherited executeTask and passes the result to a listener
 * given at construction. Each call to the public method wraps the listener in a new anonymous
 * callback. That callback forwards the whole Response on success and the message with its ErrorObj
 * on failure.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.ScheduledPaymentBt24Response;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the scheduled payment list. The call takes no request body, only the header map and the
 * cache flag.
 */
public class ScheduledPaymentsBt24Model extends BaseModel {


    /**
     * Assigned once in the constructor and dereferenced in both callbacks without a null check.
     */
    private ScheduledPaymentsListBt24ModelListener modelListener;

    public ScheduledPaymentsBt24Model(ScheduledPaymentsListBt24ModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getScheduledPaymentsListBt24(int componentTag,
                                             boolean useCache,
                                             HashMap<String, String> headers) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<ScheduledPaymentBt24Response>() {
            @Override
            public void onTaskSuccess(Call<ScheduledPaymentBt24Response> call,
                                      Response<ScheduledPaymentBt24Response> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        // Null is passed as the endpoint, so unlike the session-based models this one never reads
        // SessionInformation. Headers and useCache are forwarded untouched.
        executeTask(componentTag,
                NetworkService.<MobileApiInterface>createCustomService(headers,
                        useCache,
                        MobileApiInterface.class,
                        null)
                        .getScheduledPaymentBt24(),
                baseModelInterface,
                ScheduledPaymentBt24Response.class);
    }

    /**
     * onSuccess gets the full Response, so checking the status and body falls to the implementer.
     */
    public interface ScheduledPaymentsListBt24ModelListener {
        void onSuccess(Response<ScheduledPaymentBt24Response> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
