/*
 * Groups four password-recovery requests: loading identity keys, validating the user, validating
 * security answers and sending a recovery token. Every method follows the same path. It builds a
 * request object from its input, or an empty one that carries only extended properties. It merges
 * the caller's headers with the input's extra headers and creates the service with the cache flag.
 * It then hands the call to executeTask, keyed by the input's component tag, together with an
 * anonymous callback. Each callback forwards either the full Retrofit Response or the error to its
 * own listener. The shown code enforces no order between the four calls.
 */
package com.obledor.android.core.features.models.passwordRecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverQuestionsInput;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryValidateRecoverUserInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordRecoveryModel extends BaseModel {
    /**
     * Each listener serves exactly one request method. A listener may be passed as null only if
     * its method is never called on this instance.
     */
    private IdentityKeysListener identityKeysListener;
    private RecoverUserListener recoverUserListener;
    private RecoverQuestionsListener recoverQuestionsListener;
    private RecoverTokenListener recoverTokenListener;

    /**
     * A single instance can run all four requests, provided each listener it needs was supplied
     * here.
     */
    public PasswordRecoveryModel(IdentityKeysListener identityKeysListener, RecoverUserListener recoverUserListener, RecoverQuestionsListener recoverQuestionsListener, RecoverTokenListener recoverTokenListener) {
        this.identityKeysListener = identityKeysListener;
        this.recoverUserListener = recoverUserListener;
        this.recoverQuestionsListener = recoverQuestionsListener;
        this.recoverTokenListener = recoverTokenListener;
    }

    /**
     * Requests the identity keys. Only the input's extended properties go in the body, which is
     * why a plain BaseInput is accepted.
     */
    public void loadIdentityKeys( boolean useCache, HashMap<String, String> headers, BaseInput customTask) {
        BaseModelInterface<ResponseIdentityKeys> loadIdentityKeysCallback = new BaseModelInterface<ResponseIdentityKeys>() {

            @Override
            public void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
                // The listener receives the full Retrofit Response, including status and headers,
                // not only the parsed body.
                identityKeysListener.onGetIdentityKeysSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                identityKeysListener.onGetIdentityKeysFailed(errormessage, error);
            }
        };

        RequestEmpty requestObj = new RequestEmpty(customTask.getExtendedProperties());
        Call<ResponseIdentityKeys> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).getIdentityKeys(requestObj);
        executeTask(customTask.getComponentTag(), call, loadIdentityKeysCallback, ResponseIdentityKeys.class);
    }

    /**
     * Sends the user's security answers for validation; the result comes back as the generic
     * ResponseGeneric type.
     */
    public void validateRecoverQuestions(boolean useCache, HashMap<String, String> headers, PasswordRecoveryValidateRecoverQuestionsInput customTask) {
        BaseModelInterface<ResponseGeneric> validateRecoverQuestionsCallback = new BaseModelInterface<ResponseGeneric>() {

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                recoverQuestionsListener.onValidateRecoverQuestionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverQuestionsListener.onValidateRecoverQuestionsFailed(errormessage, error);
            }
        };

        // The security answers are passed from the input as they are, with no checks or changes
        // here.
        RequestValidateRecoverQuestions requestObj = new RequestValidateRecoverQuestions(customTask.getExtendedProperties(),
                customTask.getSecurityAnswers());

        Call<ResponseGeneric> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).validateRecoverQuestions(requestObj);
        executeTask(customTask.getComponentTag(), call, validateRecoverQuestionsCallback, ResponseGeneric.class);
    }

    /**
     * Validates the user for recovery by wrapping the username and one recovery data item in a
     * RecoverData.
     */
    public void validateRecoverUser(boolean useCache, HashMap<String, String> headers, PasswordRecoveryValidateRecoverUserInput customTask)
    {
        BaseModelInterface<ResponseValidateRecoverUser> validateRecoverUserCallback = new BaseModelInterface<ResponseValidateRecoverUser>() {

            @Override
            public void onTaskSuccess(Call<ResponseValidateRecoverUser> call, Response<ResponseValidateRecoverUser> response) {
                recoverUserListener.onValidateRecoverUserSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverUserListener.onValidateRecoverUserFailed(errormessage, error);
            }
        };

        // A fresh list is created and exactly one item is appended to it, so the request always
        // carries a single item, even if the input's item is null.
        RecoverData recoverData = new RecoverData(customTask.getUsername(), new ArrayList<>());
        recoverData.getItems().add(customTask.getRecoverDataItem());
        RequestValidateRecoverUser requestObj = new RequestValidateRecoverUser(customTask.getExtendedProperties(),
                recoverData);

        Call<ResponseValidateRecoverUser> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).validateRecoverUser(requestObj);
        executeTask(customTask.getComponentTag(), call, validateRecoverUserCallback, ResponseValidateRecoverUser.class);
    }

    /**
     * Asks the server to send a recovery token. Like loadIdentityKeys, it sends only the extended
     * properties.
     */
    public void sendRecoverToken(boolean useCache, HashMap<String, String> headers, BaseInput customTask) {
        BaseModelInterface<ResponseGenericConfirmation> sendRecoverTokenCallback = new BaseModelInterface<ResponseGenericConfirmation>() {

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                recoverTokenListener.onGetSendRecoverTokenSuccess(response);
            }

            @Override
            public void onTaskFailed(String errormessage, ErrorObj error) {
                recoverTokenListener.onGetSendRecoverTokenFailed(errormessage, error);
            }
        };

        RequestEmpty requestObj = new RequestEmpty(customTask.getExtendedProperties());
        Call<ResponseGenericConfirmation> call = NetworkService.create(mergeMaps(headers, customTask.getCustomExtraHeaders()), useCache).sendRecoverToken(requestObj);
        executeTask(customTask.getComponentTag(), call, sendRecoverTokenCallback, ResponseGenericConfirmation.class);
    }


    /**
     * Like the other three listener interfaces, this pairs one success method that takes the full
     * Response with one failure method that takes a message and an ErrorObj.
     */
    public interface IdentityKeysListener {

        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> responseBody);

        void onGetIdentityKeysFailed(String errorMessage, ErrorObj error);
    }

    public interface RecoverUserListener {

        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> responseBody);

        void onValidateRecoverUserFailed(String errorMessage, ErrorObj error);
    }

    public interface RecoverQuestionsListener {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> responseBody);

        void onValidateRecoverQuestionsFailed(String errorMessage, ErrorObj error);
    }

    public interface RecoverTokenListener {
        void onGetSendRecoverTokenSuccess(Response<ResponseGenericConfirmation> responseBody);

        void onGetSendRecoverTokenFailed(String errorMessage, ErrorObj error);
    }

}
