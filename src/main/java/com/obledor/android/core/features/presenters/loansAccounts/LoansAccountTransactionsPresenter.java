/*
 * Fetches the transactions of a loans account and forwards the outcome to
 * LoansAccountTransactionsView. getLoansAccountTransactions checks the input, remembers its
 * component tag, shows loading and starts the request on a LoansAccountsModel. The model calls
 * back into this presenter, which hides loading and passes the response body or the error on to
 * the view.
 */
package com.obledor.android.core.features.presenters.loansAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.loansAccounts.LoansAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loansAccounts.LoansAccountTransactionsView;
import com.obledor.android.core.model.input.loansAccounts.LoansAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Response;

public class LoansAccountTransactionsPresenter extends BasePresenter<LoansAccountTransactionsView> implements LoansAccountsModel.LoansAccountTransactionsCallback {
    private static final String TAG = LoansAccountTransactionsPresenter.class.getSimpleName();

    /**
     * Tag of the latest request, used by both callbacks to decide whether to hide the loading
     * indicator.
     */
    private Integer componentTag;

    /**
     * A null input is reported at once through onLoansAccountTransactionsFailed with an
     * invalid-input ErrorObj, and no model is created.
     */
    public void getLoansAccountTransactions(LoansAccountTransactionsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoansAccountTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // A new model is built on every call rather than kept in a field, with this presenter as
        // its callback.
        LoansAccountsModel loansAccountsModel = new LoansAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Passes false as the first argument, whereas the details and list presenters pass true.
        loansAccountsModel.getLoansAccountTransactions(false, null, input);
    }

    @Override
    public void onLoansAccountTransactionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onLoansAccountTransactionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onLoansAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is sent as a success carrying null, not as a failure.
        if (response != null)
            getViewState().onLoansAccountTransactionsSuccess(response.body());
        else
            getViewState().onLoansAccountTransactionsSuccess(null);
    }
}
