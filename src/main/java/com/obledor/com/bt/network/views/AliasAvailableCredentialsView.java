/*
 * Declares callbacks for an alias credential lookup. On success the view receives two separate
 * credential lists; on failure it receives only a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;

import java.util.List;

public interface AliasAvailableCredentialsView extends BaseView {

    void onAliasAvailableCredentialsSuccess(List<CredentialDescription> credentials,
                                            List<CredentialDescription> otherCredentials);

    void onAliasAvailableCredentialsFailed(String message);
}
