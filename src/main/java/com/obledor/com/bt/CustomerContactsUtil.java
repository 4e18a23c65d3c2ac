package com.obledor.com.bt;

import android.content.res.Resources;
import android.text.TextUtils;

import com.obledor.com.bt.components.GenericInputDialog;
import com.obledor.com.bt.network.RequestEvents;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.presenters.OwnerCustomerContactsPresenter;

/**
 * Fetches customer contact information and prompts for an e-mail address.
 */
public class CustomerContactsUtil {
    /**
     * A single presenter instance is shared by every getContacts call in the process.
     */
    private static OwnerCustomerContactsPresenter ownerCustomerContactsPresenter = new OwnerCustomerContactsPresenter();

    /**
     * Initiate the retrieval of the customer's contact information.
     *
     * @param ownerId             the owner id passed to the presenter
     * @param requestEventsResult the {@link RequestEvents} callback that allows for delayed
     *                            retrieval of the {@link OwnerCustomerContactsResponse.OwnerCustomerContactsResult}
     */
    public static void getContacts(int ownerId, RequestEvents<OwnerCustomerContactsResponse.OwnerCustomerContactsResult> requestEventsResult) {
        // The result arrives later through requestEventsResult; nothing is returned here.
        ownerCustomerContactsPresenter.loadOwnerCustomerContacts(ownerId, requestEventsResult);
    }

    /**
     * Convenience function that will display a modal, presumably after customer's contact information has been
     * retrieved, and allows for the user's input to be passed into the application.
     *
     * @param result       the result that was returned from the call to getcontacts
     * @param resources    the resources library
     * @param dialogResult the callback object
     */
    public static void showPromptWithEmailInput(OwnerCustomerContactsResponse.OwnerCustomerContactsResult result, Resources resources, GenericInputDialog.GenericInputDialogInterface dialogResult) {
        showPromptWithEmailInput(result, resources, dialogResult, null, null);
    }

    /**
     * Convenience function that will display a modal, presumably after customer's contact information has been
     * retrieved, and allows for the user's input to be passed into the application
     *
     * @param result       the result that was returned from the call to getcontacts
     * @param resources    the resources library
     * @param dialogResult the callback object
     * @param errorMessage override default error message
     * @param emptyMessage message for empty email input
     */
    public static void showPromptWithEmailInput(OwnerCustomerContactsResponse.OwnerCustomerContactsResult result, Resources resources, GenericInputDialog.GenericInputDialogInterface dialogResult, String errorMessage, String emptyMessage) {
        String ownerEmailValue = "";
        // A null result leaves the field prefilled empty.
        if (result != null) {
            ownerEmailValue = result.getOwnerEmailValue();
        }
        // A null or empty errorMessage falls back to the invalid-email text. emptyMessage is
        // passed through even when null.
        GenericInputDialog inputDialog = GenericInputDialog.showDialog(resources.getString(R.string.general_email),
                resources.getString(R.string.general_email_to),
                ownerEmailValue,
                TextUtils.isEmpty(errorMessage) ? resources.getString(R.string.error_invalid_email) : errorMessage, false);
        // The dialog code and PDF tag are fixed for every prompt opened here.
        inputDialog.setDialogCode(1000);
        inputDialog.setMenuTypeOperationsPdfTag(0);
        inputDialog.setConfirmText(R.string.general_send);
        inputDialog.setOnDialogCloseListener(dialogResult);
        inputDialog.setEmptyFieldMessage(emptyMessage);
        // A top activity must be registered with MobileApplicationClass, as BaseActivity does in
        // onCreate and onResume. The dialog attaches to that activity's fragment manager.
        inputDialog.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), GenericInputDialog.TAG);
    }
}
