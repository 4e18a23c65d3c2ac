/*
 * Submits a new term deposit to the backend and reports the outcome to a NewTermDepositListener.
 * Instead of using an anonymous callback, the model implements the task callback itself and passes
 * this to executeTask. Its onTaskFailed and onTaskSuccess then forward to the listener's
 * onCreateSaving methods.
 */
package com.obledor.android.core.features.models.savingProducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Since the model is its own callback, all calls made through one instance report through the same
 * two methods below.
 */
public class NewTermDepositModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseNewTermDeposit> {

    private NewTermDepositListener listener;

    public NewTermDepositModel(NewTermDepositListener listener) {
        this.listener = listener;
    }

    public void createTermDeposit(boolean useCache, HashMap<String, String> headers, NewTermDepositInput input) {
        // The whole input object is handed to the request constructor, which picks the fields it
        // sends.
        RequestNewTermDeposit request = new RequestNewTermDeposit(input);
        Call<ResponseNewTermDeposit> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).createNewTermDeposit(request);
        executeTask(input.getComponentTag(), call, this, ResponseNewTermDeposit.class);
    }

    public interface NewTermDepositListener {
        void onCreateSavingSuccess(Response<ResponseNewTermDeposit> response);

        void onCreateSavingFailed(String errorMessage, ErrorObj error);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onCreateSavingFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseNewTermDeposit> call, Response<ResponseNewTermDeposit> response) {
        listener.onCreateSavingSuccess(response);
    }
}
