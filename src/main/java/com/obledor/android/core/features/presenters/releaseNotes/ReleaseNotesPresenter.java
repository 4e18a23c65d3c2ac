/*
 * Fetches the latest update notes and passes them to the view wrapped in ReleaseNotesOutput. A
 * separate method clears the cached response for the public endpoint. Unlike the other presenters
 * here, it shows no loading indicator and keeps no component tag. Its callbacks only forward the
 * result.
 */
package com.obledor.android.core.features.presenters.releaseNotes;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.releaseNotes.ReleaseNotesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import retrofit2.Response;

public class ReleaseNotesPresenter extends BasePresenter<ReleaseNotesView> implements ReleaseNotesModel.ReleaseNotesCallback {

    /**
     * Replaced on every request; the field keeps the last model created.
     */
    private ReleaseNotesModel releaseNotesModel;

    public void cleanCacheReleaseNotes(){
        NetworkService.cleanResponseFromCache("public/latestUpdateNotes");
    }

    public void getReleaseNotes(BaseInput input){
        // Null input is reported through onGetReleaseNotesFailed with InvalidInputErrorCode, and
        // no model is created.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetReleaseNotesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        releaseNotesModel = new ReleaseNotesModel(this);
        // The first argument is false and no extra headers are passed.
        releaseNotesModel.loadReleaseNotes(false, null,input);
    }

    @Override
    public void onGetReleaseNotesFailed(String error, ErrorObj errorObj) {
        getViewState().onGetReleaseNotesFailed(error,errorObj);
    }

    @Override
    public void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> response) {
        // A non-null response is always wrapped, even if its body is null. A null response reaches
        // the view as null with no wrapper.
        if (response!=null){
            getViewState().onGetReleaseNotesSuccess(new ReleaseNotesOutput(response.body()));
        }else {
            getViewState().onGetReleaseNotesSuccess(null);
        }
    }
}
