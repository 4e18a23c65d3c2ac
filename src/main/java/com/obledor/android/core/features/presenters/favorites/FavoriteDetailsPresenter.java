/*
 * Requests the details of one favorite for a FavoriteDetailsView and relays the outcome back to
 * it. getFavoriteDetails checks the input, stores its component tag, may show loading, and hands
 * the input to a new FavoritesModel that uses this presenter as its callback. The model later
 * answers through onGetFavoriteDetailsSuccess or onGetFavoriteDetailsFailed, and each of these may
 * hide loading before forwarding the result.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.favorites.FavoritesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoriteDetailsView;
import com.obledor.android.core.model.input.favorites.FavoriteDetailsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import retrofit2.Response;

public class FavoriteDetailsPresenter extends BasePresenter<FavoriteDetailsView> implements FavoritesModel.FavoriteDetailsCallback {

    private static final String TAG = "FavoriteDetailsPresenter";
    /**
     * Set by each getFavoriteDetails call and read by both callbacks, so a callback checks the tag
     * of the most recent request.
     */
    private Integer componentTag;

    public FavoriteDetailsPresenter() {
    }

    public void getFavoriteDetails(FavoriteDetailsInput favoriteDetailsInput) {
        // A null input is answered at once through the view's failure callback with
        // InvalidInputErrorCode, and the method returns before a tag is stored, loading is shown
        // or a request is made.
        if (favoriteDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onGetFavoriteDetailsFailed(messageError, errorObj);
            return;
        }
        componentTag = favoriteDetailsInput.getComponentTag();
        FavoritesModel favoritesModel = new FavoritesModel(this);
        // Loading is shown only when BaseModel.existPendingTasks is false for this tag, and the
        // callbacks make the same test before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesModel.loadFavoriteDetails(false, null, favoriteDetailsInput);
    }

    @Override
    public void onGetFavoriteDetailsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetFavoriteDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response gives the view null; otherwise it gets the Retrofit body, which is
        // itself null for an unsuccessful HTTP response.
        if (response != null) {
            getViewState().onGetFavoriteDetailsSuccess(response.body());
        } else {
            getViewState().onGetFavoriteDetailsSuccess(null);
        }
    }
}
