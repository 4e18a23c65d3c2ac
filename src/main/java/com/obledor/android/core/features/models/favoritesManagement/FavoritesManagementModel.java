/*
 * Deletes or updates one of the customer's saved favorites on the server and reports each outcome
 * through a single FavoritesManagementCallback. Both operations follow the same path. An anonymous
 * BaseModelInterface adapter maps executeTask's generic success and failure signals onto the
 * operation's own callback methods. A request object is built from the input, and a service
 * created from the combined headers and cache flag produces the Call that executeTask runs under
 * the input's component tag. The two operations share only the callback field, so they can be
 * called in any order on one instance.
 */
package com.obledor.android.core.features.models.favoritesManagement;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FavoritesManagementModel extends BaseModel {

    /**
     * Receives the results of both delete and update; each operation routes to its own pair of
     * methods.
     */
    private FavoritesManagementCallback callback;

    public interface FavoritesManagementCallback {
        void onDeleteFavoriteSuccess(Response<ResponseGeneric> response);

        void onDeleteFavoriteFailed(String errorMessage, ErrorObj errorObj);

        void onUpdateFavoriteSuccess(Response<ResponseGeneric> response);

        void onUpdateFavoriteFailed(String errorMessage, ErrorObj errorObj);
    }

    public FavoritesManagementModel(FavoritesManagementCallback callback) {
        this.callback = callback;

    }

    public void deleteFavorite(boolean useCache, HashMap<String, String> headers, DeleteCustomerFavoriteInput input) {
        // A separate adapter per operation keeps delete results apart from update results, even
        // though both responses are ResponseGeneric.
        BaseModelInterface<ResponseGeneric> deleteCustomerFavorite = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                callback.onDeleteFavoriteSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                callback.onDeleteFavoriteFailed(errorMessage, errorObj);
            }
        };

        // Deletion is identified by the favorite id alone; unlike updateFavorite, no customer id
        // is sent.
        RequestDeleteCustomerFavorite requestDeleteCustomerFavorite = new RequestDeleteCustomerFavorite(input.getExtendedProperties(), input.getFavoriteId());
        Call<ResponseGeneric> deleteFavoriteCall = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).deleteCustomerFavorite(requestDeleteCustomerFavorite);
        executeTask(input.getComponentTag(), deleteFavoriteCall, deleteCustomerFavorite, ResponseGeneric.class);
    }

    public void updateFavorite(boolean useCache, HashMap<String, String> headers, UpdateCustomerFavoriteInput input) {
        BaseModelInterface<ResponseGeneric> updateCustomerFavorite = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                callback.onUpdateFavoriteSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                callback.onUpdateFavoriteFailed(errorMessage, errorObj);
            }
        };

        // The customer id is read from the SessionInformation singleton at the moment of the call
        // rather than from the input. Image, name and visibility give the favorite's new values.
        RequestUpdateCustomerFavorite requestUpdateCustomerFavorite = new RequestUpdateCustomerFavorite(input.getExtendedProperties(), SessionInformation.getSingleton().getCustomerId(), input.getFavouriteId(), input.getImage(), input.getName(), input.isVisible());
        Call<ResponseGeneric> updateFavoriteCall = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).updateCustomerFavorite(requestUpdateCustomerFavorite);
        executeTask(input.getComponentTag(), updateFavoriteCall, updateCustomerFavorite, ResponseGeneric.class);
    }
}
