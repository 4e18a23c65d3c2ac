/*
 * Adds a favorite for the current customer on the server. The model implements BaseModelInterface
 * itself and passes this to executeTask. Its onTaskSuccess and onTaskFailed simply forward to the
 * InsertFavoriteCallback given at construction.
 */
package com.obledor.android.core.features.models.favoritesManagement;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InsertFavoriteModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    private InsertFavoriteCallback callback;

    public InsertFavoriteModel(InsertFavoriteCallback callback) {
        this.callback = callback;
    }

    public void insertFavorite(boolean useCache, HashMap<String, String> headers, InsertFavouriteInput input) {
        // The customer id comes from the SessionInformation singleton when the call is made. All
        // other fields, such as the account number, own-account value and destination, come from
        // the input.
        RequestInsertCustomerFavorite requestInsertCustomerFavorite = new RequestInsertCustomerFavorite(input.getExtendedProperties(), SessionInformation.getSingleton().getCustomerId(), input.getOperationId(), input.getNumberAccount(), input.getOwnAccount(), input.getName(), input.getDestin());
        Call<ResponseGeneric> insertFavoriteCall = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).insertCustomerFavorite(requestInsertCustomerFavorite);
        // Passing this as the listener means the results arrive at the overrides below.
        executeTask(input.getComponentTag(), insertFavoriteCall, this, ResponseGeneric.class);

    }

    /**
     * Hands the response over unchanged; no body is read here.
     */
    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        callback.onInsertFavoriteSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        callback.onInsertFavoriteFailed(errorMessage, errorObj);
    }

    public interface InsertFavoriteCallback {

        void onInsertFavoriteSuccess(Response<ResponseGeneric> response);
        void onInsertFavoriteFailed(String errorMessage, ErrorObj errorObj);
    }

}
