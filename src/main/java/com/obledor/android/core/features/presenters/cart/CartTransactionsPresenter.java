/*
 * Drives three cart requests for one view: reading the cart counter, listing cart transactions and
 * deleting a cart transaction. Each request method rejects null input by sending an invalid-input
 * error to the matching view callback. Otherwise it stores the input's component tag in a field
 * shared by all callbacks and starts a fresh model with this presenter as listener. The list and
 * delete flows show loading when BaseModel reports no pending task for the tag, and hide it under
 * the same check in their callbacks; the counter flow never touches loading. Successful responses
 * are unwrapped to their body, and a null response is forwarded as null.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.cart.DeleteCartTransactionModel;
import com.obledor.android.core.features.models.cart.GetCartCounterModel;
import com.obledor.android.core.features.models.cart.GetCartTransactionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartTransactionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import retrofit2.Response;

public class CartTransactionsPresenter extends BasePresenter<CartTransactionsView> implements GetCartTransactionsModel.GetCartTransactionsCallback, GetCartCounterModel.GetCartCounterCallback, DeleteCartTransactionModel.DeleteCartTransactionCallback {

    private static final String TAG = "CartTransactionsPresenter";

    /**
     * Shared by all three flows and set by whichever request started last. The list and delete
     * callbacks check pending tasks against this tag even when a counter request set it.
     */
    private Integer componentTag;

    /**
     * Get Cart Counter
     *
     * @param cartTransactionsPresenterGetCounterInput
     */
    public void getCartCounter(BaseInput cartTransactionsPresenterGetCounterInput) {

        // Takes any BaseInput; this method reads only its component tag before passing it to the
        // model.
        if (cartTransactionsPresenterGetCounterInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onGetCartCounterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cartTransactionsPresenterGetCounterInput.getComponentTag();

        GetCartCounterModel cartCounterModel = new GetCartCounterModel(this);
        // Unlike the other requests, this passes true as the first model argument and shows no
        // loading indicator.
        cartCounterModel.getCartCounter(true, null, cartTransactionsPresenterGetCounterInput);
    }

    /**
     * Clean Cache for Get Cart Counter
     */
    public void cleanCacheCartCounter() {
        // Only clears the response cached under the cart counter path; it starts no request and
        // does not touch the view.
        NetworkService.cleanResponseFromCache("private/cart/counter");
    }

    /**
     * Get Cart Transactions
     *
     * @param cartTransactionsPresenterGetCartInput
     */
    public void getCartTransactions(CartTransactionsPresenterGetCartInput cartTransactionsPresenterGetCartInput) {

        // Null input fails through onGetCartTransactionsFailed without showing loading or changing
        // the stored tag.
        if (cartTransactionsPresenterGetCartInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onGetCartTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cartTransactionsPresenterGetCartInput.getComponentTag();

        GetCartTransactionsModel cartTransactionsModel = new GetCartTransactionsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Passes false as the first argument and no header map, the same as the delete request.
        cartTransactionsModel.getCartTransactions(false, null, cartTransactionsPresenterGetCartInput);
    }

    /**
     * Delete a Cart Transaction given it's transactionTypeId and cartOpActIdentifierToDelete
     * @param cartTransactionsPresenterDeleteInput
     */
    public void deleteCartTransaction(CartTransactionsPresenterDeleteInput cartTransactionsPresenterDeleteInput) {

        // Same null guard as the other flows, reported through onDeleteCartTransactionFailed.
        if (cartTransactionsPresenterDeleteInput == null) {
            String msg = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, msg, null, false);
            getViewState().onDeleteCartTransactionFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = cartTransactionsPresenterDeleteInput.getComponentTag();

        DeleteCartTransactionModel deleteCartTransactionModel = new DeleteCartTransactionModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        deleteCartTransactionModel.deleteCartTransaction(false, null, cartTransactionsPresenterDeleteInput);
    }

    /**
     * No hideLoading here, which matches getCartCounter never showing it.
     */
    @Override
    public void onGetCartCounterFailed(String message, ErrorObj error) {
        getViewState().onGetCartCounterFailed(message, error);
    }

    @Override
    public void onGetCartCounterSuccess(Response<ResponseCartCounter> response) {
        if (response != null) {
            getViewState().onGetCartCounterSuccess(response.body());
        } else
            getViewState().onGetCartCounterSuccess(null);
    }


    @Override
    public void onGetCartTransactionsFailed(String message, ErrorObj error) {
        // Loading is hidden only if BaseModel reports no pending task for the stored tag; the
        // failure is forwarded either way.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCartTransactionsFailed(message, error);
    }

    /**
     * Follows the same order as the failure path: the loading check runs first, then the body or
     * null goes to the view.
     */
    @Override
    public void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onGetCartTransactionsSuccess(response.body());
        } else
            getViewState().onGetCartTransactionsSuccess(null);
    }

    @Override
    public void onDeleteCartTransactionFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onDeleteCartTransactionFailed(message, error);
    }

    @Override
    public void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> response) {
        // The delete result reaches the view as the ResponseCartProcess body, or as null when the
        // response itself is null.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onDeleteCartTransactionSuccess(response.body());
        } else
            getViewState().onDeleteCartTransactionSuccess(null);
    }
}
