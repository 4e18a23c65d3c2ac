package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Release notes load without a loading indicator, so this view has no BaseView loading calls.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ReleaseNotesView extends MvpView {

    void onGetReleaseNotesFailed(String errorMessage, ErrorObj error);

    void onGetReleaseNotesSuccess(ReleaseNotesOutput output);
}
