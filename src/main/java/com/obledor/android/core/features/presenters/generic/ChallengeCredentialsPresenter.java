/*
 * Sends a credential challenge request through BiometricChallengeModel and passes its outcome to
 * the ChallengeCredentialsView, showing and hiding a loading indicator around the request.
 * challengeCredential stores the input's component tag in componentTag. Both callbacks later read
 * that field to check whether any tasks for the tag are still pending. A successful response with
 * a body is wrapped in ChallengeOutput before it reaches the view.
 */
package com.obledor.android.core.features.presenters.generic;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricChallengeModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.generic.ChallengeCredentialsView;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.generic.ChallengeOutput;

import retrofit2.Response;

public class ChallengeCredentialsPresenter extends BasePresenter<ChallengeCredentialsView> implements BiometricChallengeModel.ChallengeListener {

    private Integer componentTag;

    public void challengeCredential(ChallengeInput input) {
        // A null input never reaches the model: the view gets onChallengeFailed with the
        // invalid-input message and an ErrorObj carrying InvalidInputErrorCode, and no loading
        // indicator is shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext()
                            .getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChallengeFailed(CoreApplicationClass.getInstance().getApplicationContext()
                    .getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        BiometricChallengeModel challengeModel = new BiometricChallengeModel(this);
        // Loading is shown only when BaseModel reports no pending task for this tag, and both
        // callbacks hide it under the same check.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        challengeModel.requestChallenge(false, null, input);
    }

    @Override
    public void onChallengeFailed(String desc, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChallengeFailed(desc, error);
    }

    @Override
    public void onChallengeSuccess(Response<ResponseChallenge> body) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // When the response or its body is null, the view gets no result callback at all, only the
        // loading change above.
        if (body != null && body.body() != null) {
            getViewState().onChallengeSuccess(new ChallengeOutput(body.body()));
        }
    }
}
