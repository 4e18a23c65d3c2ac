/*
 * Adds a BT24 activation step to the login presenter. doLoginWithPayload asks the injected
 * BT24ActivationStatusPresenter for the status, and this class implements BT24ActivationView to
 * receive the result. A result that allows proceeding is relayed to the outer view and then used
 * to log in with the returned login id and password; any other result is reported as a failure.
 */
package com.obledor.com.bt.network.presenters.bt24activation.login;

import android.view.View;

import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.com.bt.btpublic.login.CredentialsFragment;
import com.obledor.com.bt.components.moxy.MoxyExtension;
import com.obledor.com.bt.network.objects.responses.bt24activation.BT24ActivationResponse;
import com.obledor.com.bt.network.presenters.override.login.OverrideLoginPresenter;
import com.obledor.com.bt.network.views.BT24ActivationView;

import java.util.ArrayList;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class CustomLoginPresenter extends OverrideLoginPresenter implements BT24ActivationView {

    public static final int OLD_PASSWORD_CREDENTIAL_TYPE = 38;

    /**
     * The outer view that receives every activation outcome; this presenter only relays to it.
     */
    BT24ActivationView bt24ActivationView;

    @InjectPresenter
    BT24ActivationStatusPresenter bt24ActivationStatusPresenter;

    public CustomLoginPresenter(View viewToSnackBar, MvpDelegate<MoxyExtension> moxyExtensionMvpDelegate, LoginView initialView, BT24ActivationView bt24ActivationView) {
        super(viewToSnackBar, moxyExtensionMvpDelegate, initialView);
        this.bt24ActivationView = bt24ActivationView;
    }

    public void doLoginWithPayload(int componentTag, String payload) {
        bt24ActivationStatusPresenter.fetchActivationStatus(componentTag, payload);
    }

    @Override
    public void onActivationSuccess(BT24ActivationResponse.BT24ActivationResult activationResult) {
        // A result that cannot proceed takes the failure path with its own message, so the outer
        // view never sees it as a success.
        if (!activationResult.isCanProceed()) {
            onActivationFailed(activationResult.getCantProceedMessaage());
        } else {
            bt24ActivationView.onActivationSuccess(activationResult);
            // The outer view hears of success before the login starts; the login uses
            // CredentialsFragment's class hash as its component tag.
            doLogin(new LoginPresenterInput(CredentialsFragment.class.hashCode(), null, activationResult.getLoginId(), new ArrayList<AuthCredential>() {
                {
                    // Double-brace initialisation builds a one-element list holding the returned
                    // password, typed OLD_PASSWORD_CREDENTIAL_TYPE.
                    add(new AuthCredential(activationResult.getPassword(), null, false, OLD_PASSWORD_CREDENTIAL_TYPE));
                }
            }));
        }
    }

    @Override
    public void onActivationFailed(String message) {
        bt24ActivationView.onActivationFailed(message);
    }
}
