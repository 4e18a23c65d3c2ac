/*
 * This screen is the confirmation step of the online credit loan request flow. It shows the
 * applicant's email and phone, the two consent checkboxes, and an email verification code field,
 * all filled from the multi-step parent's data model. On the continue button it sends the email,
 * both consent flags and the entered code to the presenter. "Send verification code" asks the
 * presenter to email a token. The presenter answers through the RequestLoanOnlineCreditConfirmView
 * callbacks, and each callback ends the loading state its request started. A CountDownTimer,
 * stored in cTimer, keeps the send button disabled until the token's expiry time, counted against
 * the server clock. That timer is cancelled when the fragment detaches.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.components.checkboxes.AgreeTermsAndConditionsCheckBox;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponseV1;
import com.obledor.com.bt.network.objects.responses.requestloan.LoanRequestHolder;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfirmPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfirmView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.UmbracoUtils;
import com.obledor.com.bt.utils.ValidationClass;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditStep2ConfirmDataFragment extends StepFragment<RequestLoanOnlineCreditMultiStepFragment> implements RequestLoanOnlineCreditConfirmView {

    /**
     * Tag sent with every presenter call. It is the hash code of the step-1 entry fragment class,
     * not of this class.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditStep1EntryFragment.class.hashCode();
    /**
     * Loading-manager keys. Each one is passed to waitFor before a presenter call and to
     * stopWaitingFor in both the success and fail callbacks for that call.
     */
    private static final String SERVICE_CONFIRM = "SERVICE_CONFIRM";
    private static final String SERVICE_CONFIRM_EMAIL = "SERVICE_CONFIRM_EMAIL";
    /**
     * Keys for looking up labels and contents in the parent's data model. ETEr_WrongToken is
     * instead compared with the code of the message the server returns.
     */
    public static final String DataConfirmation = "DataConfirmation";
    public static final String DataConfirmation_Title = "DataConfirmation_Title";
    public static final String DataConfirmation_Email = "DataConfirmation_Email";
    public static final String DataConfirmation_Submit = "DataConfirmation_Submit";
    public static final String DataConfirmation_Phone = "DataConfirmation_Phone";
    public static final String DataConfirmation_EnterEmailToken = "DataConfirmation_EnterEmailToken";
    public static final String DATACONFIRMATION_ENTEREMAILTOKEN = "DataConfirmation_SendEmailTextField";
    public static final String ETEr_WrongToken = "ETEr_WrongToken";
    public static final String DataConfirmation_SendVerifiCode = "DataConfirmation_SendVerifiCode";
    public static final String DataConfirmation_EmailConfirm = "DataConfirmation_EmailConfirm";
    public static final String DataConfirmation_PersonalDataConsent = "DataConfirmation_PersonalDataConsent";
    public static final String DataConfirmation_PersonalDataConsent_LinkText = "DataConfirmation_PersonalDataConsent_LinkText";
    public static final String DataConfirmation_PersonalDataConsent_LinkUrl = "DataConfirmation_PersonalDataConsent_LinkUrl";
    public static final String DataConfirmation_EmploymentConsent = "DataConfirmation_EmploymentConsent";

    @BindView(R.id.umbraco_title_tv)
    TextView umbracoTitleTv;
    @BindView(R.id.umbraco_iv)
    ImageView umbracoImage;
    @BindView(R.id.umbraco_content_tv)
    TextView umbracoContent;
    @BindView(R.id.details_ll)
    LinearLayout detailsLl;
    @BindView(R.id.email_et)
    FloatLabelEditText emailEt;
    @BindView(R.id.confirm_code_email_et)
    FloatLabelEditText confirmCodeEmailEt;
    @BindView(R.id.employmentConsent_ecb)
    AgreeTermsAndConditionsCheckBox employmentConsent;
    @BindView(R.id.termsConditions_cb)
    AgreeTermsAndConditionsCheckBox agreeTermsAndConditionsCheckBox;
    @BindView(R.id.next_button)
    MyButton nextButton;
    @BindView(R.id.email_button_confirm)
    MyButton emailButtonConfirm;
    @InjectPresenter
    RequestLoanOnlineCreditConfirmPresenter requestLoanOnlineCreditConfirmPresenter;
    @BindView(R.id.info_message_tv)
    BTTextView infoMessageTv;

    /**
     * Holds the most recently started resend countdown; it stays null until a token expiry is
     * known.
     */
    private CountDownTimer cTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the views before initUI runs, because initUI dereferences the
        // @BindView fields straight away.
        ConstraintLayout layoutView = (ConstraintLayout) inflater.inflate(R.layout.request_loan_online_credit_step2_confirm_data, container, false);
        unbinder = ButterKnife.bind(this, layoutView);
        initUI(layoutView);

        return layoutView;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    public void onDetach() {
        // Cancelling here stops onTick and onFinish from touching the button and the parent after
        // the fragment detaches.
        if (cTimer != null) {
            cTimer.cancel();
        }

        super.onDetach();
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    public void saveToDataModel() {

    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    protected void updateUiWithSaveData() {
        // initEmail and initPersonalDataKeyValueList read getDataConfirmation() without a null
        // check, so the metadata must carry it before this method runs.
        getMultiStepParent().setCanGoBack(getMultiStepParent().getDataModel().getResult().getMetadata().getPossibleActions().getCanGoBack());
        initEmail();
        initPersonalDataKeyValueList();
        fillScreenWithMetadata();

        if(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation() != null && getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getCodedMessage() != null) {
            getMultiStepParent().showDialogTopMessage(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getCodedMessage().getMessage(), getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getCodedMessage().getLevel());

            // A wrong-token code sets an empty error on the code field. This marks the field as
            // invalid while the dialog above shows the message text.
            if(ETEr_WrongToken.equals(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getCodedMessage().getCode())) {
                confirmCodeEmailEt.setError("");
            }
        }
    }

    @Override
    public void onConfirmSuccess(LoanRequestHolder loanRequestHolder) {
        // The loading state is stopped before the parent replaces this step with the server's next
        // step.
        loadingManager.stopWaitingFor(SERVICE_CONFIRM);
        getMultiStepParent().replaceWithStep(loanRequestHolder.getResult());
    }

    @Override
    public void onConfirmFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM);
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onSendEmailTokenSuccess(GenericTransactionResponseV1.GenericTransactionResult result) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_EMAIL);

        // Nothing is shown unless the result is non-null, reports success and has a non-empty
        // message. The loading state has already been cleared whatever the outcome.
        if(result != null && !TextUtils.isEmpty(result.getMessage()) && result.isSuccess()) {
            showDialogTopSuccessMessage(result.getMessage());

            if(result.getItems() != null) {
                for (GenericItem item : result.getItems()) {
                    // Only items whose description is exactly "ExpireAt" and whose value parses as
                    // a date start the resend countdown; the value is parsed twice.
                    if(item != null && !TextUtils.isEmpty(item.getDescription()) && "ExpireAt".equals(item.getDescription()) && item.getValue() != null && DateUtils.getDateFromString(item.getValue()) != null) {
                        startTimerRequestNewToken(DateUtils.getDateFromString(item.getValue()));
                    }
                }
            }
        }
    }

    @Override
    public void onSendEmailTokenFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRM_EMAIL);
        showDialogTopErrorMessage(errorMessage);
    }

    private void callConfirmService() {
        loadingManager.waitFor(SERVICE_CONFIRM);
        // Arguments in order: tag, the email from metadata (not the text in emailEt), the
        // personal-data consent flag, the employment consent flag, a constant true, and the code
        // as typed.
        requestLoanOnlineCreditConfirmPresenter.callConfirm(COMPONENT_TAG, getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEMail(), agreeTermsAndConditionsCheckBox.isChecked(), employmentConsent.isChecked(), true, confirmCodeEmailEt.getText());
    }

    private void callSendEmailTokenService() {
        loadingManager.waitFor(SERVICE_CONFIRM_EMAIL);
        // The token goes to the email held in metadata, not to the text in emailEt.
        requestLoanOnlineCreditConfirmPresenter.callSendEmailToken(COMPONENT_TAG, getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEMail());
    }

    private void initUI(ConstraintLayout layoutView) {
        initUITexts();
        initTermsAndConditions();
        // The continue button's click only triggers the confirm call; the result arrives later in
        // onConfirmSuccess or onConfirmFail.
        getMultiStepParent().initContinueButton(layoutView, nextButton, v -> {
            callConfirmService();
        }, null);
    }

    private void initUITexts() {
        umbracoTitleTv.setText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_Title));
        GlideUtils.loadImageIntoView(UmbracoUtils.getUmbracoImage(getMultiStepParent().getDataModel().getContentsByKey(DataConfirmation)), umbracoImage);
        // HTML content is applied only when non-empty, so the layout's default text stays
        // otherwise. LinkMovementMethod makes links in the text clickable.
        if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(DataConfirmation))) {
            umbracoContent.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(DataConfirmation))));
        }
        umbracoContent.setMovementMethod(LinkMovementMethod.getInstance());

        confirmCodeEmailEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_EnterEmailToken));
        // The two new filters go in front of the field's existing ones. For example, [X] becomes
        // [AlphaNumeric, Length(6), X]. The code is therefore limited to six alphanumeric
        // characters before X sees it.
        ArrayList<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(confirmCodeEmailEt.getEditText().getFilters()));
        inputFilters.add(0, new FloatLabelEditText.AlphaNumericInputFilter());
        inputFilters.add(1, new InputFilter.LengthFilter(6));
        InputFilter[] filters = inputFilters.toArray(new InputFilter[]{});
        confirmCodeEmailEt.getEditText().setFilters(filters);
        // An empty code fails validation with the DataConfirmation_SendEmailTextField label as its
        // message.
        confirmCodeEmailEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(getMultiStepParent().getDataModel().getLabelsByKey(DATACONFIRMATION_ENTEREMAILTOKEN)));

        emailButtonConfirm.setText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_SendVerifiCode));
        // Each tap sends a new token request; the button is disabled only once a countdown starts.
        emailButtonConfirm.setOnClickListener(view -> {
            callSendEmailTokenService();
        });

        emailEt.setHint(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_Email));
        nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_Submit));
        infoMessageTv.setText(getMultiStepParent().getDataModel().getContentsDescriptionByKey(DataConfirmation));
    }

    private void initPersonalDataKeyValueList() {
        // The list holds only the phone row. Its index drives the alternating row background: row
        // 0 gets the first colour, row 1 the second, and so on.
        List<KeyValueObject> list = new ArrayList<>();
        list.add(new KeyValueObject(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_Phone), getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getPhoneNumber()));

        int index = 0;
        for (KeyValueObject entry : list) {
            // Rows are appended to detailsLl without removing earlier ones, so each call adds
            // another set.
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.adapter_key_value_list, null);

            TextView mKey = item.findViewById(R.id.key_tv);
            mKey.setText(entry.getKey());
            TextView mValue = item.findViewById(R.id.value_tv);
            mValue.setText(entry.getValue());

            UiUtils.setAlternatingBackgroundColorByIndex(item.getContext(), item, index);
            ++index;

            detailsLl.addView(item);
        }
    }

    private void initEmail() {
        emailEt.setText(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEMail());
    }

    private void fillScreenWithMetadata() {
        if(getMultiStepParent().getDataModel().getResult().getRequest() != null && getMultiStepParent().getDataModel().getResult().getRequest().getDataConfirmation() != null) {
            Request.ConfirmationRequest confirmationRequest = getMultiStepParent().getDataModel().getResult().getRequest().getDataConfirmation();

            // The checkboxes are restored only when the saved request has a non-null Boolean; a
            // null leaves the box as it is.
            if(confirmationRequest.getEmploymentConsent() != null) {
                employmentConsent.setChecked(confirmationRequest.getEmploymentConsent());
            }

            if(confirmationRequest.getPersonalDataConsent() != null) {
                agreeTermsAndConditionsCheckBox.setChecked(confirmationRequest.getPersonalDataConsent());
            }
        }

        // When emailIsConfirmed is null, the code field and send button keep their layout
        // visibility. When it is false they are shown, and when it is true they are hidden.
        if(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEmailIsConfirmed() != null) {
            showEmailValidationArea(!getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEmailIsConfirmed());

            // An unexpired token from an earlier send restarts the countdown, so the button stays
            // blocked after the screen is re-entered.
            if(!getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getEmailIsConfirmed() && getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getTokenStatus() != null && getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getTokenStatus().getExpireAt() != null) {
                Date serverDate = DateUtils.getDateFromString(getMultiStepParent().getDataModel().getResult().getMetadata().getDataConfirmation().getTokenStatus().getExpireAt());
                if(serverDate != null) {
                    startTimerRequestNewToken(serverDate);
                }
            }
        }
    }

    private void showEmailValidationArea(boolean show) {
        confirmCodeEmailEt.setVisibility(show ? View.VISIBLE : View.GONE);
        emailButtonConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initTermsAndConditions() {
        // Employment consent
        employmentConsent.setCustomTextText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_EmploymentConsent));
        // Both checkboxes use the shared "MANDATORY_FIELD" label as their error text.
        employmentConsent.setErrorMessage(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        employmentConsent.refreshTexts();

        // Personal data consent
        agreeTermsAndConditionsCheckBox.setCustomTextText(getMultiStepParent().getDataModel().getStringReplaceLink(DataConfirmation_PersonalDataConsent, DataConfirmation_PersonalDataConsent_LinkText));
        agreeTermsAndConditionsCheckBox.setCustomTermsAndCondText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_PersonalDataConsent_LinkText));
        agreeTermsAndConditionsCheckBox.setErrorMessage(getMultiStepParent().getDataModel().getLabelsByKey("MANDATORY_FIELD"));
        agreeTermsAndConditionsCheckBox.refreshTexts();
        agreeTermsAndConditionsCheckBox.setAgreeTermsAndConditionsInterface(() -> IntentUtils.openUrl(getContext(), getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_PersonalDataConsent_LinkUrl)));
    }

    /**
     * Milliseconds left until expiry, counted against the server clock estimate rather than the
     * device clock. For example, an expiry of 12:05:00 with a server time of 12:03:30 gives 90000.
     */
    private long calculateTimeTWaitUntilRequestNewToken(Date expireDate) {
        return expireDate.getTime() - SecurityCenas.getInstance().getServerTimeBasedOnDelta();
    }

    private void startTimerRequestNewToken(Date expireDate) {
        // The button is disabled before the timer is created. If the remaining time is zero or
        // negative, CountDownTimer.start() calls onFinish at once, which enables it again.
        emailButtonConfirm.setEnabled(false);

        cTimer = new CountDownTimer(calculateTimeTWaitUntilRequestNewToken(expireDate), 1000) {
            public void onTick(long millisUntilFinished) {
                // Minutes are ms/60000 and seconds are (ms/1000)%60. For example, 90500 ms gives
                // "Label (01:30)". Minutes are not capped at two digits, so 125 minutes shows as
                // "125:00".
                emailButtonConfirm.setText(MessageFormat.format("{0} ({1})", getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_SendVerifiCode), String.format(Locale.getDefault(), "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60)));
            }

            public void onFinish() {
                // The plain label is restored and the button enabled so that a new token can be
                // requested.
                emailButtonConfirm.setText(getMultiStepParent().getDataModel().getLabelsByKey(DataConfirmation_SendVerifiCode));
                emailButtonConfirm.setEnabled(true);
            }
        }.start();
    }
}
