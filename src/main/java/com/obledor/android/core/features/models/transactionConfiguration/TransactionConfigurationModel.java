/*
 * Fetches every transaction configuration and turns the entry for one transaction into a
 * credential type the listener can act on. requestTransactionConfiguration records the transaction
 * id in a field, then sends a RequestEmpty through NetworkService and executeTask. On success,
 * resolveCredentialType matches that id against the returned items and checks the access code
 * settings in ConfigData. The listener then gets the resolved type first and the raw Response
 * second.
 */
package com.obledor.android.core.features.models.transactionConfiguration;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionConfigurationModel extends BaseModel {
    private TransactionConfigurationCallback listener;
    /**
     * Written by requestTransactionConfiguration and read later by resolveCredentialType when the
     * response arrives. If two requests overlap, both responses resolve against the id of the most
     * recent request.
     */
    private int transactionId;
    /**
     * Replaced on every request, while an earlier adapter already passed to executeTask keeps
     * running.
     */
    private BaseModelInterface<ResponseAllTransactionConfiguration> responseCallback;

    public TransactionConfigurationModel(TransactionConfigurationCallback listener) {
        this.listener = listener;
    }

    // Maps the configuration of the requested transaction to the credential type the user has enabled
    private int resolveCredentialType(ResponseAllTransactionConfiguration response) {
        // Unknown is the result when the response, its result or its item list is null, or when no
        // item matches transactionId.
        int type = CredentialType.UNKNOWN_AUTHENTICATION_TYPE.getTypeId();

        if (response != null && response.getResult() != null && response.getResult().getItems() != null) {
            for (TransactionConfigurationItem item : response.getResult().getItems()) {
                // Only items whose contact transaction id equals the stored transactionId are
                // considered, and scanning stops at the first match that breaks.
                if (transactionId == item.getContactTransactionID()) {
                    // The credential check ignores case, while the credential type comparisons
                    // below are case-sensitive.
                    if (!item.getCredential().equalsIgnoreCase("Ok")) {
                        // With both access code types enabled, the combined SMS and matrix type
                        // wins. Otherwise the single enabled type is chosen.
                        if (item.getCredentialType().equals("PositionsAndSMS")) {
                            if (ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                type = CredentialType.SMS_TOKEN_AND_MATRIX_CARD.getTypeId();
                                break;
                            } else if (ConfigData.getAccessCodeTypeMatriz() && !ConfigData.getAccessCodeTypeSms()) {
                                type = CredentialType.MATRIX_CARD.getTypeId();
                                break;
                            } else if (!ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                type = CredentialType.SMS.getTypeId();
                                break;
                            } else {
                                // Neither access code type is enabled: stop with an unknown type
                                break;
                            }
                        } else if (item.getCredentialType().equals("Positions")) {
                            // If matrix access is disabled there is no break, so scanning
                            // continues. For example, id 7 with type "Positions" and matrix off
                            // returns unknown unless a later item with id 7 decides.
                            if (ConfigData.getAccessCodeTypeMatriz()) {
                                type = CredentialType.MATRIX_CARD.getTypeId();
                                break;
                            }
                        } else if (item.getCredentialType().equals("SMS")) {
                            // SMS likewise breaks only when SMS access is enabled, and otherwise
                            // falls through to later items.
                            if (ConfigData.getAccessCodeTypeSms()) {
                                type = CredentialType.SMS.getTypeId();
                                break;
                            }
                        } else {
                            // Unsupported credential type: stop with an unknown type
                            break;
                        }
                    } else if (item.getCredential().equalsIgnoreCase("Ok")) {
                        // A credential of "Ok" means the transaction needs no extra
                        // authentication.
                        type = CredentialType.NOT_REQUIRED_AUTHENTICATION.getTypeId();
                        break;
                    }
                }
            }
        }

        return type;
    }

    public void requestTransactionConfiguration(boolean forceCache, HashMap<String, String> customHeaders, TransactionConfigurationInput transactionConfigurationInput){

        // Must be stored before the call starts, because the success adapter reads it through
        // resolveCredentialType.
        transactionId = transactionConfigurationInput.getTransactionId();

        responseCallback = new BaseModelInterface<ResponseAllTransactionConfiguration>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj)
            {
                listener.onTransactionConfigurationFailed(errorMessage, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call, Response<ResponseAllTransactionConfiguration> response)
            {
                // Retrofit's body() can be null, in which case the resolved type is unknown. The
                // int overload fires before the Response overload, so listeners see the credential
                // type first.
                listener.onTransactionConfigurationSuccess(resolveCredentialType(response.body()));
                listener.onTransactionConfigurationSuccess(response);
            }
        };

        RequestEmpty request = new RequestEmpty(transactionConfigurationInput.getExtendedProperties());

        // getAllTransactionConfiguration returns the configuration for all transactions, so the
        // filtering by id happens locally in resolveCredentialType.
        Call<ResponseAllTransactionConfiguration> call = NetworkService.create(mergeMaps(customHeaders, transactionConfigurationInput.getCustomExtraHeaders()), forceCache).getAllTransactionConfiguration(request);

        executeTask(transactionConfigurationInput.getComponentTag(), call, responseCallback, ResponseAllTransactionConfiguration.class);
    }

    /**
     * The two success methods share one name and are told apart by parameter type, and a
     * successful response triggers both of them.
     */
    public interface TransactionConfigurationCallback{

        void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj);

        void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> transactionConfigurationItems);

        void onTransactionConfigurationSuccess(int credentialType);

    }
}
