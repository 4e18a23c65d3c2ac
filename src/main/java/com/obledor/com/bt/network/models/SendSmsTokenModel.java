/*
 * Asks the server to send an SMS security token and reports the parsed body or the failure to a
 * listener. The class is its own callback. sendSmsToken builds a RequestSendSmsToken and creates a
 * service with no headers, no cache and the session's project endpoint. It then passes this object
 * to executeTask, which later calls onTaskSuccess or onTaskFailed. The one-argument overload fills
 * in a fixed transaction id and a single-entry label map.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendSmsToken;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.com.bt.network.MobileApiInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SendSmsTokenModel extends BaseModel<ResponseSendSmsToken> implements BaseModel.BaseModelInterface<ResponseSendSmsToken> {

    /**
     * Default transaction id, used only by the one-argument overload; callers that need another id
     * use the three-argument form.
     */
    private static final String AUTH_TOKEN_TRANSACTION_ID = "639";
    public static final String LEVEL_2_AUTH = "Level 2 Auth";
    public static final String KEY_CODE_0 = "0";


    private final SendSmsTokenListener listener;


    public SendSmsTokenModel(SendSmsTokenListener listener) {
        this.listener = listener;
    }


    /**
     * Example: sendSmsToken(5) sends transaction id AUTH_TOKEN_TRANSACTION_ID with the labels {"0"
     * -> "Level 2 Auth"} under component tag 5.
     */
    public void sendSmsToken(int componentTag) {
        sendSmsToken(componentTag, AUTH_TOKEN_TRANSACTION_ID, getSmsTokenLabels());
    }


    /**
     * Builds a new map on every call, so a caller that changes one returned map cannot alter later
     * defaults. The double-brace form makes it an anonymous HashMap subclass.
     */
    private HashMap<String, String> getSmsTokenLabels() {
        return new HashMap<String, String>() {
            {
                put(KEY_CODE_0, LEVEL_2_AUTH);
            }
        };
    }


    public void sendSmsToken(int componentTag,
                              String transactionId,
                              HashMap<String, String> smsTokenLabels) {
        // The first constructor argument is always null here; only the transaction id and the
        // labels come from the caller.
        RequestSendSmsToken request = new RequestSendSmsToken(null, transactionId, smsTokenLabels);
        Call<ResponseSendSmsToken> call = NetworkService.<MobileApiInterface>createCustomService(
                null,
                false,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint())
                .sendSmsToken(request);
        executeTask(componentTag, call, this, ResponseSendSmsToken.class);
    }


    @Override
    public void onTaskSuccess(Call<ResponseSendSmsToken> call, Response<ResponseSendSmsToken> response) {
        // Only the body is passed on, so the listener sees no status code or headers.
        listener.onSendSmsTokenSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onSendSmsTokenFailed(errorMessage, errorObj);
    }

    public interface SendSmsTokenListener {
        void onSendSmsTokenSuccess(ResponseSendSmsToken response);

        void onSendSmsTokenFailed(String errorMessage, ErrorObj errorObj);
    }
}
