/*
 * Sends a request to connect a SmartBill account and relays the outcome to the listener given at
 * construction. The class is its own BaseModel callback. connectSmartBillAccount builds a
 * MobileApiInterface call against the session's project endpoint, with no extra headers and
 * caching off. It hands that call to executeTask with this as the receiver, and onTaskSuccess and
 * onTaskFailed forward what they get unchanged.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillConnectAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseNoItems;

import retrofit2.Call;
import retrofit2.Response;

public class ConnectSmartBillModel extends BaseModel<GenericTransactionResponseNoItems> implements BaseModel.BaseModelInterface<GenericTransactionResponseNoItems> {

    /**
     * Receives every outcome of the request; it must be non-null, since both callback methods call
     * it directly.
     */
    ConnectSmartBillInterface connectSmartBillInterface;

    public interface ConnectSmartBillInterface{
        void onConnectSmartBillSuccess(GenericTransactionResponseNoItems response);
        void onConnectSmartBillFailed(String serviceName, ErrorObj error);
    }

    public ConnectSmartBillModel(ConnectSmartBillInterface connectSmartBillInterface) {
        this.connectSmartBillInterface = connectSmartBillInterface;
    }

    public void connectSmartBillAccount(int requestIdCode, SmartBillConnectAccountRequest smartBillConnectAccountRequest){

        // A new service is built on each call from the endpoint stored in the session singleton,
        // so the endpoint current at call time is used.
        Call<GenericTransactionResponseNoItems> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).connectSmartBillAccount(smartBillConnectAccountRequest);

        executeTask(requestIdCode, call, this, GenericTransactionResponseNoItems.class);

    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponseNoItems> call, Response<GenericTransactionResponseNoItems> response) {
        // The body is passed on without inspection, so any check of the transaction result is left
        // to the listener.
        connectSmartBillInterface.onConnectSmartBillSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String serviceName, ErrorObj error) {
        connectSmartBillInterface.onConnectSmartBillFailed(serviceName, error);
    }
}
