/*
 * Callbacks for reading a user's consents and updating them. They use the same output types as
 * ConsentsView: ConsentsListOutput for the list and GenericOutput for the update.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface UserConsentsView extends BaseView {

    void onGetUserConsentsFailed(String errorMessage, ErrorObj errorObj);

    void onGetUserConsentsSuccess(ConsentsListOutput consentsListOutput);

    void onUpdateConsentsSuccess(GenericOutput genericOutput);

    void onUpdateConsentsFailed(String errorMessage, ErrorObj errorObj);
}
