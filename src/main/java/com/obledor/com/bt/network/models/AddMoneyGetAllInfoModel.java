/*
 * Fetches the add-money overview data, optionally covering accounts and cards, and passes it to a
 * listener. getAllInfo builds the request from its arguments, wraps the listener in an anonymous
 * BaseModelInterface, and runs getAllInfoAddMoney through executeTask. The service is created
 * without extra headers, with caching off and with a null endpoint.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyGetAllInfoRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Parameterised with the response type, unlike some sibling models that use the raw BaseModel.
 */
public class AddMoneyGetAllInfoModel extends BaseModel<GetAllInfoResponse> {

    public interface AddMoneyGetAllInfoModelListener {
        void onGeAllInfoSuccess(GetAllInfoResponse response);

        void onGeAllInfoFailed(String message, ErrorObj error);
    }

    /**
     * Called without a null check on both paths.
     */
    private AddMoneyGetAllInfoModelListener addMoneyGetAllInfoModelListener;

    public AddMoneyGetAllInfoModel(AddMoneyGetAllInfoModelListener listener) {
        this.addMoneyGetAllInfoModelListener = listener;
    }

    /**
     * The Boolean flags are boxed, so null values can reach the request as they are.
     */
    public void getAllInfo(int tag, Boolean getAccounts, Boolean getCards, String getAutomateType) {
        // The argument order differs from this method's: the automate type comes first, the second
        // slot is always null, then the accounts and cards flags.
        AddMoneyGetAllInfoRequest request = new AddMoneyGetAllInfoRequest(getAutomateType, null, getAccounts, getCards);

        BaseModelInterface<GetAllInfoResponse> baseModelInterface = new BaseModelInterface<GetAllInfoResponse>() {
            @Override
            public void onTaskSuccess(Call<GetAllInfoResponse> call, Response<GetAllInfoResponse> response) {
                // Forwards only the parsed body.
                addMoneyGetAllInfoModelListener.onGeAllInfoSuccess(response.body());
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                addMoneyGetAllInfoModelListener.onGeAllInfoFailed(errorMessage, errorObj);
            }
        };

        // Fixed settings: no headers, no cache and a null endpoint argument.
        MobileApiInterface service = NetworkService.createCustomService(null,
                false,
                MobileApiInterface.class,
                null);
        executeTask(tag, service.getAllInfoAddMoney(request),
                baseModelInterface,
                GetAllInfoResponse.class);
    }
}
