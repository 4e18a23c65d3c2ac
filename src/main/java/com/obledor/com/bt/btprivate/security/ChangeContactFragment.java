/*
 * Lets a signed-in user replace their contact phone number. onCreateView binds the views, asks the
 * presenter for the current contact using the session username, and sets validation on the
 * new-number field. The success callback stores the current number, its type id and its contact
 * id. Pressing confirm packs these with the typed number into a workflow object and opens
 * NewGenericConfirmationActivity for a result; a confirmed result clears the cached contact-info
 * response and switches to GenericConfirmationFragment.
 */
package com.obledor.com.bt.btprivate.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.confirmation.GenericConfirmationFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.MyBtSecurityContactInfoRequest;
import com.obledor.com.bt.network.objects.responses.MyBtSecurityContactInfoResponse;
import com.obledor.com.bt.network.presenters.ChangeContactInputPresenter;
import com.obledor.com.bt.network.views.ChangeContactInputView;
import com.obledor.com.bt.utils.ValidationClass;

import moxy.presenter.InjectPresenter;

public class ChangeContactFragment extends BaseFragment implements ChangeContactInputView {

    /**
     * Used here only for the action bar title.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHANGE_CONTACT_TRANSACTION;

    /**
     * Hash of the class object, so every instance sends the same tag with its presenter calls.
     */
    private static final Integer COMPONENT_TAG = ChangeContactFragment.class.hashCode();
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;

    @InjectPresenter
    ChangeContactInputPresenter changeContactInputPresenter;

    @BindView(R.id.newContactEt)
    FloatLabelEditText newContactEt;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    /**
     * Filled by onGetContactPhoneInfoSuccess; until a valid response arrives they stay null or 0,
     * and goToInputStep2 sends them as they are.
     */
    private String phoneNumber, contactId;
    private int phoneTypeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_contact, container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        // Binding has to come before the validation setup below, which uses newContactEt and
        // confirmBtn.
        unbinder = ButterKnife.bind(this, rootView);

        getInfoPage();

        // The message is the field's hint followed by the mandatory-field text.
        newContactEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(newContactEt.getHint() + " " + getResources().getString(R.string.general_is_mandatory)));
        confirmBtn.setAutoValidateButtonInterface(new MyButton.AutoValidateButton() {
            @Override
            public boolean beforeValidation() {
                // Added at validation time rather than in onCreateView because phoneNumber is
                // known only after the contact lookup answers; the rule compares the typed text
                // with that stored number.
                newContactEt.addExtraValidation(ValidationClass.textFieldSameValueValidation(phoneNumber,
                        getString(R.string.change_contact_cant_same_number)));
                // Returning true lets the validation continue.
                return true;
            }

            @Override
            public void afterValidation() {

            }
        });
        confirmBtn.setTargetGroup(rootView);
        setToolbarVisivel(true);
        showToolbarBackArrow(this::onBackPressed);

        return rootView;
    }

    private void getInfoPage() {
        getCurrentContact();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        goToInputStep2();
    }

    private void getCurrentContact() {
        // Only the session username is sent; the request's first argument is null.
        changeContactInputPresenter.getContactInfo(COMPONENT_TAG, new MyBtSecurityContactInfoRequest(null, SessionInformation.getSingleton().getUsername()));
    }

    @Override
    public void onGetContactPhoneInfoSuccess(MyBtSecurityContactInfoResponse response) {
        if (NetworkErrorManagement.getInstance().validateResponse(response)) {
            phoneNumber = changeContactInputPresenter.getPhoneNumberFromResponse(response);
            phoneTypeId = changeContactInputPresenter.getPhoneTypeFromResponse(response);
            contactId = changeContactInputPresenter.getPhoneIdFromResponse(response);

            // Normalizes the stored number: the plus sign is dropped, then a 12-digit string keeps
            // its last ten digits and an 11-digit one its last ten. For "+123456789012" the text
            // becomes "123456789012" (12 long), substring(2, 12) gives "3456789012", and the
            // 11-digit check then no longer applies. Other lengths pass through unchanged.
            phoneNumber = phoneNumber.replace("+", "");

            if (phoneNumber.length() == 12)
                phoneNumber = phoneNumber.substring(2, 12);
            if (phoneNumber.length() == 11)
                phoneNumber = phoneNumber.substring(1, 11);

        } else {
            // An invalid response is routed to the failure handler with the generic no-message
            // text.
            onGetContactPhoneInfoFailed(getResources().getString(R.string.general_no_message));
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetContactPhoneInfoFailed(String errorMessage) {
    }

    private void goToInputStep2() {
        Bundle bundle = new Bundle();
        // The same key is read back from the result intent in onActivityResult.
        bundle.putSerializable("genericOperationBundleObject",
                changeContactInputPresenter.buildWorkflowObject(phoneTypeId, SessionInformation.getSingleton().getUsername(),
                        newContactEt.getText(), contactId));


        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Expects the result intent to carry extras holding a MobileTransactionWorkflowObject
            // under the key used when starting the activity.
            MobileTransactionWorkflowObject pwo = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

            // Drops the cached contact-info response so the next lookup fetches the new number
            // instead of returning the old one.
            NetworkService.cleanResponseFromCache("api/MyBt/Security/GetContactInfo");

            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), GenericConfirmationFragment.newInstance(pwo.getHeaderText()), null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press; the security menu dialog is shown instead of
        // leaving the screen.
        showViewProfileDialogSecurityMenu();
        return true;
    }

}
