/*
 * Requests contact info for a MyBtSecurityContactInfoRequest and hands the result to a listener
 * fixed at construction. getContactInfo builds a MobileApiInterface service and invokes its
 * getContactInfo method with the request. It passes that call to executeTask with this object as
 * the callback and MyBtSecurityContactInfoResponse as the expected type. Success delivers the
 * whole Retrofit Response to the listener, and failure delivers the message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.MyBtSecurityContactInfoRequest;
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MyBtSecurityGetContactInfoModel extends BaseModel implements BaseModel.BaseModelInterface<MyBtSecurityContactInfoResponse> {

    /**
     * Private and set only by the constructor; neither callback checks it for null before calling
     * it.
     */
    private MyBtSecurityGetContactInfoListener listener;

    public MyBtSecurityGetContactInfoModel(MyBtSecurityGetContactInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Headers, useCache and the request go to createCustomService unchanged. The base URL comes from
     * the session singleton at call time.
     */
    public void getContactInfo(int tag, boolean useCache, HashMap<String, String> headers, MyBtSecurityContactInfoRequest request) {
        executeTask(tag, NetworkService.createCustomService(headers,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).getContactInfo(request), this, MyBtSecurityContactInfoResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<MyBtSecurityContactInfoResponse> call, Response<MyBtSecurityContactInfoResponse> response) {
        // The listener gets the raw Response and must read body() itself, including handling an
        // error status or a missing body there.
        listener.onMyBtSecurityGetContactInfoSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onMyBtSecurityGetContactInfoFailed(message, errorObj);
    }

    public interface MyBtSecurityGetContactInfoListener {
        public void onMyBtSecurityGetContactInfoSuccess(Response<MyBtSecurityContactInfoResponse> response);

        public void onMyBtSecurityGetContactInfoFailed(String message, ErrorObj errorObj);
    }
}
