/*
 * Loads the products of the payment entities for a given input, reports them to the view, and can
 * clear the cached response for that endpoint. A null input is answered immediately with an
 * invalid-input error read from a string resource, and loading is not shown. Otherwise the input's
 * tag is kept in a field, a fresh PaymentEntitiesModel is made with this presenter as listener,
 * and the request runs. Loading is shown and hidden only when no tasks are pending under that tag.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.paymententities.PaymentEntitiesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesProductsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import retrofit2.Response;

public class PaymentsEntitiesProductsPresenter extends BasePresenter<PaymentsEntitiesProductsView> implements PaymentEntitiesModel.PaymentEntitiesProductsListener {

    private static final String TAG = PaymentsEntitiesProductsPresenter.class.getSimpleName();

    private Integer componentTag;

    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput paymentEntitiesProductsInput) {

        if(paymentEntitiesProductsInput == null) {
            // The message comes from the app's resources, so it follows the device locale. The
            // same text fills both the error object and the message argument.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPaymentEntitiesProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Callbacks compare against this field, so it is assigned before the pending-task check
        // and before the request.
        componentTag = paymentEntitiesProductsInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The same fixed arguments as the options request precede the input, which is passed
        // through unchanged.
        paymentEntitiesModel.requestPaymentEntitiesProducts(true,null, Integer.valueOf(81),paymentEntitiesProductsInput);
    }

    public void cleanCachePaymentEntitiesProducts() {
        // The path identifies which cached endpoint response is removed.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPaymentEntitiesProductsFailed(errorMessage,errorObj);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> responsePaymentEntitiesProductsResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view is given the body rather than the Retrofit Response wrapper.
        getViewState().onGetPaymentEntitiesProductsSuccess(responsePaymentEntitiesProductsResponse.body());
    }
}
