/*
 * Loads transactions for a current account through CurrentAccountsModel and reports them to
 * CurrentAccountsTransactionsView. getAccountTransactions stores the input's componentTag, may
 * show loading and starts the load with this presenter as the listener. The callbacks may hide
 * loading and then forward the body or the error. A null input fails immediately. Unlike the
 * sibling presenters, this one offers no cache-clearing method.
 */
package com.obledor.android.core.features.presenters.currentAccounts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.currentAccounts.CurrentAccountsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsTransactionsView;
import com.obledor.android.core.model.input.currentAccounts.CurrentAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Response;

public class CurrentAccountsTransactionsPresenter extends BasePresenter<CurrentAccountsTransactionsView> implements CurrentAccountsModel.CurrentAccountTransactionsListener {
    private static final String TAG = "CurrentAccountsTransactionsPresenter";
    /**
     * Shared by the request method and both callbacks. Every valid call overwrites it, so the
     * callbacks check pending tasks against the latest tag.
     */
    private Integer componentTag;

    @Override
    public void onCurrentAccountTransactionsFailed(String message, ErrorObj error) {
        // Loading is hidden only when no other task for the tag is pending; otherwise it stays
        // visible for the rest.
        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onCurrentAccountTransactionsFailed(message,error);
    }

    @Override
    public void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> response) {

        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }
        // Both a null Response and a null body reach the view as null. Retrofit leaves body() null
        // on an unsuccessful HTTP status.
        if (response!= null){
            getViewState().onCurrentAccountTransactionsSuccess(response.body());
        }else {
            getViewState().onCurrentAccountTransactionsSuccess(null);
        }
    }

    public void getAccountTransactions(CurrentAccountTransactionsInput input){
        // A null input is reported through the view's failure callback with InvalidInputErrorCode
        // and the localized invalid-input string. The method returns before loading is shown or a
        // model is created.
        if(input==null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input)
                    ,null,false);
            String errorMessage=CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onCurrentAccountTransactionsFailed(errorMessage, error);
            return;
        }
        this.componentTag = input.getComponentTag();
        CurrentAccountsModel currentAccountsModel = new CurrentAccountsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        // This is the only presenter shown here that passes false as the first argument.
        currentAccountsModel.loadTransactions(false, null, input);

    }
}
