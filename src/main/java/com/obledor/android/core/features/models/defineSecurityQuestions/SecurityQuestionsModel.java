/*
 * Follows the same flow as the recovery-question model under security-question names: it loads the
 * question group and submits the chosen questions, each step building a forwarding callback, a
 * request, a NetworkService client and an executeTask call. The group load uses the
 * getRecoverQuestionGroup service method and the same response type. Submission reuses
 * RequestDefineRecoverQuestions but goes to defineSecurityQuestions. Only one constructor exists,
 * so both listeners are supplied together.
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

public class SecurityQuestionsModel extends BaseModel {

    /**
     * Gets both the success and failure callbacks of loadSecurityQuestionsGroup, with success
     * passing the raw Retrofit Response.
     */
    private GetSecurityQuestionsGroupListener groupListener;
    private DefineSecurityQuestionsListener defineListener;

    public interface GetSecurityQuestionsGroupListener {
        void onGetSecurityQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> responseObject);

        void onGetSecurityQuestionsGroupFailed(String failMesage, ErrorObj error);
    }

    public interface DefineSecurityQuestionsListener {
        void onDefineSecurityQuestionsSuccess(Response<ResponseGeneric> responseObject);

        void onDefineSecurityQuestionsFailed(String failMesage, ErrorObj error);
    }

    public SecurityQuestionsModel(GetSecurityQuestionsGroupListener groupListener, DefineSecurityQuestionsListener defineListener) {
        this.groupListener = groupListener;
        this.defineListener = defineListener;
    }

    /**
     * Sends an empty-bodied request that holds only extended properties. The listener receives the
     * whole Response, so checking the status and body is left to it.
     */
    public void loadSecurityQuestionsGroup(boolean useCache, HashMap<String, String> contextParameters, BaseInput baseInput) {
        BaseModelInterface<ResponseRecoverQuestionGroup> securityQuestionsCallback = new BaseModelInterface<ResponseRecoverQuestionGroup>() {
            @Override
            public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup> response) {
                groupListener.onGetSecurityQuestionsGroupSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                groupListener.onGetSecurityQuestionsGroupFailed(failMessage, error);
            }
        };
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // Calls the same service method as the recovery-question group load, which is why both
        // models receive ResponseRecoverQuestionGroup.
        Call<ResponseRecoverQuestionGroup> getSecurityQuestionsCall = NetworkService.create(mergeMaps(contextParameters, baseInput.getCustomExtraHeaders()), useCache).getRecoverQuestionGroup(requestEmpty);
        executeTask(baseInput.getComponentTag(), getSecurityQuestionsCall, securityQuestionsCallback, ResponseRecoverQuestionGroup.class);
    }

    /**
     * Differs from the recovery-question submit only in the endpoint: the input type and request
     * body are shared.
     */
    public void defineSecurityQuestions(boolean useCache, HashMap<String, String> contextParameters, DefineRecoverQuestionsInput defineRecoverQuestionsInput) {
        BaseModelInterface<ResponseGeneric> defineSecurityQuestionsCallback = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                defineListener.onDefineSecurityQuestionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String failMessage, ErrorObj error) {
                defineListener.onDefineSecurityQuestionsFailed(failMessage, error);
            }
        };

        RequestDefineRecoverQuestions request = new RequestDefineRecoverQuestions(defineRecoverQuestionsInput.getExtendedProperties(), defineRecoverQuestionsInput.getQuestionsList());
        // The call goes to defineSecurityQuestions, not defineRecoverQuestions, while the headers
        // are merged and useCache is passed just as in the group load.
        Call<ResponseGeneric> defineSecurityQuestionsCall = NetworkService.create(mergeMaps(contextParameters, defineRecoverQuestionsInput.getCustomExtraHeaders()), useCache).defineSecurityQuestions(request);
        // The input's component tag and the ResponseGeneric class are passed along with the call
        // and the forwarding callback.
        executeTask(defineRecoverQuestionsInput.getComponentTag(), defineSecurityQuestionsCall, defineSecurityQuestionsCallback, ResponseGeneric.class);
    }
}
