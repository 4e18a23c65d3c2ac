/*
 * Sends a cart checkout request, with or without a credential, and passes the result back to the
 * view. Both entry points reject null input with an invalid-input error and store the input's
 * component tag in a field shared with the callbacks. Each then creates a new CartCheckoutModel
 * with this presenter as callback, and shows loading only if BaseModel reports no pending task for
 * that tag. cartCheckout adds credential headers, while cartCheckoutWithoutCredentials passes no
 * header map. The model answers through onCartCheckoutFailed or onCartCheckoutSuccess, which hide
 * loading under the same pending-task check and then forward to the view state.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cart.CartCheckoutModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartCheckoutView;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Response;

public class CartCheckoutPresenter extends BasePresenter<CartCheckoutView> implements CartCheckoutModel.CartCheckoutCallback {

    private final static String TAG = "CartCheckoutPresenter";

    private CartCheckoutModel cartCheckoutModel;
    /**
     * Each checkout call overwrites this and both callbacks read it, so overlapping calls are
     * checked against the tag of the latest one.
     */
    private Integer componentTag;
    public final static int TRANSACTION_ID = 10;

    /**
     * Check Out the Cart
     *
     * @param cartCheckoutPresenterInput
     */
    public void cartCheckout(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        // Null input is reported to the view as a failure straight away. Loading is not shown for
        // it and the tag keeps its previous value.
        if (cartCheckoutPresenterInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onCartCheckoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cartCheckoutPresenterInput.getComponentTag();

        cartCheckoutModel = new CartCheckoutModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        String credentialStr = cartCheckoutPresenterInput.getCredentialType();
        String tokenOTP = cartCheckoutPresenterInput.getTokenValue();
        // The map is always created, so when either value is missing the model receives an empty
        // map rather than null.
        HashMap<String, String> mapHeaders = new HashMap<String, String>();
        // Headers are set only when both the credential type and the token are present. The token
        // goes through FetchSecretTask.encryptPasswordInteractionID and is trimmed before it is
        // stored.
        if (credentialStr != null && tokenOTP != null) {
            mapHeaders.put("OBLEDOR-ACCESSCODETYPE", credentialStr);
            mapHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(tokenOTP).trim());
        }
        cartCheckoutModel.checkoutCart(false, mapHeaders, cartCheckoutPresenterInput);
    }

    /**
     * Check Out the Cart
     *
     * @param cartCheckoutPresenterInput
     */
    public void cartCheckoutWithoutCredentials(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        if (cartCheckoutPresenterInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onCartCheckoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cartCheckoutPresenterInput.getComponentTag();

        cartCheckoutModel = new CartCheckoutModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Passing null headers is what sets this path apart from cartCheckout; the null guard and
        // loading steps are the same.
        cartCheckoutModel.checkoutCart(false, null, cartCheckoutPresenterInput);
    }

    /**
     * Build a Map of String, String to be used with the SMS Token for Cart Check Out
     *
     * @param cartCheckoutPresenterInput
     * @return
     */
    public HashMap<String, String> buildCartCheckoutSMSHashMap(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        return new HashMap<String, String>();
    }

    /**
     * Build a Map of String, String to be used with the Transaction Authentication for Cart Check Out
     *
     * @param cartCheckoutPresenterInput
     * @return
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        return new HashMap<String, String>();
    }

    @Override
    public void onCartCheckoutFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onCartCheckoutFailed(message, error);
    }

    @Override
    public void onCartCheckoutSuccess(Response<ResponseCartProcess> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response reaches the view as null.
        if (response != null) {
            // The view receives an output built from the response body together with the item
            // taken from the body's result.
            getViewState().onCartCheckoutSuccess(new CartCheckoutPresenterOutput(response.body(), response.body().getResult().getItem()));
        } else
            getViewState().onCartCheckoutSuccess(null);
    }
}
