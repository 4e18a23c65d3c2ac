/*
 * Retrieves the current user's round-up account for the feature's entry point and passes it to a
 * RoundUpEntryModelListener. callGetAccount sends a parameterless request with no headers, no
 * cache and a null endpoint argument. The callback forwards the body only if
 * NetworkErrorManagement.validateResponse approves it. Otherwise onGetAccountFail is called with a
 * null message and ErrorObj.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.roundup.RoundUpGetAccountResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpEntryModel extends BaseModel<RoundUpGetAccountResponse> {
    private final RoundUpEntryModelListener roundUpEntryModelListener;

    public interface RoundUpEntryModelListener {
        void onGetAccountSuccess(RoundUpGetAccountResponse getAccountDetailsResponseResponse);

        void onGetAccountFail(String message, ErrorObj errorObj);
    }

    public RoundUpEntryModel(RoundUpEntryModelListener roundUpEntryModelListener) {
        this.roundUpEntryModelListener = roundUpEntryModelListener;
    }

    /**
     * No request data is needed; serviceCode alone identifies the task passed to executeTask.
     */
    public void callGetAccount(int serviceCode) {
        BaseModelInterface<RoundUpGetAccountResponse> callback = new BaseModelInterface<RoundUpGetAccountResponse>() {
            @Override
            public void onTaskSuccess(Call<RoundUpGetAccountResponse> call, Response<RoundUpGetAccountResponse> response) {
                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpEntryModelListener.onGetAccountSuccess(response.body());

                } else {
                    // Falling back to onTaskFailed sends a rejected body to onGetAccountFail(null,
                    // null), the same method that receives network errors.
                    onTaskFailed(null, null);
                }
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpEntryModelListener.onGetAccountFail(message, errorObj);
            }
        };

        executeTask(serviceCode,
                NetworkService.createCustomService(null, false,
                        MobileApiInterface.class, null)
                        .roundUpEntryGetAccount(),
                callback, RoundUpGetAccountResponse.class);

    }

}
