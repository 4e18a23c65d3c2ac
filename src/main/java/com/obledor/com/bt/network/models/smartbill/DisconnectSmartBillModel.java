/*
 * Requests that the current SmartBill account be disconnected and reports the full transaction
 * response to a listener. The request carries no data of its own: each call sends a fresh
 * RequestEmpty body to the session's project endpoint. This class is the callback passed to
 * executeTask, and both callback methods forward straight to the listener.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DisconnectSmartBillModel extends BaseModel<GenericTransactionResponse> implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    DisconnectSmartBillInterface disconnectSmartBillInterface;

    public interface DisconnectSmartBillInterface{
        void onDisconnectSmartBillSuccess(GenericTransactionResponse response);
        void onDisconnectSmartBillFailed(String serviceName, ErrorObj error);
    }

    public DisconnectSmartBillModel(DisconnectSmartBillInterface disconnectSmartBillInterface) {
        this.disconnectSmartBillInterface = disconnectSmartBillInterface;
    }

    /**
     * Only the request code varies between calls; the caller supplies nothing that reaches the
     * request body.
     */
    public void disconnectSmartBillAccount(int requestIdCode){

        Call<GenericTransactionResponse> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).disconnectSmartBillAccount(new RequestEmpty());

        executeTask(requestIdCode, call, this, GenericTransactionResponse.class);

    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // This model uses GenericTransactionResponse rather than the NoItems type used by the
        // connect and create models, so the listener receives that fuller type.
        disconnectSmartBillInterface.onDisconnectSmartBillSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String serviceName, ErrorObj error) {
        disconnectSmartBillInterface.onDisconnectSmartBillFailed(serviceName, error);
    }
}
