/*
 * Deletes or updates a customer favorite for a FavoritesManagementView and reports each result
 * through its own pair of view callbacks. deleteCustomerFavorite and updateCustomerFavorite follow
 * the same steps. Each rejects a null input through the matching failure callback, stores the
 * input's component tag, replaces the model field with a new FavoritesManagementModel bound to
 * this presenter, may show loading, and starts the request. The model answers through the four
 * callback methods, and each may hide loading before forwarding. Both operations share one
 * componentTag field, so a callback checks whichever tag the latest call stored.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.favoritesManagement.FavoritesManagementModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class FavoritesManagementPresenter extends BasePresenter<FavoritesManagementView> implements FavoritesManagementModel.FavoritesManagementCallback {

    private static final String TAG = "FavoritesManagementPresenter";
    /**
     * Replaced on every delete or update, so it only ever refers to the model of the latest
     * request.
     */
    private FavoritesManagementModel favoritesManagementModel;
    private Integer componentTag;

    public FavoritesManagementPresenter() {
    }

    public void deleteCustomerFavorite(DeleteCustomerFavoriteInput deleteCustomerFavoriteInput) {
        // A null input fails through onDeleteFavoriteFailed with InvalidInputErrorCode before any
        // field changes.
        if (deleteCustomerFavoriteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onDeleteFavoriteFailed(messageError, errorObj);
            return;
        }
        componentTag = deleteCustomerFavoriteInput.getComponentTag();
        favoritesManagementModel = new FavoritesManagementModel(this);
        // Loading is shown only when BaseModel.existPendingTasks is false for this tag, which is
        // the same test the callbacks use before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesManagementModel.deleteFavorite(false, null, deleteCustomerFavoriteInput);
    }

    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteFavoriteFailed(message, errorObj);
    }

    @Override
    public void onDeleteFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response gives the view null; otherwise it gets the Retrofit body, which can also
        // be null for an unsuccessful HTTP response.
        if (response != null) {
            getViewState().onDeleteFavoriteSuccess(response.body());
        } else {
            getViewState().onDeleteFavoriteSuccess(null);
        }
    }

    @Override
    public void onUpdateFavoriteFailed(String message, ErrorObj errorObj) {
        // This reads the shared tag, so if a delete and an update overlap, it checks the tag of
        // whichever one was started last.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateFavoriteFailed(message, errorObj);
    }

    @Override
    public void onUpdateFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onUpdateFavoriteSuccess(response.body());
        } else {
            getViewState().onUpdateFavoriteSuccess(null);
        }
    }

    public void updateCustomerFavorite(UpdateCustomerFavoriteInput updateCustomerFavoriteInput) {
        // Same null guard as for deleting, but the error goes to onUpdateFavoriteFailed.
        if (updateCustomerFavoriteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onUpdateFavoriteFailed(messageError, errorObj);
            return;
        }
        componentTag = updateCustomerFavoriteInput.getComponentTag();
        favoritesManagementModel = new FavoritesManagementModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        favoritesManagementModel.updateFavorite(false, null, updateCustomerFavoriteInput);
    }
}
