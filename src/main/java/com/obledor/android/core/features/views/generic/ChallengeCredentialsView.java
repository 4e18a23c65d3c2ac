/*
 * Callbacks for a credentials challenge, reporting a ChallengeOutput on success or a message with
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.generic;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

public interface ChallengeCredentialsView extends BaseView {

    void onChallengeFailed(String errorMessage, ErrorObj errorObj);

    void onChallengeSuccess(ChallengeOutput challengeOutput);
}
