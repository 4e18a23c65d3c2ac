/*
 * Drives the view through a transaction's set-up and authentication steps: looking up the
 * transaction's configuration, checking that a transaction ID may be used, fetching the
 * authentication service and its requested credentials, sending an SMS token, getting matrix-token
 * positions, transfer periodicities and operation details. Each public request method checks its
 * input for null, records the input's component tag, builds or reuses a model, shows loading and
 * starts the request. The model later calls back one of the listener methods, which hide loading
 * and forward the result to the view. All requests share the single componentTag field, so each
 * new request overwrites the tag the callbacks check. The setters and getters hold state that
 * travels with the workflow, such as the cart, the favourite, the operation and the transaction
 * input and output.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.transactionAuthentication.TransactionAuthModel;
import com.obledor.android.core.features.models.transferParameters.TransferParametersModel;
import com.obledor.android.core.features.models.operations.OperationsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendSmsTokenInput;
import com.obledor.android.core.model.input.transactionWorkflow.TransactionAuthenticationServiceInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class TransactionWorkflowPresenter extends BasePresenter<TransactionWorkflowView>
        implements TransferParametersModel.TransferPeriodicitiesListener,
        TransactionAuthModel.TransactionConfigurationListener,
        TransactionAuthModel.TransactionAuthenticationListener, TransactionAuthModel.MatrixTokenListener, TransactionAuthModel.SendSmsTokenListener, OperationsModel.OperationDetailsListener{

    /**
     * Transaction state held for the workflow; this class only stores and returns it, so callers
     * set it before other screens read it.
     */
    private BaseTransactionInput transactionInput;
    private BaseTransactionOutput transactionOutput;
    /**
     * Replaced by a new model on every authentication-related request, so only the most recent
     * request's model stays referenced here.
     */
    private TransactionAuthModel transactionModel;
    /**
     * Created once on the first operation-details request and reused after that, unlike
     * transactionModel.
     */
    private OperationsModel operationModel;
    private TransactionConfigurationItem transactionConfiguration;
    /**
     * Filled from a successful authentication-service response; a response without a body or
     * result leaves the earlier list in place.
     */
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    /**
     * Starts as an empty string rather than null, so callers can read it before any cart is set.
     */
    private String cartId = "";
    private CartTransactionItem cartTransactionItem;
    private FavouriteInput favourite;
    private Operation operation;
    /**
     * Tag of the component that started the latest request; every loading check uses it, so
     * overlapping requests from different components share one value.
     */
    private Integer componentTag;

    public List<TransactionCredential> getTransactionAuthenticationServiceCredentials() {
        return transactionAuthenticationServiceCredentials;
    }

    public void setTransactionAuthenticationServiceCredentials(List<TransactionCredential> transactionAuthenticationServiceCredentials) {
        this.transactionAuthenticationServiceCredentials = transactionAuthenticationServiceCredentials;
    }

    public TransactionConfigurationItem getConfiguration() {
        return transactionConfiguration;
    }

    public void setConfiguration(TransactionConfigurationItem transactionConfiguration) {
        this.transactionConfiguration = transactionConfiguration;
    }

    public BaseTransactionInput getTransactionInput() {
        return transactionInput;
    }

    public void setTransactionInput(BaseTransactionInput transactionInput) {
        this.transactionInput = transactionInput;
    }

    public BaseTransactionOutput getTransactionOutput() {
        return transactionOutput;
    }

    public void setTransactionOutput(BaseTransactionOutput transactionOutput) {
        this.transactionOutput = transactionOutput;
    }

    /**
     * Resolves the configuration locally from the session's stored list, with no network call and
     * no loading indicator, and reports back through the same success and failure callbacks the
     * model would use.
     */
    public void getTransactionConfiguration(TransactionConfigurationInput transactionConfigurationInput) {
        // A null input is reported as a transaction-ID validation failure, not as a configuration
        // failure.
        if(transactionConfigurationInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // Validating the device if it has stored the configurations
        ArrayList<TransactionConfigurationItem> mTransactionConfigurationItems = SessionInformation.getSingleton().getTransactionConfigurationItems();
        if(mTransactionConfigurationItems == null) {
            ErrorObj error = new ErrorObj("8", null,
                    CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            onTransactionConfigurationFailed(error.getMessage(), error);
        } else {
            // The static lookup matches the input's transaction ID against the stored items and
            // yields null when none matches.
            TransactionConfigurationItem mTransactionConfigurationItem = TransactionAuthModel.findTransactionConfigurationItem(transactionConfigurationInput.getTransactionId(), mTransactionConfigurationItems);
            if(mTransactionConfigurationItem != null) {
                // Called directly so the found item is stored in transactionConfiguration before
                // the view hears of it.
                onTransactionConfigurationSuccess(mTransactionConfigurationItem);
            } else {
                ErrorObj error = new ErrorObj("8", null,
                        CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                onTransactionConfigurationFailed(error.getMessage(), error);
            }
        }
    }


    /**
     * Asks the server whether the given transaction ID can be used; the outcome arrives through
     * onTransactionIdAvailable, onTransactionIdNotAvailable or onTransactionConfigurationFailed.
     */
    public void verifyTransactionIdOperation(TransactionConfigurationInput transactionConfigurationInput) {

        //Checks if the present's input is valid
        if(transactionConfigurationInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionIdValidationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = transactionConfigurationInput.getComponentTag();
        // The cast picks the single-listener constructor; the presenter implements several
        // listener interfaces, so without it the constructor call would not resolve to one
        // overload.
        transactionModel = new TransactionAuthModel((TransactionAuthModel.TransactionConfigurationListener) this);

        // Loading is shown only when no tasks are already pending for this tag, so a screen with a
        // request in flight keeps its current indicator instead of getting a second one.
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        // Verifies if the given Transaction ID is available to use to do operations
        transactionModel.requestTransactionConfiguration(true, null, transactionConfigurationInput);
    }

    /**
     * Drops the cached response stored under the all-transaction-configuration service path.
     */
    public void cleanCacheAllTransactionConfiguration() {
        NetworkService.cleanResponseFromCache("private/allTransactionConfiguration");
    }

    /**
     * Starts sending an SMS token; the response comes back through onSendSmsTokenSuccess or
     * onSendSmsTokenFailed.
     */
    public void sendSmsToken(SendSmsTokenInput sendSmsTokenInput) {
        //Checks if the present's input is valid
        if(sendSmsTokenInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendSmsTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = sendSmsTokenInput.getComponentTag();
        // Uses the two-argument constructor, passing the presenter for both listener parameters.
        transactionModel = new TransactionAuthModel(this, this);

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        transactionModel.requestSendSmsToken(false, null, sendSmsTokenInput);

    }

    /**
     * Requests the authentication service for a transaction; on success the requested credentials
     * are cached in transactionAuthenticationServiceCredentials before the view is told.
     */
    public void getTransactionAuthenticationService(TransactionAuthenticationServiceInput transactionAuthenticationServiceInput) {
        //Checks if the present's input is valid
        if(transactionAuthenticationServiceInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTransactionAuthenticationServiceFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = transactionAuthenticationServiceInput.getComponentTag();
        // The cast selects the authentication-listener constructor out of the overloads the
        // presenter matches.
        transactionModel = new TransactionAuthModel((TransactionAuthModel.TransactionAuthenticationListener) this);

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        transactionModel.requestTransactionAuthentication(false, null, transactionAuthenticationServiceInput);

    }

    /**
     * Fetches the transfer periodicity list with a fresh model each time; the model is kept only
     * in a local variable, and results come back through the periodicity callbacks.
     */
    public void getTransferPeriodicities(BaseInput baseInput) {
        //Checks if the present's input is valid
        if(baseInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetTransferPeriodicitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = baseInput.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        //Force request, don't return cache data
        transferParametersModel.requestTransferPeriodicities(true, null, baseInput);
    }

    /**
     * Drops the cached periodicity response stored under the transfers path.
     */
    public void cleanCachePeriodicityList(){
        NetworkService.cleanResponseFromCache("private/transfers/periodicities");
    }

    /**
     * Drops the cached operation-detail response stored under the operations path.
     */
    public void cleanCacheOperationDetails() {
        NetworkService.cleanResponseFromCache("private/operations/operationDetail");
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String idOfBasket) {
        this.cartId = idOfBasket;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public FavouriteInput getFavourite() {
        return favourite;
    }

    public void setFavourite(FavouriteInput favourite) {
        this.favourite = favourite;
    }

    /**
     * Requests the details of one operation through the shared operationModel, bypassing cached
     * data.
     */
    public void getOperationDetails(OperationDetailsInput baseInput) {
        //Checks if the present's input is valid
        if(baseInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOperationDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = baseInput.getComponentTag();
        if(operationModel == null)
            operationModel = new OperationsModel(this);
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        //Force request, don't return cache data
        operationModel.getOperationDetails(true, null, baseInput);
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    /**
     * Requests the matrix-token positions the user must enter; the hyphen-separated answer is
     * split into a list in onMatrixTokenRequiredPositionsSuccess.
     */
    public void getMatrixTokenRequiredPositions(BaseInput matrixTokenInput) {
        //Checks if the present's input is valid
        if(matrixTokenInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMatrixTokenRequiredPositionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = matrixTokenInput.getComponentTag();
        transactionModel = new TransactionAuthModel(this, this);

        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        transactionModel.requestMatrixTokenRequiredPositions(false, null, matrixTokenInput);

    }

    /**
     * Callbacks hide loading only when no tasks remain pending for the latest tag, mirroring the
     * check made before the request was sent.
     */
    @Override
    public void onTransactionIdAvailable() {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onTransactionIdAvailable();
    }

    @Override
    public void onTransactionIdNotAvailable() {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onTransactionIdNotAvailable();
    }

    /**
     * Forwards the failure to the view without touching the loading indicator; the local lookup in
     * getTransactionConfiguration also reports through here.
     */
    @Override
    public void onTransactionConfigurationFailed(String error, ErrorObj errorObj) {
        getViewState().onTransactionConfigurationFailed(error, errorObj);
    }

    /**
     * Also called directly by getTransactionConfiguration; it stores the item first so
     * getConfiguration returns it once the view is notified.
     */
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem transactionConfigurationItem) {
        setConfiguration(transactionConfigurationItem);
        getViewState().onTransactionConfigurationSuccess(transactionConfigurationItem);
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferPeriodicitiesFailed(error, errorObj);
    }

    /**
     * The view receives only the response body, which may be null when the server sent none.
     */
    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetTransferPeriodicitiesSuccess(response.body());
    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onTransactionAuthenticationServiceFailed(error, errorObj);
    }

    /**
     * The view still gets an output wrapping the body even when the body is null; only the
     * credential caching is skipped in that case.
     */
    @Override
    public void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Both the body and its result must be present before the credentials are read, since
        // either can be null.
        if(response.body() != null && response.body().getResult() != null){
            transactionAuthenticationServiceCredentials = response.body().getResult().getRequestedCredentials();
        }
        getViewState().onTransactionAuthenticationServiceSuccess(new TransactionAuthenticationServiceOutput(response.body()));
    }

    /**
     * For a body whose result text is "3-7-12", the split yields the list "3", "7", "12"; text
     * with no hyphen gives a one-item list.
     */
    @Override
    public void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response passes null positions to the view instead of an empty list.
        ArrayList<String> positions = null;
        if(response != null) {
            // A response without a body returns early, so the view gets no success callback at all
            // for it.
            if(response.body() == null)
                return;
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the
            // view receives a list it can change.
            positions = new ArrayList<>(Arrays.asList(response.body().getResult().getResult().split("-")));
        }
        getViewState().onMatrixTokenRequiredPositionsSuccess(positions);
    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onMatrixTokenRequiredPositionsFailed(error, errorObj);
    }

    @Override
    public void onSendSmsTokenSuccess(Response<ResponseSendSmsToken> response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is still reported as success, with a null body, so the view must handle
        // a missing payload.
        if(response != null) {
            getViewState().onSendSmsTokenSuccess(response.body());
        } else {
            getViewState().onSendSmsTokenSuccess(null);
        }
    }

    @Override
    public void onSendSmsTokenFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendSmsTokenFailed(error, errorObj);
    }

    /**
     * As with the SMS callback, a null response reaches the view as success with a null body.
     */
    @Override
    public void onGetOperationDetailsSuccess(Response<ResponseOperationDetail> response) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if(response != null) {
            getViewState().onGetOperationDetailsSuccess(response.body());
        }
        else {
            getViewState().onGetOperationDetailsSuccess(null);
        }
    }

    /**
     * Hides loading under the same pending-task check as the other callbacks, then passes the
     * error text and object to the view.
     */
    @Override
    public void onGetOperationDetailsFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetOperationDetailsFailed(error, errorObj);
    }
}
