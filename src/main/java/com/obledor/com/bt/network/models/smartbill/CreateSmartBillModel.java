/*
 * Asks the backend to create a SmartBill account from a request the caller builds, and reports the
 * reply to a listener given at construction. createSmartBillAccount builds the call against the
 * session's project endpoint, without headers or caching, and runs it with this object as the
 * callback. onTaskSuccess passes the response body on, and onTaskFailed passes the service name
 * and error on.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillCreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseNoItems;

import retrofit2.Call;
import retrofit2.Response;

public class CreateSmartBillModel extends BaseModel<GenericTransactionResponseNoItems> implements BaseModel.BaseModelInterface<GenericTransactionResponseNoItems> {

    CreateSmartBillInterface createSmartBillAccountInterface;

    public interface CreateSmartBillInterface{
        void onCreateSmartBillSuccess(GenericTransactionResponseNoItems responseNoItems);
        void onCreateSmartBillFailed(String serviceName, ErrorObj error);
    }

    public CreateSmartBillModel(CreateSmartBillInterface createSmartBillAccountInterface){
        this.createSmartBillAccountInterface = createSmartBillAccountInterface;
    }

    public void createSmartBillAccount(int requestIdCode, SmartBillCreateAccountRequest data){

        Call<GenericTransactionResponseNoItems> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).createSmartBillAccount(data);

        // An exception thrown while the task is being started is printed and goes no further, so
        // in that case this method makes no call to the listener.
        try {
            executeTask(requestIdCode, call, this, GenericTransactionResponseNoItems.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponseNoItems> call, Response<GenericTransactionResponseNoItems> response) {
        // Unlike SmartBillPayModel, this callback checks no success flag in the body before it
        // reports success.
        createSmartBillAccountInterface.onCreateSmartBillSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String serviceName, ErrorObj error) {
        createSmartBillAccountInterface.onCreateSmartBillFailed(serviceName, error);
    }

}
