/*
 * Runs four independent transaction-security requests, each reporting to its own listener
 * interface: a matrix card challenge, a transaction configuration lookup, sending an SMS token and
 * transaction authentication. Every request method builds a body from its input, creates a call
 * from the merged headers and the cache flag, and passes it with a callback to the inherited
 * executeTask. Each constructor fills only some listener fields, so an instance serves only the
 * requests whose listeners it was given. The configuration request also stores the requested
 * transaction id in a field, and its callback later compares that id with the returned
 * configuration items.
 */
package com.obledor.android.core.features.models.transactionAuthentication;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendSmsTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendSmsToken;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSecurityTokenRequiredPositions;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionAuthModel extends BaseModel {

    /**
     * Only the first constructor sets this field and sendSmsTokenListener. The other two
     * constructors leave both null, so the matrix request and the SMS request need an instance
     * built with the first constructor.
     */
    private MatrixTokenListener matrixTokenListener;
    private TransactionConfigurationListener transactionConfigurationListener;
    private SendSmsTokenListener sendSmsTokenListener;
    private TransactionAuthenticationListener transactionAuthListener;

    /**
     * requestTransactionConfiguration writes this field, and hasConfiguredTransaction reads it
     * when that request's callback runs. A second configuration request made before the first
     * completes overwrites the value, so both callbacks then check the later id.
     */
    private int transactionId;
    /**
     * Each callback field is replaced by a fresh anonymous callback on every call to its request
     * method.
     */
    private BaseModelInterface<ResponseAllTransactionConfiguration> transactionConfigurationCallback;
    private BaseModelInterface<ResponseSendSmsToken> sendSmsTokenCallback;
    private BaseModelInterface<ResponseTransactionAuthenticationService> transactionAuthCallback;

    public TransactionAuthModel(MatrixTokenListener matrixTokenListener, SendSmsTokenListener sendSmsTokenListener) {
        this.matrixTokenListener = matrixTokenListener;
        this.sendSmsTokenListener = sendSmsTokenListener;
    }

    /**
     * Sets only transactionAuthListener, for use with requestTransactionAuthentication.
     */
    public TransactionAuthModel(TransactionAuthenticationListener listener) {
        this.transactionAuthListener = listener;
    }

    /**
     * Sets only transactionConfigurationListener, for use with requestTransactionConfiguration.
     */
    public TransactionAuthModel(TransactionConfigurationListener listener) {
        this.transactionConfigurationListener = listener;
    }

    /**
     * Asks the service for a challenge for the matrix card credential type. From the input it
     * takes only the extended properties, the extra headers and the component tag.
     */
    public void requestMatrixTokenRequiredPositions(boolean cached, HashMap<String, String> customHeaders, BaseInput matrixTokenRequiredPositionsInput) {
        BaseModelInterface<ResponseChallenge> requestMatrixTokenRequiredPositionsCallback = new BaseModelInterface<ResponseChallenge>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                matrixTokenListener.onMatrixTokenRequiredPositionsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
                matrixTokenListener.onMatrixTokenRequiredPositionsSuccess(response);
            }
        };

        // Challenge request carrying only the matrix card credential type
        RequestChallenge requestChallenge = new RequestChallenge(matrixTokenRequiredPositionsInput.getExtendedProperties(),
                null, new AuthenticationData(null,
                null, CredentialType.MATRIX_CARD.getTypeId(), null, null, null));

        Call<ResponseChallenge> requestMatrixTokenRequiredPositionsCall = NetworkService.create(mergeMaps(customHeaders, matrixTokenRequiredPositionsInput.getCustomExtraHeaders()), cached).getChallenge(requestChallenge);
        executeTask(matrixTokenRequiredPositionsInput.getComponentTag(), requestMatrixTokenRequiredPositionsCall, requestMatrixTokenRequiredPositionsCallback, ResponseSecurityTokenRequiredPositions.class);
    }


    public void requestTransactionConfiguration(boolean cached, HashMap<String, String> customHeaders, TransactionConfigurationInput transactionConfigurationInput) {

        // The id is stored before the call is made so that the success callback can compare it
        // with the returned items.
        transactionId = transactionConfigurationInput.getTransactionId();
        transactionConfigurationCallback = new BaseModelInterface<ResponseAllTransactionConfiguration>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                transactionConfigurationListener.onTransactionConfigurationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call, Response<ResponseAllTransactionConfiguration> response) {
                // A successful response never reaches the listener as such. It is reduced to
                // available or not available for the stored id, and a null body counts as not
                // available.
                if (hasConfiguredTransaction(response.body())) {
                    transactionConfigurationListener.onTransactionIdAvailable();
                } else {
                    transactionConfigurationListener.onTransactionIdNotAvailable();
                }
            }
        };

        RequestEmpty requestEmpty = new RequestEmpty(transactionConfigurationInput.getExtendedProperties());
        Call<ResponseAllTransactionConfiguration> requestAllTransactionsCall = NetworkService.create(mergeMaps(customHeaders, transactionConfigurationInput.getCustomExtraHeaders()), cached).getAllTransactionConfiguration(requestEmpty);
        executeTask(transactionConfigurationInput.getComponentTag(), requestAllTransactionsCall, transactionConfigurationCallback, ResponseAllTransactionConfiguration.class);

    }

    /**
     * Requests an SMS token for the input's transaction. The outcome goes to sendSmsTokenListener,
     * which only the first constructor sets.
     */
    public void requestSendSmsToken(boolean cached, HashMap<String, String> customHeaders, SendSmsTokenInput sendSmsTokenInputInput) {
        sendSmsTokenCallback = new BaseModelInterface<ResponseSendSmsToken>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                sendSmsTokenListener.onSendSmsTokenFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSendSmsToken> call, Response<ResponseSendSmsToken> response) {
                sendSmsTokenListener.onSendSmsTokenSuccess(response);
            }
        };

        // The transaction id is sent as a string built with String.valueOf, together with the
        // input's token map.
        RequestSendSmsToken request  = new RequestSendSmsToken(sendSmsTokenInputInput.getExtendedProperties(),
                String.valueOf(sendSmsTokenInputInput.getTransactionId()), sendSmsTokenInputInput.getHashMapForSmsToken());

        Call<ResponseSendSmsToken> sendSmsTokenCall = NetworkService.create(mergeMaps(customHeaders, sendSmsTokenInputInput.getCustomExtraHeaders()), cached).sendSmsToken(request);
        executeTask(sendSmsTokenInputInput.getComponentTag(), sendSmsTokenCall, sendSmsTokenCallback, ResponseSendSmsToken.class);
    }

    /**
     * The outcome goes to transactionAuthListener, which only the
     * TransactionAuthenticationListener constructor sets.
     */
    public void requestTransactionAuthentication(boolean cached, HashMap<String, String> customHeaders, TransactionAuthenticationServiceInput transactionAuthenticationServiceInput) {
        transactionAuthCallback = new BaseModelInterface<ResponseTransactionAuthenticationService>() {

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                transactionAuthListener.onTransactionAuthenticationServiceFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseTransactionAuthenticationService> call, Response<ResponseTransactionAuthenticationService> response) {
                transactionAuthListener.onTransactionAuthenticationServiceSuccess(response);
            }
        };

        // The body carries the transaction-level flag, the transaction id as a string and the
        // input's authentication map, in that constructor order.
        RequestTransactionAuthenticationService requestTransactionAuthenticationService  = new RequestTransactionAuthenticationService(transactionAuthenticationServiceInput.getExtendedProperties(),
                transactionAuthenticationServiceInput.isTransactionLevel(), String.valueOf(transactionAuthenticationServiceInput.getTransactionId()),
                transactionAuthenticationServiceInput.getHashMapForTransactionAuthentication());

        Call<ResponseTransactionAuthenticationService> call = NetworkService.create(mergeMaps(customHeaders, transactionAuthenticationServiceInput.getCustomExtraHeaders()), cached).getTransactionAuthenticationService(requestTransactionAuthenticationService);
        executeTask(transactionAuthenticationServiceInput.getComponentTag(), call, transactionAuthCallback, ResponseTransactionAuthenticationService.class);
    }

    /**
     * A static linear search that returns the first item whose contact transaction id equals the
     * given id. It returns null when no item matches or the list is empty. The list itself must
     * not be null, because the for-each loop would then throw a NullPointerException. For example,
     * searching for id 7 in items with ids 3, 7 and 7 returns the first item with id 7.
     */
    public static TransactionConfigurationItem findTransactionConfigurationItem(int transactionId, List<TransactionConfigurationItem> transactionConfigurationItems) {
        for (TransactionConfigurationItem transactionConfigurationItem : transactionConfigurationItems) {
            if (transactionId == transactionConfigurationItem.getContactTransactionID()) {
                return transactionConfigurationItem;
            }
        }
        return null;
    }

    // True when the requested transaction id appears among the configured transactions
    private boolean hasConfiguredTransaction(ResponseAllTransactionConfiguration transactions) {
        // Each level of the body is checked for null, so a missing body, result or item list
        // yields false instead of an exception.
        if (transactions != null && transactions.getResult() != null && transactions.getResult().getItems() != null) {
            for (TransactionConfigurationItem transactionConfigurationItem : transactions.getResult().getItems()) {
                // Example: with transactionId 12 and items whose ids are 4 and 12, the loop
                // returns true at the second item. With items 4 and 9, it falls through to false.
                if (transactionConfigurationItem.getContactTransactionID() == transactionId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Available and not available are reached only through a successful response. Errors reported
     * by the task arrive at onTransactionConfigurationFailed instead.
     */
    public interface TransactionConfigurationListener {

        void onTransactionIdNotAvailable();

        void onTransactionIdAvailable();

        void onTransactionConfigurationFailed(String errorMessage, ErrorObj error);
    }

    public interface MatrixTokenListener {

        void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj error);

        void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> response);

    }

    public interface SendSmsTokenListener {

        void onSendSmsTokenFailed(String errorMessage, ErrorObj error);

        void onSendSmsTokenSuccess(Response<ResponseSendSmsToken> response);

    }

    public interface TransactionAuthenticationListener {

        void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj error);

        void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> response);

    }

}
