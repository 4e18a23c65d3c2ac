/*
 * Starts core initialisation through an injected CorePresenter and acts as that presenter's view,
 * passing each view callback to the listeners in the current CoreUseCaseInput. loadObledorCore
 * stores the input before starting, so callbacks use the latest input, and that call must come
 * before any callback. Success and failure go to the required callbacks. The other checks and the
 * loading changes reach listeners only if those were set.
 */
package com.obledor.com.bt.mvvm.usecase.core;

import com.obledor.android.core.features.presenters.core.CorePresenter;
import com.obledor.android.core.features.views.core.CoreView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;

import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class CoreUseCase extends BaseUseCase implements CoreView {

    @InjectPresenter
    CorePresenter corePresenter;

    public CoreUseCase(MvpDelegate parentDelegate, int parentDelegateId) {
        super(parentDelegate, parentDelegateId);
    }

    private CoreUseCaseInput input;

    public void loadObledorCore(CoreUseCaseInput input) {
        this.input = input;
        // The id passed to initCore is the class's hash code, so it is the same for every
        // instance.
        corePresenter.initCore(CoreUseCase.class.hashCode(), null);
    }

    @Override
    public void initCoreSuccess() {
        // Success always reports true.
        input.successResult.onSuccess(input.tag, true);
    }

    @Override
    public void initCoreFailed(String error, ErrorObj errorObj) {
        input.failResult.onFail(input.tag, error, errorObj);
    }

    @Override
    public void debuggableState(boolean debuggableState) {
        if (input.debugState != null) {
            input.debugState.onDebuggableState(debuggableState);
        }
    }

    @Override
    public void emulatorDetectionState(boolean emulatorState) {
        if (input.emulatorDetectionState != null) {
            input.emulatorDetectionState.onEmulatorDetectionState(emulatorState);
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> mandatoryPermissions) {
        // Reports to failResult first and then, if it is set, to the permissions listener.
        input.failResult.onFail(input.tag, error, errorObj);
        if (input.mandatoryPermissions != null) {
            input.mandatoryPermissions.onMandatoryPermissionsFailed(error, errorObj, mandatoryPermissions);
        }
    }

    @Override
    public void appSignatureState(boolean signatureSate) {
        if (input.appSignatureState != null) {
            input.appSignatureState.onGetAppSignatureState(signatureSate);
        }
    }

    @Override
    public void appPackageInstallerState(boolean packageInstallerState) {
        if (input.appPackageInstallerState != null) {
            input.appPackageInstallerState.onAppPackageInstallerState(packageInstallerState);
        }
    }

    @Override
    public void userInvalidateMandatoryPermission(String error, ErrorObj errorObj, List<String> mandatoryPermissions) {
        if (input.mandatoryPermissions != null) {
            input.mandatoryPermissions.onMandatoryPermissionsFailed(error, errorObj, mandatoryPermissions);
        }
    }

    @Override
    public void showLoading() {
        // showLoading maps to START_WORK and hideLoading to END_WORK, both sent with the input's
        // tag.
        if (input.workState != null) {
            input.workState.onWorkStateChange(input.tag, ServiceResults.WorkState.START_WORK);
        }
    }

    @Override
    public void hideLoading() {
        if (input.workState != null) {
            input.workState.onWorkStateChange(input.tag, ServiceResults.WorkState.END_WORK);
        }
    }

}
