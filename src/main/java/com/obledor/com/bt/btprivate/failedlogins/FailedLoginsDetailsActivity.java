/*
 * Shows the details of one failed login, which arrives serialized under the "details" key.
 * onCreate first picks the bundle to read from, then adds an email button and a PDF button to the
 * options container, then puts a details fragment in the content frame. Both buttons are tagged
 * LOGIN_FAILED, carry the same Login and are bound to this activity's MVP delegate, so they act on
 * the same record that the fragment displays.
 */
package com.obledor.com.bt.btprivate.failedlogins;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSendEmailGenericDetails;
import com.obledor.com.bt.components.actionbuttons.ActionButtonSharePDFGenericDetails;
import com.obledor.com.bt.network.objects.request.GenericDetailsActionShareRequest;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;

public class FailedLoginsDetailsActivity extends SessionActivity {

    @Override
    protected int getContentViewLayout() {
        return R.layout.failed_login_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.general_details));

        // The saved state does not hold the "details" Login, so the intent extras become its
        // source, as put there by the list screen.
        if (savedInstanceState == null || !savedInstanceState.containsKey("details")) {
            savedInstanceState = getIntent().getExtras();
        }

        initSharingButtons(findViewById(R.id.options_ll), (Login) savedInstanceState.getSerializable("details"));

        if (savedInstanceState != null) {
            // The same Login is passed to the fragment as an argument, which
            // FailedLoginsDetailsFragment reads back under its DETAILS key, the same "details"
            // string used here.
            Fragment fragment = FailedLoginsDetailsFragment.newInstance((Login) savedInstanceState.getSerializable("details"));
            replaceFragmentAtFragmentContainer(fragment, R.id.content_frame);
        }
    }

    private void sendEmailActionButtonConfiguration(ViewGroup parent, GenericDetailsActionShareRequest.TypeEnum actionType, Object data) {
        ActionButtonSendEmailGenericDetails actionButtonSendEmailGenericDetails
                = new ActionButtonSendEmailGenericDetails(parent.getContext(), actionType, data);
        // Each button is bound to this activity's MVP delegate before it is placed in the
        // container.
        actionButtonSendEmailGenericDetails.init(getMvpDelegate());
        parent.addView(actionButtonSendEmailGenericDetails);
    }

    private void exportPdfActionButtonConfiguration(ViewGroup parent, GenericDetailsActionShareRequest.TypeEnum actionType, Object data, String fileNameId) {
        ActionButtonSharePDFGenericDetails actionButtonExportPdfGenericDetails
                = new ActionButtonSharePDFGenericDetails(parent.getContext(), actionType, data, fileNameId);
        actionButtonExportPdfGenericDetails.init(getMvpDelegate());
        parent.addView(actionButtonExportPdfGenericDetails);
    }

    /**
     * Email comes first and PDF second, so the two buttons appear in that order within the
     * container.
     */
    private void initSharingButtons(ViewGroup container, Login details) {
        sendEmailActionButtonConfiguration(container, GenericDetailsActionShareRequest.TypeEnum.LOGIN_FAILED, details);
        // The current time in milliseconds becomes the PDF file name id, so each opening of this
        // screen passes a different value.
        exportPdfActionButtonConfiguration(container, GenericDetailsActionShareRequest.TypeEnum.LOGIN_FAILED, details, String.valueOf(System.currentTimeMillis()));
    }

}
