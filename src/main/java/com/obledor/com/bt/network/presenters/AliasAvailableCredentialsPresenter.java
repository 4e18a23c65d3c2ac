/*
 * Fetches the credentials available for an alias registration and sorts them into two lists for
 * the view. getAliasAvailableCredentials stores the component tag and a fresh model, and the model
 * then reports back through one of the two listener methods. Both listener methods use the stored
 * tag to decide whether to hide the loader. A null response is handled as a failure.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.AliasAvailableCredentialsModel;
import com.obledor.com.bt.network.objects.request.AliasAvailableCredentialsRequest;
import com.obledor.com.bt.network.objects.responses.AliasAvailableCredentialsResponse;
import com.obledor.com.bt.network.views.AliasAvailableCredentialsView;

import java.util.ArrayList;
import java.util.List;

public class AliasAvailableCredentialsPresenter extends BasePresenter<AliasAvailableCredentialsView> implements AliasAvailableCredentialsModel.AliasAvailableCredentialsListener {

    /**
     * Replaced with a new instance on every request.
     */
    AliasAvailableCredentialsModel model;
    private int componentTag;

    public void getAliasAvailableCredentials(int componentTag, String aliasRegistration) {

        model = new AliasAvailableCredentialsModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The request carries only the alias registration; its first constructor argument is left
        // null.
        model.getAliasAvailableCredentials(componentTag, false, null, new AliasAvailableCredentialsRequest(null, aliasRegistration));

    }

    @Override
    public void onAliasAvailableCredentialsSuccess(AliasAvailableCredentialsResponse response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {

            AliasAvailableCredentialsResponse.AliasAvailableCredentialsResult result = response.getResult();
            // Only credentials with isPrimary equal to 1 are kept: level 1 goes to the first list
            // and any other level to the second. For example, a group holding (primary, level 1),
            // (primary, level 3) and (non-primary, level 1) puts the first credential in the first
            // list, the second in the second list, and drops the third.
            List<CredentialDescription> level1Credentials = new ArrayList<>();
            List<CredentialDescription> level2Credentials = new ArrayList<>();
            for (int i = 0; i < result.getGroupcredentials().size(); i++) {
                GroupCredential groupCredential = result.getGroupcredentials().get(i);
                for (CredentialDescription cred : groupCredential.getListCredentials()) {
                    if (cred.getIsPrimary() == 1) {
                        if(cred.getLevel() == 1){
                            level1Credentials.add(cred);
                        }else {
                            level2Credentials.add(cred);
                        }
                    }
                }
            }


            getViewState().onAliasAvailableCredentialsSuccess(level1Credentials, level2Credentials);
        } else {
            onAliasAvailableCredentialsFailed("", null);
        }
    }

    @Override
    public void onAliasAvailableCredentialsFailed(String visibleMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The text shown to the user is resolved from the model's message together with its error
        // object.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(visibleMessage, error);

        getViewState().onAliasAvailableCredentialsFailed(message);
    }

}
