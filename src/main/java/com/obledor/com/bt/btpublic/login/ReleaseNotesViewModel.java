/*
 * Fetches release notes through the injected ReleaseNotesUseCase and publishes the result to
 * observers through a MediatorLiveData. A call to getReleaseNotes starts the request, and
 * observers of getMediatorLiveData receive either the notes or null.
 */
package com.obledor.com.bt.btpublic.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.com.bt.mvvm.BaseViewModel;
import com.obledor.com.bt.mvvm.usecase.InjectUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;
import com.obledor.com.bt.mvvm.usecase.releasenotes.ReleaseNotesUseCase;
import com.obledor.com.bt.utils.L;

public class ReleaseNotesViewModel extends BaseViewModel {

    protected static final String TAG = "ReleaseNotesViewModel";
    /**
     * Only this class writes to it. Callers get it as read-only LiveData.
     */
    private final MediatorLiveData<ReleaseNotesOutput> mediatorLiveData = new MediatorLiveData<>();

    @InjectUseCase
    public ReleaseNotesUseCase releaseNotesUseCase;

    public static final String RELEASE_NOTES = "RELEASE_NOTES";

    public ReleaseNotesViewModel() {

    }

    public LiveData<ReleaseNotesOutput> getMediatorLiveData() {
        return mediatorLiveData;
    }

    public void getReleaseNotes() {
        // RELEASE_NOTES is the request id given to the use case. Success pushes the output as it
        // is.
        releaseNotesUseCase.getReleaseNotes(new UseCaseInput<>(RELEASE_NOTES, (id, data) -> {
            mediatorLiveData.setValue(data);
        }, (id, errorMessage, error) -> {
            L.e(TAG, "Release notes failed returned:" + errorMessage);
            // A failure publishes null, so observers must treat null as "no notes / request
            // failed".
            mediatorLiveData.setValue(null);
        }));
    }
}
