/*
 * Checks the SmartBill login status and passes a response to the listener only if it passes
 * validation. verifyLoginStatus builds a fresh anonymous callback for each request. When the call
 * succeeds, NetworkErrorManagement checks the body before it reaches onSuccess. A body that fails
 * the check is sent down the same onTaskFailed path as a network failure. Exceptions thrown while
 * the request is being started are printed and not passed on.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.smartbill.SmartBillVerifyLoginStatusResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SmartBillEnrollmentModel extends BaseModel<SmartBillVerifyLoginStatusResponse> {

    private SmartBillEnrollmentModelListener smartBillEnrollmentModelListener;

    public SmartBillEnrollmentModel(SmartBillEnrollmentModelListener smartBillEnrollmentModelListener) {
        this.smartBillEnrollmentModelListener = smartBillEnrollmentModelListener;
    }

    public interface SmartBillEnrollmentModelListener {
        void onSuccess(SmartBillVerifyLoginStatusResponse verifyLoginStatusResponse);

        void onFail(String serviceName, ErrorObj error);
    }

    public void verifyLoginStatus(int requestCode) {

        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<SmartBillVerifyLoginStatusResponse>() {
            @Override
            public void onTaskSuccess(Call<SmartBillVerifyLoginStatusResponse> call, Response<SmartBillVerifyLoginStatusResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body()))
                    smartBillEnrollmentModelListener.onSuccess(response.body());
                else
                    onTaskFailed(null, null);
            }

            @Override
            public void onTaskFailed(String serviceName, ErrorObj error) {
                smartBillEnrollmentModelListener.onFail(serviceName, error);
            }
        };

        try {
            // The endpoint argument is null here, unlike the models that pass the session's
            // project endpoint, and the call takes no request body.
            executeTask(requestCode, NetworkService.createCustomService(null, false, MobileApiInterface.class, null).smartBillVerifyLoginStatus(), baseModelInterface, SmartBillVerifyLoginStatusResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
