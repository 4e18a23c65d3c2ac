/*
 * Loads the payment entity options for a given input and reports them to the view, and can clear
 * the cached response for that endpoint. A null input is rejected at once with an invalid-input
 * error built from a string resource, and loading is not shown. Otherwise the input's tag is
 * stored and a new PaymentEntitiesModel is created with this presenter as listener. Its callbacks
 * hide loading only when no tasks remain pending for that tag.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesOptionsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

import retrofit2.Response;

public class PaymentsEntitiesOptionsPresenter extends BasePresenter<PaymentsEntitiesOptionsView> implements PaymentEntitiesModel.PaymentEntitiesOptionsListener {

    private static final String TAG = PaymentsEntitiesOptionsPresenter.class.getSimpleName();

    private Integer componentTag;

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput) {

        if(paymentEntitiesOptionsInput == null) {
            // The same resource string serves as the error object's message and as the message
            // argument. Loading was never shown on this path, so there is nothing to hide.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Stored before the pending-task check so the callbacks compare against this request's
        // tag.
        componentTag = paymentEntitiesOptionsInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The input object is passed through unchanged, together with the fixed leading arguments.
        paymentEntitiesModel.requestPaymentEntitiesOptions(true,null,Integer.valueOf(81),paymentEntitiesOptionsInput);
    }

    public void cleanCachePaymentEntitiesOptions() {
        // The endpoint path serves as the cache key; the other payment presenters clear their own
        // paths the same way.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesOptionsFailed(errorMessage,errorObj);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> responsePaymentEntitiesOptionsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives the body itself, not the Retrofit Response wrapper.
        getViewState().onGetPaymentEntitiesOptionsSuccess(responsePaymentEntitiesOptionsResponse.body());
    }
}
