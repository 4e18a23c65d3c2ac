/*
 * Sends a user's security-question answers to a model and asks it for the group of recovery
 * questions, then relays each result to a DefineSecurityQuestionsView. Each request method stores
 * the input's component tag, builds a fresh RecoverQuestionsModel with this presenter as listener,
 * and shows loading unless BaseModel reports pending tasks for that tag. The model later calls one
 * of the four listener methods, which hide loading once no task for the stored tag is pending and
 * pass the result or error to the view. The two map helpers only build parameter maps and send
 * nothing.
 */
package com.obledor.android.core.features.presenters.defineSecurityQuestions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.defineSecurityQuestions.RecoverQuestionsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Response;

public class DefineSecurityQuestionsPresenter extends BasePresenter<DefineSecurityQuestionsView> implements RecoverQuestionsModel.DefineRecoverQuestionsListener,
        RecoverQuestionsModel.GetRecoverQuestionsGroupListener {

    public static final int TRANSACTION_ID = 2066;
    /**
     * Tag of the latest request of any kind; every request overwrites it, so if two requests
     * overlap, the callbacks of both check pending tasks for the later tag only.
     */
    private int componentTag;

    /**
     * Sends answers together with credentials: the model receives a two-entry map holding the
     * credential type and the token value after FetchSecretTask.encryptPasswordInteractionID. A
     * null input never reaches the model; the view gets an invalid-input failure right away, and
     * loading is neither shown nor hidden.
     */
    public void defineRecoverQuestions(final DefineRecoverQuestionsInput defineRecoverQuestionsInput) {
        if (defineRecoverQuestionsInput != null) {
            this.componentTag = defineRecoverQuestionsInput.getComponentTag();
            // The cast selects this presenter's define-listener role, because the presenter also
            // implements the group listener.
            RecoverQuestionsModel recoverQuestionsModel = new RecoverQuestionsModel((RecoverQuestionsModel.DefineRecoverQuestionsListener) this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            // The anonymous HashMap subclass fills its entries in an instance initializer and
            // reads the captured input, which is why the parameter is final.
            recoverQuestionsModel.defineRecoverQuestions(false, new HashMap<String, String>() {
                {
                    put("OBLEDOR-ACCESSCODETYPE", defineRecoverQuestionsInput.getCredentialType());
                    // Surrounding whitespace is trimmed from the result of
                    // encryptPasswordInteractionID before it is put in the map.
                    put("ITSAPP-TOKEN",
                            FetchSecretTask.encryptPasswordInteractionID(defineRecoverQuestionsInput.getTokenValue()).trim());
                }
            }, defineRecoverQuestionsInput);
        } else {
            // The same localized invalid-input message goes into the ErrorObj and into the message
            // argument, so the view sees it through either one.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onDefineRecoverQuestionsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * Follows the same flow as defineRecoverQuestions, but the model gets null instead of the
     * credential map, so no credential type or token goes with the request.
     */
    public void defineRecoverQuestionsWithoutCredentials(final DefineRecoverQuestionsInput defineRecoverQuestionsInput) {
        if (defineRecoverQuestionsInput != null) {
            this.componentTag = defineRecoverQuestionsInput.getComponentTag();
            RecoverQuestionsModel recoverQuestionsModel = new RecoverQuestionsModel((RecoverQuestionsModel.DefineRecoverQuestionsListener) this);
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            recoverQuestionsModel.defineRecoverQuestions(false, null, defineRecoverQuestionsInput);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onDefineRecoverQuestionsFailed(
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    error);
        }
    }

    /**
     * Returns a new one-entry map on each call, keyed "1" with the value "Answers"; it does not
     * depend on any input.
     */
    public HashMap<String, String > getHashMapForSmsToken(){
        HashMap<String, String> tokenParams = new HashMap<>();
        tokenParams.put("1", "Answers");
        return tokenParams;
    }

    /**
     * Sends no request and only counts the questions: for an input with three questions it returns
     * a map from "Questions" to "3". It expects a non-null input with a non-null question list,
     * because neither is checked.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(DefineRecoverQuestionsInput defineRecoverQuestionsInput) {
        HashMap<String, String> transactionParams = new HashMap<>();

        transactionParams.put("Questions",
                String.valueOf(defineRecoverQuestionsInput.getQuestionsList().size()));

        return transactionParams;
    }

    /**
     * Unlike the define methods, this method reads the input's tag without a null check, so the
     * input must not be null.
     */
    public void getRecoverQuestionGroup(BaseTransactionInput getRecoverQuestionsGroupInput) {
        this.componentTag = getRecoverQuestionsGroupInput.getComponentTag();
        RecoverQuestionsModel recoverQuestionsModel = new RecoverQuestionsModel((RecoverQuestionsModel.GetRecoverQuestionsGroupListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        recoverQuestionsModel.loadRecoverQuestionsGroup(false, null, getRecoverQuestionsGroupInput);
    }

    /**
     * Hides loading only when no task for the latest tag is pending. A null response reaches the
     * view as a null output; otherwise the response body is wrapped in
     * DefineSecurityQuestionsOutput.
     */
    @Override
    public void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onDefineRecoverQuestionsSuccess(new DefineSecurityQuestionsOutput(response.body()));
        } else {
            getViewState().onDefineRecoverQuestionsSuccess(null);
        }
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onDefineRecoverQuestionsFailed(message, error);
    }

    /**
     * Mirrors onDefineRecoverQuestionsSuccess, but wraps the body in RecoverQuestionGroupOutput.
     */
    @Override
    public void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (response != null) {
            getViewState().onGetRecoverQuestionsGroupSuccess(new RecoverQuestionGroupOutput(response.body()));
        } else {
            getViewState().onGetRecoverQuestionsGroupSuccess(null);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetRecoverQuestionsGroupFailed(message, error);
    }
}
