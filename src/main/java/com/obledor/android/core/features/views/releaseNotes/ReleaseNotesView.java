package com.obledor.android.core.features.views.releaseNotes;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.releaseNotes.ReleaseNotesOutput;

public interface ReleaseNotesView extends BaseView {

    void onGetReleaseNotesFailed(String tag, ErrorObj error);

    void onGetReleaseNotesSuccess(ReleaseNotesOutput output);
}
