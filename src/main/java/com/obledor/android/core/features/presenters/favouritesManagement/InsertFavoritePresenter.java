/*
 * Adds a customer favorite for an InsertFavoriteView and reports the outcome.
 * insertCustomerFavorite checks the input, records its component tag, replaces the model field
 * with a new InsertFavoriteModel that calls back into this presenter, may show loading, and starts
 * the insert. The model answers through onInsertFavoriteSuccess or onInsertFavoriteFailed, which
 * may hide loading and then pass the result on.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.favoritesManagement.InsertFavoriteModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class InsertFavoritePresenter extends BasePresenter<InsertFavoriteView> implements InsertFavoriteModel.InsertFavoriteCallback {

    private static final String TAG = "InsertFavoritePresenter";
    /**
     * Kept as a field but recreated on each insert, so it always holds the model of the latest
     * request.
     */
    private InsertFavoriteModel insertFavoriteModel;
    private Integer componentTag;

    public InsertFavoritePresenter() {
    }

    public void insertCustomerFavorite(InsertFavouriteInput insertFavouriteInput) {
        // A null input is reported through onInsertFavoriteFailed with InvalidInputErrorCode, and
        // the method returns before the tag or model is set.
        if (insertFavouriteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            String messageError = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input);
            getViewState().onInsertFavoriteFailed(messageError, errorObj);
            return;
        }
        componentTag = insertFavouriteInput.getComponentTag();
        insertFavoriteModel = new InsertFavoriteModel(this);
        // Loading is shown only when BaseModel.existPendingTasks is false for this tag, which
        // matches the test used before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        insertFavoriteModel.insertFavorite(false, null, insertFavouriteInput);
    }

    @Override
    public void onInsertFavoriteFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertFavoriteFailed(message, errorObj);
    }

    @Override
    public void onInsertFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as null; otherwise it gets the Retrofit body, which is
        // null for an unsuccessful HTTP response.
        if (response != null) {
            getViewState().onInsertFavoriteSuccess(response.body());
        } else {
            getViewState().onInsertFavoriteSuccess(null);
        }
    }
}
