/*
 * Passes requests to read or store the background image path from the view to BackgroundImageModel
 * and hands each result back. Each request records the component tag, creates a fresh model with
 * this presenter as callback, and shows loading unless other tasks are pending for that tag; each
 * result hides loading under the same check before it is forwarded.
 */
package com.obledor.android.core.features.presenters.backgroundImageManagement;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.backgroundImage.BackgroundImageModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;

public class BackgroundImageManagementPresenter extends BasePresenter<BackgroundImageManagementView> implements BackgroundImageModel.BackgroundImageCallback {

    private static final String TAG = BackgroundImageManagementPresenter.class.getSimpleName();

    private BackgroundImageModel backgroundImageManagementModel;
    /**
     * Shared by a request and its result callback, so a second request made before the first
     * returns changes the tag the first result checks.
     */
    private Integer componentTag;

    public void getBackgroundImagePath(BaseInput baseInput) {

        // A null input gets a null path at once, with no loading shown and no model call.
        if (baseInput == null) {
            getViewState().onGetBackgroundImagePathResult(null);
            return;
        }

        componentTag = baseInput.getComponentTag();
        backgroundImageManagementModel = new BackgroundImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        backgroundImageManagementModel.getBackgroundImagePath();
    }

    public void setBackgroundImagePath(BackgroundImageSetPathInput backgroundImageSetPathInput) {

        componentTag = backgroundImageSetPathInput.getComponentTag();
        backgroundImageManagementModel = new BackgroundImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        backgroundImageManagementModel.setBackgroundImagePath(backgroundImageSetPathInput);
    }

    @Override
    public void onGetBackgroundImagePathResult(String path) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetBackgroundImagePathResult(path);
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean success) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSetBackgroundImagePathResult(success);
    }
}
