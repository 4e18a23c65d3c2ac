/*
 * Input screen of the change-access-code transaction held in trx: the user enters the current
 * password and the new one twice, and field validators check for empty input, matching, format and
 * a difference from the old password. On confirm, the values become a ChangeIBAcessCodeRequest.
 * That request is packed with a masked details list and a label map into a
 * MobileTransactionWorkflowObject and handed to NewGenericConfirmationActivity. When that activity
 * returns RESULT_OK for CODE_REQUEST, ChangeAccessCodeIbSuccessFragment replaces this screen; any
 * other result leaves it as it is.
 */
package com.obledor.com.bt.btprivate.settings.accesscodeib;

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

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.ChangeIBAcessCodeRequest;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class ChangeAccessCodeIbFragment extends NewGenericInputFragment {

    /**
     * Its String hashCode serves as the request id for verifyTransactionId in onCreate.
     */
    private static String TAG = "ChangeAccessCodeIbFragment";
    @BindView(R.id.change_password_old_password_flet)
    FloatLabelEditText changePasswordOldPasswordFlet;
    @BindView(R.id.change_password_new_password_1_flet)
    FloatLabelEditText changePasswordNewPassword1Flet;
    @BindView(R.id.change_password_new_password_2_flet)
    FloatLabelEditText changePasswordNewPassword2Flet;
    @BindView(R.id.change_password_confirm_bt)
    MyButton changePasswordConfirmBt;
    Unbinder unbinder;

    /**
     * Single source of the transaction id and the title resource; the same id goes to
     * verifyTransactionId and to the success fragment.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.CHANGE_ACCESS_CODE;

    public static ChangeAccessCodeIbFragment newInstance() {
        return new ChangeAccessCodeIbFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the view exists, so the check is issued once per fragment
        // instance rather than on every view recreation.
        requestInitialData();
    }

    private void requestInitialData() {
        verifyTransactionId(trx.getTrxId(), TAG.hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarVisivel(true);
        showToolbarBackArrow(() -> {
            // Skips back handling when the fragment is not attached to an activity at the moment
            // the arrow is tapped.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_access_code_ib,
                container, false);
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        formatToolbarIcons();
        // Binding must happen before the password modes and validators below touch the view
        // fields.
        unbinder = ButterKnife.bind(this, fragmentView);
        changePasswordNewPassword1Flet.setTextActionPassword();
        changePasswordNewPassword2Flet.setTextActionPassword();
        changePasswordOldPasswordFlet.setTextActionPassword();

        setupValidations();

        changePasswordConfirmBt.setTargetGroup(fragmentView);
        return fragmentView;
    }

    @OnClick(R.id.change_password_confirm_bt)
    public void onViewClicked(View view) {
        // Only the confirm button is routed here, so the switch has one case.
        switch (view.getId()) {
            case R.id.change_password_confirm_bt:
                goToInputStep2();
                break;
        }
    }

    private void goToInputStep2() {
        ChangeIBAcessCodeRequest changeIBAcessCodeRequest = buildRequest();

        Bundle bundle = new Bundle();
        // The details list carries masked values only; the actual passwords travel inside the
        // request object.
        bundle.putSerializable("genericOperationBundleObject",
                MobileTransactionWorkflowObject.buildChangeIBAccessCodeObject(changeIBAcessCodeRequest,
                        generateDetailsList(), generateLabelsHashMap(changeIBAcessCodeRequest)));

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The outcome comes back in onActivityResult under CODE_REQUEST.
        startActivityForResult(intent, NewGenericConfirmationActivity.CODE_REQUEST);
    }


    private ArrayList<Object> generateDetailsList() {
        ArrayList<KeyValueObject> listToShow = new ArrayList<>();
        ArrayList<Object> confirmationListObjects = new ArrayList<>();

        // Values are masked as one asterisk per character, so a 7-character old password becomes
        // *******, and only the length is shown.
        listToShow.add(new KeyValueObject(getResources().getString(R.string.change_access_code_ib_old_password), StringUtils.repeat("*", changePasswordOldPasswordFlet.getText().length())));
        listToShow.add(
                new KeyValueObject(getResources().getString(R.string.change_access_code_ib_new_password), StringUtils.repeat("*", changePasswordNewPassword1Flet.getText().length())));

        // The title is resolved through the top activity's resources; the returned list holds just
        // this one group.
        KeyValueObjectList generalTransactionDetails = new KeyValueObjectList(MobileApplicationClass.getInstance()
                .getTopActivity().getResources().getString(R.string.general_details), null);
        generalTransactionDetails.setKeyValueObjects(listToShow);

        confirmationListObjects.add(generalTransactionDetails);

        return confirmationListObjects;
    }

    private HashMap<String, String> generateLabelsHashMap(ChangeIBAcessCodeRequest validateTransactionForMobileRequest) {
        HashMap<String, String> labels = new HashMap<>();

        labels.put("1", "change ib password");
        return labels;

    }

    private ChangeIBAcessCodeRequest buildRequest() {
        // Uses the second new-password field, which the validators require to equal the first;
        // both passwords are trimmed, and the credential type is fixed to PASSWORD.
        return new ChangeIBAcessCodeRequest(
                SessionInformation.getSingleton().getCustomerName(),
                changePasswordOldPasswordFlet.getText().trim(),
                changePasswordNewPassword2Flet.getText().trim(),
                CredentialType.PASSWORD.getTypeId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Clears the toolbar back action set in onResume, so the arrow no longer calls into this
        // destroyed view.
        removeToolbarBackArrowAction();
    }

    void setupValidations() {
        changePasswordOldPasswordFlet.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));
        changePasswordNewPassword1Flet.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));
        changePasswordNewPassword2Flet.addExtraValidation(
                ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));

        // Attached to the first new field but puts the mismatch text on the second one: for
        // example, abc12345 against abc12346 sets the dont-match error on the second field and
        // returns false with the wrong-password message.
        changePasswordNewPassword1Flet.addExtraValidation(new ValidationObject(v -> {
            if (changePasswordNewPassword1Flet.getText().equals(changePasswordNewPassword2Flet.getText())) {
                return true;
            } else {
                changePasswordNewPassword2Flet.setError(getResources().getString(R.string.login_password_dont_match));
                return false;
            }
        }, getResources().getString(R.string.change_access_code_ib_wrong_password)));

        changePasswordNewPassword1Flet.addExtraValidation(ValidationClass.ibPasswordValidation(getResources().getString(R.string.change_access_code_info_8_32)));
        changePasswordNewPassword1Flet.addExtraValidation(new ValidationObject(v -> {
            // The old password is trimmed but the second new field is not, so old abc12345 against
            // new abc12345 fails with the same-password message.
            boolean isValid = !changePasswordOldPasswordFlet.getText().trim().equals(changePasswordNewPassword2Flet.getText());
            return isValid;
        }, getResources().getString(R.string.settings_private_change_password_new_access_key_same_error)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, leaves this screen unchanged.
        if (requestCode == NewGenericConfirmationActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK) {
            ChangeAccessCodeIbSuccessFragment fragment = new ChangeAccessCodeIbSuccessFragment();
            // transactionID is set on the field directly, the same as newInstance would do.
            fragment.transactionID = trx.getTrxId();
            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment, null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back opens the security menu dialog and returns true.
        showViewProfileDialogSecurityMenu();
        return true;
    }
}
