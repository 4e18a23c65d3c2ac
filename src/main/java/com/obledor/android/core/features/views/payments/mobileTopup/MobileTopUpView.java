package com.obledor.android.core.features.views.payments.mobileTopup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.payments.MobileTopUpOutput;

/**
 * Declares outcomes for a mobile top-up screen: loading payment entities and their options, then
 * the top-up itself, which returns a MobileTopUpOutput. Each of the three has a failure method
 * with a message and ErrorObj.
 */
public interface MobileTopUpView extends BaseView {

    /**
     * Top-up failure is a separate method from the entity and option load failures, so the screen
     * can tell a failed payment from a failed lookup.
     */
    void onMobileTopupFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities);

    void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responsePaymentEntitiesOptions);

    void onMobileTopupSuccess(MobileTopUpOutput mobileTopUpOutput);
}
