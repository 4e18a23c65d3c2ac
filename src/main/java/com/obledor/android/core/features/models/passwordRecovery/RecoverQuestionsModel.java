/*
 * Validates security answers using a request object the caller has already built, and reports the
 * outcome to one listener. The caller also supplies a numeric task id and the headers directly,
 * and the headers reach NetworkService.create without any merging.
 */
package com.obledor.android.core.features.models.passwordRecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverQuestionsModel extends BaseModel {

    private RecoverQuestionsListener recoverQuestionsListener;
    /**
     * This field is overwritten by each validateRecoverQuestions call, so it refers only to the
     * callback of the latest request.
     */
    private BaseModelInterface<ResponseGeneric> recoverQuestionsCallback;

    public RecoverQuestionsModel(RecoverQuestionsListener recoverQuestionsListener) {
        this.recoverQuestionsListener = recoverQuestionsListener;
    }

    /**
     * The request object is sent exactly as given, and taskId goes straight to executeTask as the
     * task identifier.
     */
    public void validateRecoverQuestions(RequestValidateRecoverQuestions validateRecoverQuestions, Integer taskId, boolean useCache, HashMap<String, String> headers) {
        recoverQuestionsCallback = new BaseModelInterface<ResponseGeneric>() {

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                recoverQuestionsListener.onValidateRecoverQuestionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverQuestionsListener.onValidateRecoverQuestionsFailed(errormessage, error);
            }
        };

        // The headers are used exactly as passed; no extra headers are merged in.
        Call<ResponseGeneric> call = NetworkService.create(headers, useCache).validateRecoverQuestions(validateRecoverQuestions);
        executeTask(taskId, call, recoverQuestionsCallback, ResponseGeneric.class);
    }

    public interface RecoverQuestionsListener {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> responseBody);

        void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj error);
    }

}
