/*
 * Loads the account transaction types and forwards the reply or the error to the view, showing a
 * loading indicator while no other task is pending for the caller's tag.
 * getAccountTransactionTypes stores the tag and starts the model with the listener field, whose
 * callbacks read that tag when deciding whether to hide the indicator.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.AccountTransactionTypesModel;
import com.obledor.com.bt.network.objects.responses.AccountTransactionTypesResponse;
import com.obledor.com.bt.network.views.AccountTransactionTypesView;

import retrofit2.Response;

public class AccountTransactionTypesPresenter extends BasePresenter<AccountTransactionTypesView> {

    private Integer componentTag;

    public void getAccountTransactionTypes(int tag) {
        AccountTransactionTypesModel model = new AccountTransactionTypesModel(accountTransactionTypesListener);
        this.componentTag = tag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.getAccountTransactionTypes(true, null);
    }

    /**
     * Created when the presenter is constructed, so it is set before any call to
     * getAccountTransactionTypes even though it is declared below that method.
     */
    private AccountTransactionTypesModel.AccountTransactionTypesListener accountTransactionTypesListener = new
            AccountTransactionTypesModel.AccountTransactionTypesListener() {

                @Override
                public void onSuccess(Response<AccountTransactionTypesResponse> response) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }

                    getViewState().onGetAccountTransactionTypesSuccess(response.body());
                }

                @Override
                public void onFail(String message, ErrorObj errorObj) {
                    if (!BaseModel.existPendingTasks(componentTag)) {
                        getViewState().hideLoading();
                    }

                    // The raw message and error object go to the view unchanged, with no
                    // NetworkErrorManagement mapping.
                    getViewState().onGetAccountTransactionTypesFailed(message, errorObj);
                }
            };

}
