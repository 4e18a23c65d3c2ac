/*
 * Input for core initialisation, whose success reports a Boolean. Five optional listeners, for
 * debuggable state, emulator detection, mandatory permissions, app signature and package
 * installer, are added through chained setters that return this. A listener that is never set
 * stays null, and CoreUseCase then skips that callback.
 */
package com.obledor.com.bt.mvvm.usecase.core;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.mvvm.ServiceResults;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;

import java.util.List;

public class CoreUseCaseInput extends UseCaseInput<Boolean> {
    /**
     * These fields are package-private so that CoreUseCase, in the same package, can read them
     * directly.
     */
    DebugState debugState;
    EmulatorDetectionState emulatorDetectionState;
    MandatoryPermissions mandatoryPermissions;
    AppSignatureState appSignatureState;
    AppPackageInstallerState appPackageInstallerState;

    public CoreUseCaseInput(String tag, ServiceResults.SuccessResult<Boolean> successResult, ServiceResults.FailResult failResult) {
        super(tag, successResult, failResult);
    }

    public CoreUseCaseInput debugState(DebugState debugState) {
        this.debugState = debugState;
        return this;
    }

    public CoreUseCaseInput emulatorDetectionState(EmulatorDetectionState emulatorDetectionState) {
        this.emulatorDetectionState = emulatorDetectionState;
        return this;
    }

    /**
     * Its name differs from the field and the interface, both called mandatoryPermissions.
     */
    public CoreUseCaseInput mandatoryPermissionsState(MandatoryPermissions mandatoryPermissions) {
        this.mandatoryPermissions = mandatoryPermissions;
        return this;
    }

    public CoreUseCaseInput appSignatureState(AppSignatureState appSignatureState) {
        this.appSignatureState = appSignatureState;
        return this;
    }

    public CoreUseCaseInput appPackageInstallerState(AppPackageInstallerState appPackageInstallerState) {
        this.appPackageInstallerState = appPackageInstallerState;
        return this;
    }

    public interface DebugState {
        void onDebuggableState(boolean debuggableState);
    }

    public interface EmulatorDetectionState {
        void onEmulatorDetectionState(boolean emulatorState);
    }

    /**
     * Receives the error, its ErrorObj and the list of permissions involved. CoreUseCase calls it
     * from both of its permission callbacks, so it can fire more than once per load.
     */
    public interface MandatoryPermissions {
        void onMandatoryPermissionsFailed(String error, ErrorObj errorObj, List<String> mandatoryPermissions);
    }

    public interface AppSignatureState {
        void onGetAppSignatureState(boolean signatureSate);
    }

    public interface AppPackageInstallerState {
        void onAppPackageInstallerState(boolean packageInstallerState);
    }
}
