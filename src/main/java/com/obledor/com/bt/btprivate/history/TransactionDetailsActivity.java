/*
 * Shows the details of one transaction by putting a TransactionDetailsFragment, built from the
 * OperationHelper in the intent, into the content frame. When an operation id is supplied, it also
 * adds email and share buttons to the options row. The share button's PDF callback stores the
 * Base64 response in a field and opens the system document-creation picker. onActivityResult then
 * writes that stored payload to the chosen location and opens it. The field links the callback to
 * the later result, so a picker result can only succeed after the callback has run in this
 * activity instance.
 */
package com.obledor.com.bt.btprivate.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSendEmail;
import com.obledor.com.bt.components.actionbuttons.ActionButtonShare;
import com.obledor.com.bt.utils.OperationHelper;
import com.obledor.com.bt.utils.PdfUtils;

public class TransactionDetailsActivity extends SessionActivity {

    /**
     * Intent extra key for the operation id; when it is absent, neither the email nor the share
     * button is added.
     */
    public static final String OPERATION_ID = "OPERATION_ID";
    /**
     * Request code that lets onActivityResult match the picker result to the save started in
     * save().
     */
    private static final int RC_FOLDER_CHOOSER = 305;
    /**
     * Most recent PDF payload from the share button, kept until the picker returns; it stays null
     * until the first callback arrives.
     */
    private ResponseBase64 responseBase64;

    @Override
    protected int getContentViewLayout() {
        return R.layout.transaction_history_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(getString(R.string.generic_transactions_details_title));

        // The details come from the intent extras, which are kept across recreation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            OperationHelper operationHelper = (OperationHelper) extras.getSerializable(TransactionDetailsFragment.DETAILS);
            replaceFragmentAtFragmentContainer(TransactionDetailsFragment.newInstance(operationHelper), R.id.content_frame);
            if (extras.containsKey(OPERATION_ID)) {
                sendEmailActionButtonConfiguration(findViewById(R.id.options_ll), extras.getString(OPERATION_ID));
                exportPdfActionButtonConfiguration(findViewById(R.id.options_ll), extras.getString(OPERATION_ID));
            }
        }
    }

    /**
     * Creates an email button for the operation and appends it to the given container. init with
     * the MVP delegate is called before the view is added.
     */
    private void sendEmailActionButtonConfiguration(ViewGroup parent, String operationId) {
        ActionButtonSendEmail actionButtonSendEmail = new ActionButtonSendEmail(parent.getContext());
        actionButtonSendEmail.setOperation("", operationId);
        actionButtonSendEmail.init(getMvpDelegate());
        parent.addView(actionButtonSendEmail);
    }

    private void exportPdfActionButtonConfiguration(ViewGroup parent, String operationId) {
        ActionButtonShare actionButtonShare = new ActionButtonShare(parent.getContext());
        actionButtonShare.setOperationId(operationId);
        actionButtonShare.init(getMvpDelegate());
        // The payload is stored before save is called, so onActivityResult can read it when the
        // picker returns.
        actionButtonShare.setPdfReceivedCallback((responseBase64, fileName) -> {
            this.responseBase64 = responseBase64;
            save(fileName);
        });
        parent.addView(actionButtonShare);
    }

    /**
     * Asks the system to create a new openable PDF document and suggests the given file name. The
     * chosen URI comes back through onActivityResult under RC_FOLDER_CHOOSER.
     */
    private void save(String filename) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, filename);


        startActivityForResult(intent, RC_FOLDER_CHOOSER);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_FOLDER_CHOOSER) {
            // Success needs a stored payload, an OK result with data, and createFile returning
            // true. Any other outcome, including the user cancelling the picker, shows the generic
            // error.
            if (responseBase64 != null && resultCode == Activity.RESULT_OK && data != null && PdfUtils.createFile(this, data, responseBase64.getBase64Result())) {
                PdfUtils.openPdf(this, data.getData());
            } else {
                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
            }
        }
    }


}
