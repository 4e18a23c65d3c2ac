/*
 * Checks whether an alias is available and reports the result to a Moxy view state, either as a
 * GenericOutput or as an error. checkAliasAvailable rejects a missing input or alias, records the
 * component tag, and hands the input to a new AliasAvailableModel, which answers through the two
 * listener callbacks. Both callbacks hide loading only when BaseModel reports no pending tasks for
 * the stored tag, so the tag from the latest request governs them.
 */
package com.obledor.android.core.features.presenters.onBoarding;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.onboarding.AliasAvailableModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.onBoarding.AliasAvailableView;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.output.generic.GenericOutput;

import retrofit2.Response;

public class AliasAvailablePresenter extends
        BasePresenter<AliasAvailableView> implements  AliasAvailableModel.AliasAvailableListener {

    private Integer componentTag;

    /**
     * Used by both rejection paths in checkAliasAvailable: it reports the invalid-input error code
     * and the localized message as a failure, without showing or hiding loading.
     */
    private void invalidPresenterInputErrorOnCheckAliasAvailable() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAliasAvailableFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
    }

    public void checkAliasAvailable(AliasAvailableInput currentInput) {
        if(currentInput == null){
            invalidPresenterInputErrorOnCheckAliasAvailable();
            return;
        }
        // A null alias is rejected the same way as a null input, before the tag is stored or a
        // model is built.
        if(currentInput.getAlias() == null){
            invalidPresenterInputErrorOnCheckAliasAvailable();
            return;
        }
        componentTag = currentInput.getComponentTag();
        AliasAvailableModel aliasAvailableModel = new AliasAvailableModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The input's custom extra headers go in as the second argument, where the other
        // presenters in this package pass null.
        aliasAvailableModel.checkAliasAvailable(false,currentInput.getCustomExtraHeaders(), currentInput);
    }

    @Override
    public void onAliasAvailableFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onAliasAvailableFailed(message, error);
    }

    @Override
    public void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GenericOutput checkAliasAvailableOutput = null;
        // Flattens the body into a GenericOutput. Error, status and headers come from the body,
        // and extended properties and operation result come from its result. With no body, the
        // view gets null.
        if(response.body() != null){
            checkAliasAvailableOutput = new GenericOutput(response.body().getError(), response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(), response.body().getHeaders(),
                    response.body().getResult().getOperationResult());
        }
        getViewState().onAliasAvailableSuccess(checkAliasAvailableOutput);
    }
}
