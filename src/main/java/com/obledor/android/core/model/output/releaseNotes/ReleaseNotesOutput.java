package com.obledor.android.core.model.output.releaseNotes;

import com.obledor.android.core.model.output.BaseOutput;

public class ReleaseNotesOutput extends BaseOutput {
}
