/*
 * Loads the customer's favorites for a FavoritesView and forwards the result. getFavorites checks
 * the input, stores its component tag, may show loading and asks a new FavoritesModel for the
 * list, with this presenter as its callback. The model replies through onFavoritesSuccess or
 * onFavoritesFailed, which may hide loading and then pass the body or the error to the view.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.favorites.FavoritesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import retrofit2.Response;

public class FavoritesPresenter extends BasePresenter<FavoritesView> implements FavoritesModel.FavoritesCallback {

    private static final String TAG = "FavoritesPresenter";
    private Integer componentTag;


    public FavoritesPresenter() {
    }

    /**
     * Passes the customer favorites endpoint path to NetworkService.cleanResponseFromCache. It
     * reads no presenter state, so it can be called whether or not a request has run.
     */
    public void cleanCacheCustomerFavorites() {
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    public void getFavorites(BaseInput baseInput) {
        // A null input fails at once with InvalidInputErrorCode and returns before the tag is
        // stored or a model is created.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onFavoritesFailed(messageError, errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        FavoritesModel favoritesModel = new FavoritesModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Unlike the other requests in these presenters, the first argument here is true. The
        // model decides what that flag means.
        favoritesModel.loadFavorites(true, null, baseInput);
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onFavoritesFailed(message, errorObj);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as null; otherwise it gets the Retrofit body, which is
        // null for an unsuccessful HTTP response.
        if (response != null) {
            getViewState().onFavoritesSuccess(response.body());
        } else {
            getViewState().onFavoritesSuccess(null);
        }
    }


}
