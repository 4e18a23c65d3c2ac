/*
 * Loads the loan products for a loan type and currency, then reports the result to a
 * LoanProductListCallback. getLoanProducts builds a BaseModelInterface adapter and stores it in a
 * field, then builds the request from the input. It creates the service from the merged headers
 * and the cache flag, and passes the Call to executeTask with the input's component tag.
 */
package com.obledor.android.core.features.models.loanProducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoanProductsModel extends BaseModel {

    /**
     * Set only by the constructor; the adapter calls it without a null check.
     */
    private LoanProductListCallback listener;
    /**
     * Reassigned on every getLoanProducts call. The instance just created is the one handed to
     * executeTask, and the field no longer refers to the adapters of earlier calls.
     */
    private BaseModelInterface<ResponseLoanProducts> loanProductsInterface;

    public LoanProductsModel(LoanProductListCallback listener) {
        this.listener = listener;
    }

    public void getLoanProducts(boolean useCache, HashMap<String, String> extraHeaders, LoanProductInput loanProductInput) {
        loanProductsInterface = new BaseModelInterface<ResponseLoanProducts>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetLoanProductListFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseLoanProducts> call, Response<ResponseLoanProducts> response) {
                listener.onGetLoanProductListSuccess(response);
            }
        };

        // Only the loan type id and the currency are sent, together with the extended properties.
        RequestLoanProducts requestLoanProducts = new RequestLoanProducts(loanProductInput.getExtendedProperties(), loanProductInput.getLoanTypeId(), loanProductInput.getCurrency());

        Call<ResponseLoanProducts> loanProductsCall = NetworkService.create(mergeMaps(extraHeaders, loanProductInput.getCustomExtraHeaders()), useCache).getLoanProducts(requestLoanProducts);

        executeTask(loanProductInput.getComponentTag(), loanProductsCall, loanProductsInterface, ResponseLoanProducts.class);

    }

    public interface LoanProductListCallback {

        void onGetLoanProductListSuccess(Response<ResponseLoanProducts> response);

        void onGetLoanProductListFailed(String errorMessage, ErrorObj error);

    }

}
