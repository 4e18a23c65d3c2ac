/*
 * Callbacks for loading the consents list and for inserting consents. Each request has a failure
 * method taking a message and ErrorObj; the successes carry ConsentsListOutput and GenericOutput
 * respectively.
 */
package com.obledor.android.core.features.views.consents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface ConsentsView extends BaseView {

    void onGetConsentsFailed(String errorMessage, ErrorObj errorObj);

    void onGetConsentsSuccess(ConsentsListOutput consentsListOutput);

    void onInsertConsentsFailed(String errorMessage, ErrorObj errorObj);

    void onInsertConsentsSuccess(GenericOutput genericOutput);
}
