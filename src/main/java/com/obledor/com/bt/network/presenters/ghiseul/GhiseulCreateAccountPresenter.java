/*
 * Creates a Ghiseul account from a reference code and tells the view whether it worked. Each
 * createAccount call builds a new model around the shared listener; success sends no data to the
 * view, and failure passes on the error message.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.ghiseul.GhiseulCreateAccountModel;
import com.obledor.com.bt.network.objects.responses.ghiseul.GhiseulCreateAccountResponse;
import com.obledor.com.bt.network.views.ghiseul.GhiseulCreateAccountView;

import retrofit2.Response;

public class GhiseulCreateAccountPresenter  extends BasePresenter<GhiseulCreateAccountView> {

    private GhiseulCreateAccountModel.GhiseulCreateAccountModelListener GhiseulCreateAccountModelListener = new GhiseulCreateAccountModel.GhiseulCreateAccountModelListener() {
        @Override
        public void onSuccess(Response<GhiseulCreateAccountResponse> response) {
            // The response is dropped; the view learns only that creation succeeded.
            getViewState().onCreateAccountSuccess();
        }

        @Override
        public void onFail(String errorMessage) {
            getViewState().onCreateAccountFail(errorMessage);
        }
    };

    public void createAccount (int componentTag, String referenceCode) {
        new GhiseulCreateAccountModel(GhiseulCreateAccountModelListener).createAccount(componentTag, referenceCode);
    }

}
