/*
 * Asks AppLaunchPresenter whether the service is available and reports the answer through a
 * caller's UseCaseInput. getAppLaunchStatus stores the input and sends the request. The
 * presenter's view callbacks read that stored input, both for results and for loading changes, so
 * the input must be set before the presenter calls back.
 */
package com.obledor.com.bt.mvvm.usecase.serverstatus;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.network.objects.request.AppLaunchRequest;
import com.obledor.com.bt.network.objects.responses.AppLaunchStatusResponse;
import com.obledor.com.bt.network.presenters.AppLaunchPresenter;
import com.obledor.com.bt.network.views.AppLaunchView;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class ServerStatusUseCase extends BaseUseCase implements AppLaunchView {


    @InjectPresenter
    AppLaunchPresenter appLaunchPresenter;

    /**
     * Replaced on every getAppLaunchStatus call; the result, error and loading callbacks all read
     * it.
     */
    private UseCaseInput<AppLaunchStatusResponse> input;

    public ServerStatusUseCase(MvpDelegate parentDelegate, int purposeCode) {
        super(parentDelegate, purposeCode);
    }

    public void getAppLaunchStatus(UseCaseInput<AppLaunchStatusResponse> input, AppLaunchRequest appLaunchRequest) {
        this.input = input;
        // The request object goes to the presenter as it is, with no BaseInput wrapper.
        appLaunchPresenter.isServiceAvailable(appLaunchRequest);
    }

    @Override
    public void onGetSuccess(AppLaunchStatusResponse response) {
        input.successResult.onSuccess(input.tag, response);
    }

    @Override
    public void onGetFailed(String tag, ErrorObj error) {
        // Sends the caller's stored tag first and then the tag supplied by the presenter.
        input.failResult.onFail(input.tag, tag, error);
    }

    /**
     * The presenter's loading hooks map to work state 0 at the start and 1 when loading ends, and
     * nothing is sent when the input has no workState.
     */
    @Override
    public void showLoading() {
        if(input.workState != null) {
            input.workState.onWorkStateChange(input.tag, 0);
        }
    }

    @Override
    public void hideLoading() {
        if(input.workState != null) {
            input.workState.onWorkStateChange(input.tag, 1);
        }
    }
}
