/*
 * Builds a form with one input per credential description from the page data, and turns the
 * entered values into AuthCredential objects when confirm is tapped. onCreateView reads the list
 * stored under CREDENTIALS. Entries with type id 21 get an SMS field layout tagged with the type
 * id; every other entry gets a plain text field tagged with its CredentialDescription.
 * onViewClicked walks credentialLl's children in order, reads each value back through its tag, and
 * hands the list to onAuthCredentialCreated in a subclass.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.objects.ValidationObject;

import java.util.ArrayList;
import java.util.List;

public abstract class CredentialsFragment extends BasePublicFragment {

    /**
     * Key in the page data's other-data map that holds the List of CredentialDescription.
     */
    public static final String CREDENTIALS = "CREDENTIALS";
    public static final String USER_ALIAS = "USER_ALIAS";

    @BindView(R.id.credentialLl)
    LinearLayout credentialLl;
    @BindView(R.id.confirm_btn)
    MyButton confirmBtn;

    Unbinder unbinder;
    protected ViewGroup rootView;

    public CredentialsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_credentials, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Drops any children defined in the layout, so credentialLl holds only the fields built
        // below, as onViewClicked expects.
        credentialLl.removeAllViews();
        // The container's own layout params are reused for every added field.
        ViewGroup.LayoutParams layoutParams = credentialLl.getLayoutParams();
        // Unchecked cast: an element that is not a CredentialDescription throws ClassCastException
        // when it is assigned to the loop variable.
        for (CredentialDescription credentialDescription : (List<CredentialDescription>) getPageData().getOtherData().get(CREDENTIALS)) {
            // Type id 21 gets the SMS layout instead of a plain field, and continue skips the
            // text-field code.
            if (credentialDescription.getAccessCodeTypeId() == 21 ) {
                credentialSmsUseCase(inflater, container, credentialDescription, "12");
                continue;
            }
            FloatLabelEditText editText = new FloatLabelEditText(getContext());
            editText.setHint(credentialDescription.getAccessCodeTypeDescription());
            // Validation passes only when the field text is non-empty; otherwise error_empty_field
            // is shown.
            editText.addExtraValidation(new ValidationObject(v -> !TextUtils.isEmpty(((FloatLabelEditText)v).getText()), getResources().getString(R.string.error_empty_field)));
            // The tag carries the whole description so onViewClicked can recover its type id.
            editText.setTag(credentialDescription);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            credentialLl.addView(editText, layoutParams);

        }

        // Called after all fields are added, so the group passed in already contains them.
        confirmBtn.setTargetGroup(rootView);

        return rootView;
    }

    /**
     * Inflates token_id_sms_field, makes its smsEt a required phone-type input, and writes text
     * into tokenIdTv. The layout is then appended to credentialLl in list order.
     */
    private void credentialSmsUseCase(LayoutInflater inflater, ViewGroup container, CredentialDescription credentialDescription, String text) {
        ViewGroup extraField = (ViewGroup) inflater.inflate(R.layout.token_id_sms_field, container, false);
        FloatLabelEditText smsEt = extraField.findViewById(R.id.smsEt);
        smsEt.setHint(getResources().getString(R.string.login_SMSOTP));
        smsEt.addExtraValidation(new ValidationObject(v -> !TextUtils.isEmpty(((FloatLabelEditText) v).getText()), getResources().getString(R.string.error_empty_field)));
        smsEt.setInputType(InputType.TYPE_CLASS_PHONE);

        ((TextView)extraField.findViewById(R.id.tokenIdTv)).setText(text);
        // Unlike plain fields, this tag is a boxed Integer type id, which onViewClicked's else
        // branch casts back.
        extraField.setTag(credentialDescription.getAccessCodeTypeId());
        ViewGroup.LayoutParams layoutParams = credentialLl.getLayoutParams();
        credentialLl.addView(extraField, layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        List<AuthCredential> authCredentials = new ArrayList<>();
        // The same false value is passed as the third AuthCredential argument for every
        // credential.
        Boolean boolValue = false;
        for (int i = 0; i < credentialLl.getChildCount(); i++) {
            // Plain fields are direct FloatLabelEditText children; any other child is treated as
            // an SMS layout containing smsEt. authCredentials follows child order, which matches
            // the page data list.
            if (credentialLl.getChildAt(i) instanceof FloatLabelEditText) {
                FloatLabelEditText editText = (FloatLabelEditText) credentialLl.getChildAt(i);
                CredentialDescription credentialDescription = (CredentialDescription) editText.getTag();
                authCredentials.add(new AuthCredential(editText.getText(), null, boolValue, credentialDescription.getAccessCodeTypeId()));
            } else {
                ViewGroup container = (ViewGroup) credentialLl.getChildAt(i);
                FloatLabelEditText smsEt = container.findViewById(R.id.smsEt);
                // Reads back the Integer tag set in credentialSmsUseCase.
                Integer credentialDescription = (Integer) container.getTag();
                authCredentials.add(new AuthCredential(smsEt.getText(), null, boolValue, credentialDescription));
            }
        }
        onAuthCredentialCreated(authCredentials);
    }

    /**
     * Called from onViewClicked with one entry per field, in the order the fields appear.
     */
    public abstract void onAuthCredentialCreated(List<AuthCredential> authCredentials);

    public RegisterUserMobile getRegisterUserMobile() {
        // The cast throws ClassCastException unless the parent fragment is a RegisterUserMobile.
        return (RegisterUserMobile) getParentFragment();
    }
}
