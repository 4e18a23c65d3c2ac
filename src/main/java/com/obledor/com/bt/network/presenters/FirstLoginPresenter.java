/*
 * Sends a first-login request and reports its result to the view. firstLogin records the component
 * tag, shows loading when no task is pending, and starts a FirstLoginModel call with this
 * presenter as listener. Both callbacks hide loading under the same check. On success the view
 * gets the response's result, or false when the response itself is null.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.FirstLoginModel;
import com.obledor.com.bt.network.objects.request.FirstLoginRequest;
import com.obledor.com.bt.network.objects.responses.FirstLoginResponse;
import com.obledor.com.bt.network.views.FirstLoginView;

public class FirstLoginPresenter extends BasePresenter<FirstLoginView> implements FirstLoginModel.FirstLoginListener {

    private static final String TAG = "FirstLoginPresenter";

    /**
     * Stored by firstLogin so both callbacks check pending tasks for the same component.
     */
    private Integer componentTag;

    public FirstLoginPresenter(){

    }

    public void firstLogin(int componentTag, FirstLoginRequest firstLoginRequest){
        this.componentTag = componentTag;
        FirstLoginModel firstLoginModel = new FirstLoginModel(this);

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        firstLoginModel.firstLogin(componentTag,false, null, firstLoginRequest);
    }

    @Override
    public void onFirstLoginSuccess(FirstLoginResponse firstLoginResponse) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null response is reported as success with false, not as a failure.
        if(firstLoginResponse != null){
            getViewState().onFirstLoginSuccess(firstLoginResponse.getResult());
        }else{
            getViewState().onFirstLoginSuccess(false);
        }
    }

    @Override
    public void onFirstLoginFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The raw message is passed on as it came, not through NetworkErrorManagement.
        getViewState().onFirstLoginFailed(message);
    }
}
