/*
 * Fetches a SmartBill commission response for a request the caller builds, and hands the response
 * body to a listener. Unlike the connect and create models, getCommission lets the caller supply
 * the headers and the cache flag. These go straight into the service built on the session's
 * project endpoint. Results come back through an anonymous callback created for each call, which
 * forwards success and failure unchanged.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillGetCommissionRequest;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillGetCommissionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SmartBillGetCommissionModel extends BaseModel<SmartBillGetCommissionResponse> {


    private SmartBillGetCommissionModelListener smartBillGetCommissionModelListener;

    public SmartBillGetCommissionModel(SmartBillGetCommissionModelListener smartBillGetCommissionModelListener) {
        this.smartBillGetCommissionModelListener = smartBillGetCommissionModelListener;
    }

    public interface SmartBillGetCommissionModelListener {
        void onSuccess(SmartBillGetCommissionResponse smartBillGetCommissionResponse);
        void onFail(String serviceName, ErrorObj error);
    }

    /**
     * Passing null headers and a false useCache reproduces the settings the connect, create and
     * disconnect models use; both values are passed through unchanged.
     */
    public void getCommission(int requestCode, boolean useCache, HashMap<String, String> headers, SmartBillGetCommissionRequest smartBillGetCommissionRequest) {

        BaseModelInterface baseModelInterface = new BaseModelInterface<SmartBillGetCommissionResponse>() {
            @Override
            public void onTaskSuccess(Call<SmartBillGetCommissionResponse> call, Response<SmartBillGetCommissionResponse> response) {
                // The body is not validated here, in contrast to the validateResponse check in the
                // enrollment model.
                smartBillGetCommissionModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String serviceName, ErrorObj error) {
                smartBillGetCommissionModelListener.onFail(serviceName, error);
            }
        };

        executeTask(requestCode, NetworkService.createCustomService(headers, useCache, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).smartBillGetCommission(smartBillGetCommissionRequest), baseModelInterface, SmartBillGetCommissionResponse.class);

    }
}
