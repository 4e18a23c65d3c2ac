/*
 * Loads the list of payment entities for a given input, reports the result to the view, and can
 * clear the cached response for that endpoint. A null input fails at once through the view's
 * failure callback, with an invalid-input error taken from a string resource, and loading is never
 * shown. Otherwise the tag from the input is stored and a new PaymentEntitiesModel is built with
 * this presenter as its listener. Both callbacks hide loading only when BaseModel reports no
 * remaining tasks for that stored tag.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

import retrofit2.Response;

public class PaymentsEntitiesPresenter extends BasePresenter<PaymentsEntitiesView> implements PaymentEntitiesModel.PaymentEntitiesListener {

    private static final String TAG = PaymentsEntitiesPresenter.class.getSimpleName();

    private Integer componentTag;

    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {

        if(paymentEntitiesInput == null) {
            // The localized invalid-input text is used both inside the error object and as the
            // message argument, so the view sees the same text either way.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // The callbacks read this field, so it must be set before the request starts.
        componentTag = paymentEntitiesInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Unlike the options and products requests, this call takes no numeric argument before the
        // input.
        paymentEntitiesModel.requestPaymentEntities(true,null,paymentEntitiesInput);
    }

    public void cleanCachePaymentEntities() {
        // Clears the response cached under this endpoint path.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    @Override
    public void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> responsePaymentEntitiesResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null Response is tolerated here and reaches the view as a null body.
        if (responsePaymentEntitiesResponse != null) {
            getViewState().onGetPaymentEntitiesSuccess(responsePaymentEntitiesResponse.body());
        } else {
            getViewState().onGetPaymentEntitiesSuccess(null);
        }
    }
}
