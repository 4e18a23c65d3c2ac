/*
 * Fetches release notes through ReleaseNotesPresenter and passes the result to a caller's
 * UseCaseInput. getReleaseNotes stores the input and starts the request. The presenter answers
 * through the two view callbacks, which read the stored input, so only the caller of the most
 * recent call gets the answer.
 */
package com.obledor.com.bt.mvvm.usecase.releasenotes;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.core.features.views.releaseNotes.ReleaseNotesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;
import com.obledor.com.bt.mvvm.usecase.BaseUseCase;
import com.obledor.com.bt.mvvm.usecase.UseCaseInput;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class ReleaseNotesUseCase extends BaseUseCase implements ReleaseNotesView {

    @InjectPresenter
    ReleaseNotesPresenter releaseNotesPresenter;

    /**
     * Overwritten on every getReleaseNotes call; both callbacks read it, so it must be set before
     * the presenter replies.
     */
    private UseCaseInput<ReleaseNotesOutput> input;

    public ReleaseNotesUseCase(MvpDelegate parentDelegate, int purposeCode) {
        super(parentDelegate, purposeCode);
    }

    public void getReleaseNotes(UseCaseInput<ReleaseNotesOutput> input) {
        this.input = input;
        // Passes the class hashCode and null as the request's base arguments, as the picture use
        // case also does.
        releaseNotesPresenter.getReleaseNotes(new BaseInput(ReleaseNotesUseCase.class.hashCode(), null));
    }

    @Override
    public void onGetReleaseNotesSuccess(ReleaseNotesOutput output) {
        input.successResult.onSuccess(input.tag, output);
    }

    @Override
    public void onGetReleaseNotesFailed(String tag, ErrorObj error) {
        // Forwards the caller's stored tag along with the presenter's own tag and error.
        input.failResult.onFail(input.tag, tag, error);
    }

}
