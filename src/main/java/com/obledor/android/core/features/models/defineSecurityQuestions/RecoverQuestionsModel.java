/*
 * Wraps two network calls for recovery questions: fetching the question group and submitting the
 * chosen questions. Each public method builds a one-off BaseModelInterface callback that forwards
 * the outcome to the matching listener. It then builds the request body from its input, creates a
 * NetworkService client from the merged headers and the cache flag, and hands the call to
 * executeTask under the input's component tag. The two listener fields are the only state and are
 * set once by a constructor, so each method relies on its own listener having been supplied.
 */
package com.obledor.android.core.features.models.defineSecurityQuestions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverQuestionsModel extends BaseModel {

    /**
     * Receives the outcome of loadRecoverQuestionsGroup. It stays null when the constructor taking
     * only a DefineRecoverQuestionsListener is used.
     */
    private GetRecoverQuestionsGroupListener groupListener;
    /**
     * Receives the outcome of defineRecoverQuestions. It stays null under the group-only
     * constructor.
     */
    private DefineRecoverQuestionsListener defineListener;

    public interface GetRecoverQuestionsGroupListener {
        void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> responseObject);

        void onGetRecoverQuestionsGroupFailed(String failMesage, ErrorObj error);
    }

    public interface DefineRecoverQuestionsListener {
        void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> responseObject);

        void onDefineRecoverQuestionsFailed(String failMesage, ErrorObj error);
    }

    public RecoverQuestionsModel(GetRecoverQuestionsGroupListener groupListener, DefineRecoverQuestionsListener defineListener) {
        this.groupListener = groupListener;
        this.defineListener = defineListener;
    }

    /**
     * Use this constructor only when defineRecoverQuestions will not be called, because
     * defineListener is left null here.
     */
    public RecoverQuestionsModel(GetRecoverQuestionsGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    /**
     * Use this constructor only when loadRecoverQuestionsGroup will not be called, because
     * groupListener is left null here.
     */
    public RecoverQuestionsModel(DefineRecoverQuestionsListener defineListener) {
        this.defineListener = defineListener;
    }


    /**
     * Fetches the question group. The request carries only the input's extended properties, and
     * the listener gets the whole Retrofit Response, so it must check the status and body itself.
     */
    public void loadRecoverQuestionsGroup(boolean useCache, HashMap<String, String> contextParameters, BaseInput baseInput) {
        BaseModelInterface<ResponseRecoverQuestionGroup> recoverQuestionsCallback = new BaseModelInterface<ResponseRecoverQuestionGroup>() {
            @Override
            public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup> response) {
                groupListener.onGetRecoverQuestionsGroupSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                groupListener.onGetRecoverQuestionsGroupFailed(failMessage, error);
            }
        };
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // Context parameters and the input's custom extra headers are combined by mergeMaps before
        // the client is built, so both reach this request; useCache is forwarded unchanged.
        Call<ResponseRecoverQuestionGroup> getRecoverQuestionsCall = NetworkService.create(mergeMaps(contextParameters, baseInput.getCustomExtraHeaders()), useCache).getRecoverQuestionGroup(requestEmpty);
        executeTask(baseInput.getComponentTag(), getRecoverQuestionsCall, recoverQuestionsCallback, ResponseRecoverQuestionGroup.class);
    }

    /**
     * Submits the user's chosen questions and reports through defineListener only, which must have
     * been supplied by the constructor.
     */
    public void defineRecoverQuestions(boolean useCache, HashMap<String, String> contextParameters, DefineRecoverQuestionsInput defineRecoverQuestionsInput) {
        BaseModelInterface<ResponseGeneric> defineRecoverQuestionsCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                defineListener.onDefineRecoverQuestionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                defineListener.onDefineRecoverQuestionsFailed(failMessage, error);
            }
        };

        // The body pairs the input's extended properties with its question list, and nothing here
        // checks the list's size or content before sending.
        RequestDefineRecoverQuestions request = new RequestDefineRecoverQuestions(defineRecoverQuestionsInput.getExtendedProperties(), defineRecoverQuestionsInput.getQuestionsList());
        Call<ResponseGeneric> defineRecoverQuestionsCall = NetworkService.create(mergeMaps(contextParameters, defineRecoverQuestionsInput.getCustomExtraHeaders()), useCache).defineRecoverQuestions(request);
        executeTask(defineRecoverQuestionsInput.getComponentTag(), defineRecoverQuestionsCall, defineRecoverQuestionsCallback, ResponseGeneric.class);
    }
}
