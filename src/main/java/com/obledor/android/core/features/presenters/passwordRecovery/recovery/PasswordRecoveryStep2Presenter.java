/*
 * Handles the second password-recovery step: it sends the user's security answers for validation
 * and passes the outcome to the view. A RecoverQuestionsModel is created on the first request and
 * then reused, with this presenter as its listener. The componentTag stored by the latest request
 * decides, in both callbacks, whether the loading indicator is hidden. The indicator is shown and
 * hidden only when no tasks are pending for that tag.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.passwordRecovery.RecoverQuestionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep2View;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class PasswordRecoveryStep2Presenter extends BasePresenter<PasswordRecoveryStep2View> implements RecoverQuestionsModel.RecoverQuestionsListener {

    private static final String TAG = PasswordRecoveryStep2Presenter.class.getSimpleName();
    private RecoverQuestionsModel passwordRecoveryStep2Model;
    /**
     * Set by each validateRecoverQuestions call and read by both callbacks.
     */
    private Integer componentTag;


    @Override
    public void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverQuestionsFailed(errorMessage, errorObj);
    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> responseGenericResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Success reaches the view only when the body's result is true. A null response or a false
        // result goes to the failure callback with an empty message and no error object.
        if (responseGenericResponse != null && responseGenericResponse.body().getResult()) {
            // Only the value true ever reaches the view here, because a false result took the
            // other branch.
            getViewState().onValidateRecoverQuestionsSuccess(responseGenericResponse.body().getResult());
        } else {
            getViewState().onValidateRecoverQuestionsFailed("", null);
        }
    }

    /////////////// MODEL API SERVICE CALLS///////////////////

    public void validateRecoverQuestions(Integer componentTag, final String alias, List<SecurityAnswer> securityAnswerList) {

        this.componentTag = componentTag;

        // The answers list goes into the request body as given; the alias travels separately, in a
        // header.
        RequestValidateRecoverQuestions requestValidateRecoverQuestions = new RequestValidateRecoverQuestions(securityAnswerList);

        if (passwordRecoveryStep2Model == null) {
            passwordRecoveryStep2Model = new RecoverQuestionsModel(this);
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Double-brace initialization creates an anonymous HashMap subclass with one header
        // carrying the alias. The final parameter lets the inner class capture it.
        HashMap<String, String> headers = new HashMap<String, String>() {
            {
                put("ITSAPP-USER", alias);
            }
        };

        passwordRecoveryStep2Model.validateRecoverQuestions(requestValidateRecoverQuestions, componentTag, false, headers);
    }
}
