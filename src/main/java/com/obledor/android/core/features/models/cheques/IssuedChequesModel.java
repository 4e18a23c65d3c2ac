/*
 * Loads cheques issued on an account within a date range, one page at a time. requestIssuedCheques
 * copies the paging, account and date fields from the input into a RequestIssuedCheques and sends
 * it through NetworkService with merged headers. It passes the call to executeTask with this model
 * as the callback. onTaskSuccess and onTaskFailed forward the raw Response, or the message and
 * ErrorObj, straight to the listener set at construction.
 */
package com.obledor.android.core.features.models.cheques;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cheques.IssuedChequesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class IssuedChequesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseAccountCheques> {

    private IssuedChequesListener listener;

    public IssuedChequesModel(IssuedChequesListener listener){
        this.listener = listener;
    }

     public void requestIssuedCheques(boolean useCache, HashMap<String, String> customHeaders, IssuedChequesInput input) {
        // Page size, page index, account number and both dates are passed on exactly as the input
        // holds them. Nothing is checked or defaulted here, so any validation of paging or date
        // order must happen before this call.
        RequestIssuedCheques requestIssuedCheques = new RequestIssuedCheques(input.getExtendedProperties(), input.getPageSize(), input.getPageIndex(), input.getAccountNumber(), input.getDateFrom(), input.getDateTo());
        Call<ResponseAccountCheques> callCreator = NetworkService.create(mergeMaps(customHeaders, input.getCustomExtraHeaders()), useCache).getIssuedCheques(requestIssuedCheques);
        executeTask(input.getComponentTag(), callCreator, this, ResponseAccountCheques.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        this.listener.onGetAccountChequeListFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAccountCheques> call, Response<ResponseAccountCheques> genericResponseResponse) {
        this.listener.onGetAccountChequeListSuccess(genericResponseResponse);
    }

    public interface IssuedChequesListener {
        void onGetAccountChequeListSuccess(Response<ResponseAccountCheques> response);

        void onGetAccountChequeListFailed(String errorMessage, ErrorObj errorObj);
    }

}
