/*
 * Presenter for social banking transfers that checks contact permissions, reads device contacts or
 * takes one new contact, and asks the server which of them are subscribed before reporting the
 * filtered list to the view. It also fetches international dialing codes and submits transfers in
 * five modes that differ only in the extra headers sent. Three fields carry state between a
 * request and its callback: actualExecution records which contact flow started the cross-contact
 * call, totalPhoneContacts holds the local contacts to match, and componentTag keys the
 * loading-indicator checks. Each request overwrites these fields, so callbacks act on whatever the
 * most recent request set.
 */
package com.obledor.android.core.features.presenters.transfer.socialBanking;

import android.Manifest;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.internationalcodes.InternationalCodesModel;
import com.obledor.android.core.features.models.transfer.socialbanking.SocialBankingTransferModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.socialBanking.SocialBankingTransferView;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.socialBanking.SocialBankingPhoneContactInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingCrossContactSubscriptionsInput;
import com.obledor.android.core.model.input.transfers.socialBanking.SocialBankingTransferInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.socialBanking.PhoneContact;
import com.obledor.android.core.model.network.objects.socialBanking.SocialBankingCrossContacts;
import com.obledor.android.core.model.network.response.internationalCodes.ResponseGetInternationalCodes;
import com.obledor.android.core.model.network.response.socialBanking.ResponseSocialBankingCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.output.countryCodes.SocialBankingInternationalCodesOutput;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsListInterface;
import com.obledor.android.core.model.output.socialBanking.SocialBankingContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.PhoneContactsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the callback interfaces of both models, so each model receives this presenter as its
 * listener and reports results back into the overridden methods below.
 */
public class SocialBankingTransferPresenter extends BasePresenter<SocialBankingTransferView> implements Serializable,
        InternationalCodesModel.InternationalCodesCallback, SocialBankingTransferModel.SocialBankingCrossContactListener,
        SocialBankingTransferModel.SocialBankingTransferListener {
    private static final String TAG = SocialBankingTransferPresenter.class.getSimpleName();

    /**
     * Public constant for callers; no method in this class reads it.
     */
    public static final int TRANSACTION_ID = 3002;

    /**
     * Local contacts that the cross-contact response is matched against. It is replaced by a
     * one-element list in createContact or by the device list in getContactsListWithSocialBanking,
     * and buildCrossContactsInput needs it set first.
     */
    private List<PhoneContact> totalPhoneContacts;
    /**
     * Tells the shared cross-contact callbacks whether results belong to the contact list or the
     * add-contact flow, and so which view methods they call.
     */
    private ExecuteAction actualExecution;
    /**
     * A new model is built for every request, so this field only ever refers to the model of the
     * latest call.
     */
    private SocialBankingTransferModel socialBankingTransferModel;

    /**
     * Tag of the latest request, used so the loading indicator is shown or hidden only when
     * BaseModel has no pending tasks for it; it is null until a request with valid input sets it.
     */
    private Integer componentTag;

    /**
     * Adds one contact by running it through the same subscription check as the device list.
     * WRITE_CONTACTS must be granted before any request is made, and a null input goes straight to
     * onAddContactError.
     */
    public void createContact(SocialBankingPhoneContactInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnCreateContact();
            return;
        }

        getValidatePermissions().addMandatoryPermissions(Manifest.permission.WRITE_CONTACTS).setListener(new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // The mode and its save flag must be set before the request starts, because the
                // success callback reads both to choose between saving to the device and reporting
                // without saving.
                actualExecution = ExecuteAction.addNewContact;
                actualExecution.setToSaveContact(input.isToSaveOnDevice());
                totalPhoneContacts = new ArrayList<>();
                // The contact is built from number and name only; in the add flow the success
                // handler matches a local contact with a null id to a response entry with a null
                // id.
                totalPhoneContacts.add(new PhoneContact(input.getNumber(), input.getName()));
                doSocialBankingCrossContactSubscriptions(buildCrossContactsInput(input));
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> deniedPermissions) {
                // Permission failures are wrapped in an ErrorObj with the permissions error code
                // so the view can tell them apart from server errors.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);

                getViewState().onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);

                getViewState().userInvalidateMandatoryPermission(message, errorObj, deniedPermissions);
            }
        }).checkPermissions();
    }

    public void getContactsListWithSocialBanking(BaseInput input) {
        // The mode is set before the null check, so even rejected input switches the shared
        // callbacks to list mode.
        actualExecution = ExecuteAction.getContacts;

        if (input == null) {
            ErrorObj errorObject = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // The view gets the generic server message as text, while the ErrorObj carries the
            // invalid-input message and code.
            getViewState().onSocialBankingCrossContactSubscriptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObject);
            return;
        }

        // Both read and write contact permissions are mandatory; if either is denied, no contacts
        // are read and the view is told through the denial callbacks.
        getValidatePermissions().addMandatoryPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).setListener(new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {

                SocialBankingContactsListInterface listCallback = new SocialBankingContactsListInterface() {
                    @Override
                    public void onGetContactsFinished(List<PhoneContact> contactsList) {
                        // With contacts present, the list is stored and sent to the server. An
                        // empty list skips the server call and reports an empty output at once,
                        // without showing the loader.
                        if (contactsList.size() != 0) {

                            // Must be assigned before buildCrossContactsInput, which reads this
                            // field rather than taking the list as an argument.
                            totalPhoneContacts = contactsList;

                            doSocialBankingCrossContactSubscriptions(buildCrossContactsInput(input));
                        } else {
                            SocialBankingContactsWithCrossContactOutput output = new SocialBankingContactsWithCrossContactOutput(contactsList);
                            getViewState().
                                    onSocialBankingCrossContactSubscriptionsSuccess(output);
                        }
                    }
                };
                // Reading device contacts is handed to PhoneContactsUtils, which delivers the list
                // through listCallback.
                new PhoneContactsUtils().execute(listCallback);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);

                getViewState().onMandatoryPermissionsFailed(message, errorObj, deniedPermissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> deniedPermissions) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);

                getViewState().userInvalidateMandatoryPermission(message, errorObj, deniedPermissions);
            }
        }).checkPermissions();
    }

    /**
     * Copies id, number and name of each stored contact into request entries, and takes tag,
     * extended properties and extra headers from the caller's input; for example, three stored
     * contacts give a request with three entries in the same order.
     */
    private SocialBankingCrossContactSubscriptionsInput buildCrossContactsInput(BaseInput input) {
        List<SocialBankingCrossContacts> contactsList = new ArrayList<>();

        for (PhoneContact contact : totalPhoneContacts) {
            SocialBankingCrossContacts crossContacts = new SocialBankingCrossContacts(contact.getId(), contact.getNumber(), contact.getName());
            contactsList.add(crossContacts);
        }

        return new SocialBankingCrossContactSubscriptionsInput(input.getComponentTag(), input.getExtendedProperties(),
                input.getCustomExtraHeaders(), contactsList);
    }

    /**
     * Starts the international-codes request. The model is created before the null check, but a
     * null input is rejected without calling it.
     */
    public void getInternationalCodes(BaseInput input) {
        actualExecution = ExecuteAction.getInternationalCodes;

        InternationalCodesModel internationalCodesModel = new InternationalCodesModel(this);

        if (input == null) {
            invalidPresenterInputErrorOnGetInternationalCodes();
            return;
        }

        componentTag = input.getComponentTag();

        // The loader is shown only if no other task is pending for this tag, so overlapping
        // requests on one component do not stack indicators.
        if (!BaseModel.existPendingTasks(input.getComponentTag()))
            getViewState().showLoading();

        internationalCodesModel.fetchInternationalCodes(false, null, input);
    }

    /**
     * Mode of the current contact request. Every constant starts with its save flag set to false;
     * the flag can then be changed through setToSaveContact and stays changed until set again.
     */
    enum ExecuteAction implements Serializable {
        getContacts(false), getInternationalCodes(false),
        addNewContact(false);

        /**
         * Stored on the enum constant itself, so its value is shared by every use of that
         * constant. In this class only addNewContact is given a value, and the flag is read only
         * in the add-flow branches.
         */
        private boolean isToSaveContact;

        ExecuteAction(boolean isToSaveOnDevice) {
            this.isToSaveContact = isToSaveOnDevice;
        }

        /**
         * Returns the same constant so the call can be chained after selecting a mode.
         */
        public ExecuteAction setToSaveContact(boolean toSaveContact) {
            this.isToSaveContact = toSaveContact;
            return this;
        }
    }

    /**
     * Sends the prepared contacts to the server. A null input or null contact list returns
     * silently, with no view callback and no loader.
     */
    private void doSocialBankingCrossContactSubscriptions(SocialBankingCrossContactSubscriptionsInput input) {
        if (input == null) return;

        if (input.getSocialBankingCrossContactsList() == null) return;

        componentTag = input.getComponentTag();

        // The cast selects the model constructor that registers this presenter as cross-contact
        // listener, not as transfer listener.
        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingCrossContactListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Sent with no extra headers; the model replies through one of the two cross-contact
        // callbacks below.
        socialBankingTransferModel.doCrossContactSubscriptions(false, null, input);
    }

    /**
     * Matches the server's subscribed contacts against totalPhoneContacts and routes the result
     * according to actualExecution.
     */
    @Override
    public void onDoSocialBankingCrossContactSubscriptionsSuccess(Response<ResponseSocialBankingCrossContactSubscriptions> responseSocialBankingCrossContactSubscriptions) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A missing body gives a null output: list mode gets a null success, and any other mode
        // gets a null add-contact success.
        if (responseSocialBankingCrossContactSubscriptions.body() != null) {
            List<PhoneContact> resultPhoneContacts = new ArrayList<>();

            // A null or empty server list means no contact is subscribed. List mode reports an
            // empty output as success, while the add flow treats it as an add-contact error.
            if (responseSocialBankingCrossContactSubscriptions.body().getResult().getSocialBankingCrossContactsList() == null ||
                    responseSocialBankingCrossContactSubscriptions.body().getResult().getSocialBankingCrossContactsList().size() == 0) {

                SocialBankingContactsWithCrossContactOutput output = new SocialBankingContactsWithCrossContactOutput(resultPhoneContacts);

                if (actualExecution == ExecuteAction.getContacts) {
                    getViewState().onSocialBankingCrossContactSubscriptionsSuccess(output);
                } else {
                    String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_adding_contact);
                    ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AddContactToDeviceError, null, errorMessage, null, false);
                    getViewState().onAddContactError(errorMessage, errorObj);
                }

                return;
            }

            // Keep the local contacts the server reports back, taking the server's name when present
            for (PhoneContact tempPhone : totalPhoneContacts) {

                // Each local contact is compared with every response entry and is added once for
                // each entry it matches.
                for (SocialBankingCrossContacts responseContact : responseSocialBankingCrossContactSubscriptions.body().getResult().getSocialBankingCrossContactsList()) {

                    // In the add flow, a local contact without an id is accepted when the response
                    // entry also has no id, whatever the number.
                    if (actualExecution == ExecuteAction.addNewContact && tempPhone.getId() == null && responseContact.getContactID() == null) {
                        resultPhoneContacts.add(tempPhone);
                    } else if (responseContact.getContactID().equals(tempPhone.getId()) && responseContact.getContactNumber().equals(tempPhone.getNumber())) {
                        if (responseContact.getName() != null) {
                            tempPhone.setName(responseContact.getName());
                        }

                        resultPhoneContacts.add(tempPhone);
                    }
                }
            }


            // List mode always reports the matched contacts, even an empty list. The branches
            // below handle only the add flow, split by the save flag and by whether anything
            // matched.
            if (actualExecution != ExecuteAction.addNewContact) {
                SocialBankingContactsWithCrossContactOutput output = new SocialBankingContactsWithCrossContactOutput(resultPhoneContacts);
                getViewState().onSocialBankingCrossContactSubscriptionsSuccess(output);

            } else if (actualExecution.isToSaveContact && resultPhoneContacts.isEmpty()) {
                // Saving was requested but no contact matched, so there is nothing to write to the
                // device.
                String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_adding_contact);
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AddContactToDeviceError, null, errorMessage, null, false);
                getViewState().onAddContactError(errorMessage, errorObj);
            } else if (actualExecution.isToSaveContact) {
                // Only the first matched contact is written to the device, as a new PhoneContact
                // with its number and name; on success, the view receives every matched contact.
                PhoneContactsUtils.addContactToDevice(new PhoneContactsUtils.AddNewContactListener() {
                    @Override
                    public void onSuccess() {
                        SocialBankingContactsWithCrossContactOutput output = new SocialBankingContactsWithCrossContactOutput(resultPhoneContacts);
                        getViewState().onAddContactSuccess(output);
                    }

                    @Override
                    public void onError() {
                        String errorMessage = CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_adding_contact);
                        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.AddContactToDeviceError, null, errorMessage, null, false);
                        getViewState().onAddContactError(errorMessage, errorObj);
                    }
                }, new PhoneContact(resultPhoneContacts.get(0).getNumber(), resultPhoneContacts.get(0).getName()));
            } else {
                // Without the save flag, the matched contacts are reported as added and the device
                // is left unchanged.
                SocialBankingContactsWithCrossContactOutput output = new SocialBankingContactsWithCrossContactOutput(resultPhoneContacts);
                getViewState().onAddContactSuccess(output);
            }
        } else {
            if (actualExecution == ExecuteAction.getContacts) {
                getViewState().onSocialBankingCrossContactSubscriptionsSuccess(null);
            } else {
                getViewState().onAddContactSuccess(null);
            }
        }
    }

    /**
     * Failures follow the same routing as success: list mode gets the subscription failure, and
     * every other mode gets the add-contact error.
     */
    @Override
    public void onDoSocialBankingCrossContactSubscriptionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (actualExecution == ExecuteAction.getContacts) {
            getViewState().onSocialBankingCrossContactSubscriptionsFailed(message, errorObj);
        } else {
            getViewState().onAddContactError(message, errorObj);
        }
    }

    /**
     * Wraps the response body in SocialBankingInternationalCodesOutput, or passes null to the same
     * success method when there is no body.
     */
    @Override
    public void onGetInternationalCodesSuccess(Response<ResponseGetInternationalCodes> responseGetInternationalCodes) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (responseGetInternationalCodes.body() != null) {
            getViewState().onGetInternationalCodesSuccess(new SocialBankingInternationalCodesOutput(responseGetInternationalCodes.body()));
        } else
            getViewState().onGetInternationalCodesSuccess(null);
    }

    @Override
    public void onGetInternationalCodesError(String message, ErrorObj errorObj) {
        // The loader is hidden before the error is reported, under the same pending-task check
        // used when it was shown.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetInternationalCodesError(message, errorObj);
    }

    /**
     * Collects source account, amount and currency under fixed keys for the caller's transaction
     * authentication. Null values from the input are stored as they are.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SocialBankingTransferInput input) {
        HashMap<String, String> out = new HashMap<>();
        out.put("SourceAccount", input.getSourceAccount());
        out.put("Amount", input.getAmount());
        out.put("Currency", input.getCurrency());
        return out;
    }

    /**
     * Builds the SMS map under the numeric keys as given. The phone number entry is added only
     * when the input has a contact, so its key can be missing.
     */
    public HashMap<String, String> buildSocialBankingTransferSMSHashMap(SocialBankingTransferInput input) {
        HashMap<String, String> out = new HashMap<>();
        out.put("1", input.getSourceAccount());
        if (input.getPhoneContact() != null) {
            out.put("2", input.getPhoneContact().getNumber());
        }
        out.put("5", input.getAmount());
        out.put("6", input.getCurrency());
        return out;
    }

    /**
     * Submits a transfer with credentials in extra headers. The credential type is sent as given,
     * and the token value is passed through FetchSecretTask.encryptPasswordInteractionID and
     * trimmed before sending.
     */
    public void makeSocialBankingTransfer(SocialBankingTransferInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        componentTag = input.getComponentTag();

        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> customExtraHeaders = new HashMap<>();

        customExtraHeaders.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        customExtraHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        // The favorite id header is sent only for a non-null, non-empty id, so an empty string
        // leaves the header out.
        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            customExtraHeaders.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        socialBankingTransferModel.doSocialBankingTransfer(false, customExtraHeaders, input);
    }

    /**
     * Same transfer request as makeSocialBankingTransfer, but the only extra header is the fixed
     * cart header, with no credentials or favorite id.
     */
    public void addToCart(SocialBankingTransferInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        componentTag = input.getComponentTag();

        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        HashMap<String, String> customExtraHeaders = new HashMap<>();
        customExtraHeaders.put("ITSAPP-CART", "2");

        socialBankingTransferModel.doSocialBankingTransfer(false, customExtraHeaders, input);
    }

    /**
     * Like addToCart, with the cart id of the entry being edited added to the headers; that value
     * is put in the map whether or not it is set.
     */
    public void editCart(SocialBankingTransferInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        componentTag = input.getComponentTag();

        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        HashMap<String, String> customExtraHeaders = new HashMap<>();
        customExtraHeaders.put("ITSAPP-CART", "2");
        customExtraHeaders.put("ITSAPP-CARTID", input.getEditCartId());

        socialBankingTransferModel.doSocialBankingTransfer(false, customExtraHeaders, input);
    }

    /**
     * Same transfer request with no credential headers. The header map may be empty when there is
     * no favorite id.
     */
    public void makeSocialBankingTransferWithoutCredentials(SocialBankingTransferInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        componentTag = input.getComponentTag();

        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        HashMap<String, String> customExtraHeaders = new HashMap<>();

        if (input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()) {
            customExtraHeaders.put("ITSAPP-FAVID", input.getFavoriteId());
        }

        socialBankingTransferModel.doSocialBankingTransfer(false, customExtraHeaders, input);
    }

    /**
     * Marks the transfer as store-and-forward and sends the operation id. A scheduled date header
     * is added only when a date is set, formatted by DateUtils for the server.
     */
    public void addToStoreAndForward(SocialBankingTransferInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnSocialBankingTransfer();
            return;
        }

        this.componentTag = input.getComponentTag();

        socialBankingTransferModel = new SocialBankingTransferModel((SocialBankingTransferModel.SocialBankingTransferListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        HashMap<String, String> customExtraHeaders = new HashMap<>();
        customExtraHeaders.put("ITSAPP-SF", "true");
        customExtraHeaders.put("ITSAPP-OPERID", input.getOperationId());

        if (input.getStoreAndForwardDate() != null) {
            customExtraHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(input.getStoreAndForwardDate()));
        }

        socialBankingTransferModel.doSocialBankingTransfer(false, customExtraHeaders, input);
    }

    /**
     * Returns the contacts held in DataCacheData; this presenter neither reads nor changes that
     * list itself.
     */
    public List<PhoneContact> getRecentPhoneContactsList() {
        return DataCacheData.getPhoneContacts();
    }

    /**
     * Every transfer mode reports here. The body is wrapped in a BaseTransactionOutput, or null is
     * passed on when there is no body.
     */
    @Override
    public void onSocialBankingTransferSuccess(Response<ResponseGenericTransfer> responseSocialBankingTransfer) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (responseSocialBankingTransfer.body() != null) {
            getViewState().onSocialBankingTransferSuccess(new BaseTransactionOutput(responseSocialBankingTransfer.body()));
        } else
            getViewState().onSocialBankingTransferSuccess(null);
    }

    @Override
    public void onSocialBankingTransferFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onSocialBankingTransferFailed(message, errorObj);
    }

    /**
     * Each invalid-input helper builds the same ErrorObj and sends it to the failure method of its
     * own flow.
     */
    private void invalidPresenterInputErrorOnCreateContact() {
        ErrorObj errorObject = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onAddContactError(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObject);
    }

    private void invalidPresenterInputErrorOnGetInternationalCodes() {
        ErrorObj errorObject = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetInternationalCodesError(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObject);
    }

    private void invalidPresenterInputErrorOnSocialBankingTransfer() {
        ErrorObj errorObject = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        // Unlike the other two helpers, this one uses the invalid-input text as the message as
        // well, not the generic server message.
        getViewState().onSocialBankingTransferFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObject);
    }

}
