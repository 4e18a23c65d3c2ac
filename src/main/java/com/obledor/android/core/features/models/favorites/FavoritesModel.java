/*
 * Fetches the customer's favorites list, or the details of one favorite, over the network and
 * relays each result to a listener interface. Each load method wraps its callback in a
 * BaseModelInterface adapter and builds a request from the input's extended properties. It then
 * creates a service from the combined headers and cache flag and passes the call to executeTask
 * under the input's component tag. Only the callback passed to the constructor is stored, so an
 * instance serves just the load method that matches that callback type.
 */
package com.obledor.android.core.features.models.favorites;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavoriteDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FavoritesModel extends BaseModel {

    /**
     * Set only by the FavoritesCallback constructor; it stays null when the details constructor is
     * used.
     */
    private FavoritesCallback favoritesCallback;
    /**
     * Set only by the FavoriteDetailsCallback constructor; loadFavoriteDetails dereferences it
     * when the task completes.
     */
    private FavoriteDetailsCallback favoriteDetailsCallback;

    public interface FavoritesCallback {
        void onFavoritesSuccess(Response<ResponseCustomerFavorites> response);

        void onFavoritesFailed(String errorMessage, ErrorObj errorObj);
    }

    public interface FavoriteDetailsCallback {
        void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response);

        void onGetFavoriteDetailsFailed(String errorMessage, ErrorObj errorObj);
    }

    public FavoritesModel(FavoritesCallback favoritesCallback) {
        this.favoritesCallback = favoritesCallback;
    }

    public FavoritesModel(FavoriteDetailsCallback getFavoriteDetailsCallback) {
        this.favoriteDetailsCallback = getFavoriteDetailsCallback;
    }

    public void loadFavorites(boolean useCache, HashMap<String, String> extraHeaders, BaseInput baseInput) {
        // The adapter forwards executeTask's success and failure signals unchanged to
        // favoritesCallback, so the caller's interface never sees the Call object.
        BaseModelInterface< ResponseCustomerFavorites> favoritesListener = new BaseModelInterface<ResponseCustomerFavorites>() {
            @Override
            public void onTaskSuccess(Call<ResponseCustomerFavorites> call, Response<ResponseCustomerFavorites> response) {
                favoritesCallback.onFavoritesSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                favoritesCallback.onFavoritesFailed(errorMessage, errorObj);
            }
        };
        // The list request carries no parameters of its own, only the input's extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // The caller's headers and the input's custom headers are combined through mergeMaps, and
        // useCache is handed to NetworkService.create along with them.
        Call<ResponseCustomerFavorites> getCustomerFavoritesCall = NetworkService.create(mergeMaps(extraHeaders, baseInput.getCustomExtraHeaders()), useCache).getCustomerFavorites(requestEmpty);
        executeTask(baseInput.getComponentTag(),getCustomerFavoritesCall, favoritesListener, ResponseCustomerFavorites.class);
    }

    public void loadFavoriteDetails(boolean useCache, HashMap<String, String> extraHeaders, FavoriteDetailsInput favoriteDetailsInput){
        BaseModelInterface< ResponseFavoriteDetail> getFavoriteDetailListener = new BaseModelInterface<ResponseFavoriteDetail>() {
            @Override
            public void onTaskSuccess(Call<ResponseFavoriteDetail> call, Response<ResponseFavoriteDetail> response) {
                favoriteDetailsCallback.onGetFavoriteDetailsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                favoriteDetailsCallback.onGetFavoriteDetailsFailed(errorMessage, errorObj);
            }
        };

        // Unlike the list request, the detail request names a single favorite by the id taken from
        // the input.
        RequestFavoriteDetail requestFavoriteDetail = new RequestFavoriteDetail(favoriteDetailsInput.getExtendedProperties(),favoriteDetailsInput.getFavoriteId());
        Call<ResponseFavoriteDetail> getFavoriteDetailsCall = NetworkService.create(mergeMaps(extraHeaders, favoriteDetailsInput.getCustomExtraHeaders()), useCache).getFavoriteDetail(requestFavoriteDetail);
        executeTask(favoriteDetailsInput.getComponentTag(), getFavoriteDetailsCall, getFavoriteDetailListener, ResponseFavoriteDetail.class);
    }
}
