/*
 * Loads the loan categories and passes the parsed body to a listener. getLoanCategories builds the
 * call on the session's project endpoint with null headers and caching off, and runs it through
 * executeTask with this object as the callback. On success only response.body() is forwarded; on
 * failure the message and error object are passed on unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.EligibleCreditResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Unlike the sibling models, it extends BaseModel with a type argument.
 */
public class LoanCategoriesModel extends BaseModel<EligibleCreditResponse> implements BaseModel.BaseModelInterface<EligibleCreditResponse> {

    private LoanCategoriesListener listener;

    public LoanCategoriesModel(LoanCategoriesListener listener) {
        this.listener = listener;
    }

    public void getLoanCategories(int id) {
        MobileApplicationClass.getInstance().getApplicationContext();
        // No headers, no request body and caching fixed to false; only the task id varies between
        // calls.
        Call<EligibleCreditResponse> call = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getNewLoanCategories();
        executeTask(id, call, this, EligibleCreditResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<EligibleCreditResponse> call, Response<EligibleCreditResponse> response) {
        // Only the body reaches the listener. For a Retrofit response that was not successful,
        // body() returns null.
        listener.onGetLoanCategoriesSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetLoanCategoriesFailed(message, errorObj);
    }

    public interface LoanCategoriesListener {
        void onGetLoanCategoriesSuccess(EligibleCreditResponse response);

        void onGetLoanCategoriesFailed(String message, ErrorObj errorObj);


    }
}
