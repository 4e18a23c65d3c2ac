/*
 * Fetches the latest update notes and reports them through a ReleaseNotesCallback. Each
 * loadReleaseNotes call builds a fresh BaseModelInterface adapter and stores it in a field. It
 * then hands the adapter, with the call, to executeTask, and the adapter forwards success and
 * failure to the callback.
 */
package com.obledor.android.core.features.models.releaseNotes;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ReleaseNotesModel extends BaseModel {
    /**
     * Replaced on every loadReleaseNotes call; only the most recent adapter is kept in the field.
     */
    private BaseModelInterface<ResponseLatestUpdateNotes> latestNotesCallback;
    private ReleaseNotesCallback callback;

    /**
     * The callback is fixed for the lifetime of the model and shared by every load.
     */
    public ReleaseNotesModel(ReleaseNotesCallback callback) {
        this.callback = callback;
    }

    public void loadReleaseNotes(boolean useCache, HashMap<String, String> extraHeaders, BaseInput baseInput) {
        latestNotesCallback = new BaseModelInterface<ResponseLatestUpdateNotes>() {
            @Override
            public void onTaskSuccess(Call<ResponseLatestUpdateNotes> call, Response<ResponseLatestUpdateNotes> response) {
                callback.onGetReleaseNotesSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                callback.onGetReleaseNotesFailed(errorMessage, errorObj);
            }
        };

        // getLatestUpdateNotes takes no request body, so only the input's custom headers and
        // component tag are used.
        Call<ResponseLatestUpdateNotes> loadLatestUpdatesCall = NetworkService.create(mergeMaps(extraHeaders, baseInput.getCustomExtraHeaders()), useCache).getLatestUpdateNotes();
        executeTask(baseInput.getComponentTag(), loadLatestUpdatesCall, latestNotesCallback, ResponseLatestUpdateNotes.class);
    }

    public interface ReleaseNotesCallback {
        void onGetReleaseNotesSuccess(Response<ResponseLatestUpdateNotes> response);

        void onGetReleaseNotesFailed(String errorMessage, ErrorObj errorObj);
    }
}
