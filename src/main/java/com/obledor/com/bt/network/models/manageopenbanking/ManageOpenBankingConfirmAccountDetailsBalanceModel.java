/*
 * Confirms the open banking account details and balance check, sending headers supplied by the
 * caller with the request. confirm builds a forwarding callback and a MobileApiInterface carrying
 * those headers and a null endpoint argument. It runs the call through executeTask, which this
 * class binds to GenericItemListResponse. Both outcomes go to the single listener passed to the
 * constructor.
 */
package com.obledor.com.bt.network.models.manageopenbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ManageOpenBankingConfirmAccountDetailsBalanceModel extends BaseModel<GenericItemListResponse> {
    /**
     * Final and set once in the constructor. Both callbacks of confirm read it, so it must be
     * non-null before the call completes.
     */
    private final ManageOpenBankingConfirmAccountDetailsBalanceModelListener manageOpenBankingAuthorizationsModelListener;

    public ManageOpenBankingConfirmAccountDetailsBalanceModel(ManageOpenBankingConfirmAccountDetailsBalanceModelListener manageOpenBankingAuthorizationsModelListener) {
        this.manageOpenBankingAuthorizationsModelListener = manageOpenBankingAuthorizationsModelListener;
    }

    /**
     * extraHeaders are used only for the service built in this call, so a later confirm with other
     * headers gets its own service. The check request is sent unchanged.
     */
    public void confirm(int requestCode, HashMap<String, String> extraHeaders, ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest confirmAccountDetailsBalanceCheckRequest) {

        BaseModelInterface<GenericItemListResponse> getInfoModelInterface = new BaseModelInterface<GenericItemListResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
                // The whole GenericItemListResponse body is forwarded without unwrapping.
                manageOpenBankingAuthorizationsModelListener.onSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                manageOpenBankingAuthorizationsModelListener.onFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(extraHeaders, false, MobileApiInterface.class, null);
        executeTask(requestCode, mobileApiInterface.openBankingConfirmAccountDetailsBalanceCheck(confirmAccountDetailsBalanceCheckRequest), getInfoModelInterface, GenericItemListResponse.class);
    }

    /**
     * onFail receives the message and ErrorObj exactly as onTaskFailed delivers them.
     */
    public interface ManageOpenBankingConfirmAccountDetailsBalanceModelListener {
        void onSuccess(GenericItemListResponse response);

        void onFail(String msg, ErrorObj error);
    }
}
