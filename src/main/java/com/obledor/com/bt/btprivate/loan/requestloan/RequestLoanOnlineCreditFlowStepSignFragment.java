/*
 * Runs the signing step of the online loan request wizard: the continue button opens the
 * confirmation activity, and its OK result supplies the credential type and token for the
 * presenter's sign call. The presenter answers through three view callbacks: success builds a
 * summary and switches to the done screen, failure shows an error, and no-response starts polling.
 * Polling repeats after a server-given delay until a server-given count is reached, with a
 * non-cancelable wait popup shown and back navigation blocked. The counter, limit, delay and
 * onCallSignNoResponse fields carry this state between callbacks, and onDestroy drops any pending
 * poll.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.StepFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.LoanRequestSignResponse;
import com.obledor.com.bt.network.objects.responses.RequestNewLoanResult;
import com.obledor.com.bt.network.objects.responses.requestloan.Metadata;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSignPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditSignView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Serves as the RequestLoanOnlineCreditSignView for its injected presenter and reads its texts and
 * back-navigation flag from the parent multi-step fragment's data model.
 */
public class RequestLoanOnlineCreditFlowStepSignFragment extends StepFragment<RequestLoanOnlineCreditMultiStepFragment> implements RequestLoanOnlineCreditSignView {


    /**
     * Keys looked up in the parent data model: Signature selects the HTML body and title text, and
     * Signature_Submit selects the button label.
     */
    public static final String Signature = "Signature";
    public static final String Conclusion = "Conclusion";
    public static final String Signature_Submit = "Signature_Submit";

    /**
     * Bracketed keys are matched, ignoring case, against item values by getLabelFomGenericItem,
     * which returns the matching item's display text; these three supply the wait popup texts and
     * the message shown when polling stops.
     */
    public static final String SignResult_Wait_Popup_title = "[LOAN_REQUEST:Conclusion_PopupWaitMsg1]";
    public static final String SignResult_Wait_Popup_message = "[LOAN_REQUEST:Conclusion_PopupWaitMsg2]";
    public static final String SignResult_Warning_message_after_counter = "[LOAN_REQUEST:Conclusion_WarningMessage]";


    /**
     * When a sign result carries a non-empty label for this key, onSignSuccess shows it as a top
     * warning before opening the conclusion screen.
     */
    public static final String FIST_PAY_DAY_CHANGE = "[LOAN_REQUEST:FIRST_PAYDATE_CHANGED]";

    /**
     * Label keys for the rows of the conclusion summary built in generateKeyValueList, one per
     * loan figure.
     */
    public static final String SignResult_AmountRequested = "[LOAN_REQUEST:SignResult_AmountRequested]";
    public static final String SignResult_Period = "[LOAN_REQUEST:SignResult_Period]";
    public static final String SignResult_MonthlyPayment = "[LOAN_REQUEST:SignResult_MonthlyPayment]";
    public static final String SignResult_DAE = "[LOAN_REQUEST:SignResult_DAE]";
    public static final String SignResult_FixedInterest = "[LOAN_REQUEST:SignResult_FixedInterest]";
    public static final String SignResult_AnalisysCommission = "[LOAN_REQUEST:SignResult_AnalisysCommission]";
    public static final String SignResult_RNPMRate = "[LOAN_REQUEST:SignResult_RNPMRate]";
    public static final String SignResult_InsurancePremium = "[LOAN_REQUEST:SignResult_InsurancePremium]";
    public static final String SignResult_TotalPayment = "[LOAN_REQUEST:SignResult_TotalPayment]";
    public static final String SignResult_DateOfFirstPayment = "[LOAN_REQUEST:SignResult_DateOfFirstPayment]";

    /**
     * Key in the page data's other data; when it is present, its value is cast to
     * LoanRequestSignResponse and onCreateView goes straight to the success path.
     */
    public static final String BUNDLE_FROM_ENTRY_PAGE = "FROM_ENTRY_PAGE";

    /**
     * Name under which the loading indicator waits for the sign call; it is stopped in the success
     * and fail callbacks and in the first no-response callback.
     */
    private static final String SERVICE_SIGN="SERVICE_SIGN";

    /**
     * Transaction whose id is put into the workflow object sent to the confirmation screen.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.REQUEST_LOAN_CREDIT_ONLINE;

    /**
     * Launcher registered in onCreate for the confirmation activity; data keeps the intent of its
     * OK result so onSignSuccess can reuse the workflow object it carries.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private Intent data;

    @BindView(R.id.next_button)
    MyButton nextButton;
    @InjectPresenter
    RequestLoanOnlineCreditSignPresenter requestLoanOnlineCreditSignPresenter;

    @BindView(R.id.wizard_sign_main_layout)
    ConstraintLayout wizardSignMainLayout;
    @BindView(R.id.wizard_sign_info_message1_tv)
    TextView wizardSignInfoMessage1Tv;
    @BindView(R.id.wizard_sign_info_message_bottom_tv)
    TextView wizardSignInfoMessageBottomTv;

    private ViewGroup rootView;

    private RequestLoanOnlineLoadingDialogFragment loadingDialogFragment;

    /**
     * Runs delayed polls; clearing it in onDestroy keeps a pending poll from reaching the
     * presenter after the fragment is gone.
     */
    private final Handler pollHandler = new Handler();

    /**
     * Tag passed with each presenter call; it comes from the Class object's hash, so it is the
     * same for every instance of this fragment within a process.
     */
    private static final int COMPONENT_TAG = RequestLoanOnlineCreditFlowStepSignFragment.class.hashCode();

    /**
     * Polling limits start at one poll and 1000 ms, and each non-null no-response result replaces
     * them; callGetSignCounter counts the polls started.
     */
    private int callGetSignMax = 1;
    private int callGetSignCounter = 0;
    private long delayCallSignRequest = 1000;

    /**
     * Set by the first no-response; after that, fail and no-response outcomes are shown inside the
     * page instead of in a top dialog.
     */
    private boolean onCallSignNoResponse = false;

    /**
     * Wait popup texts and the limit-reached warning, all taken from the latest non-null
     * no-response result.
     */
    private String waitPopupTitle;
    private String waitPopupMessage;
    private String callSignMaxReachedMessage;

    @Override
    public void saveToDataModel() {

    }

    @Override
    protected boolean showFavouritesIconToolbar() {
        return false;
    }

    @Override
    public int getBreadCrumbStepIndicator() {
        return -1;
    }

    @Override
    protected String getToolbarTitle() {
        // The title is the string resource whose id the parent's transaction value returns.
        return getResources().getString(getMultiStepParent().getTransactionValue().getTrxName());
    }

    @Override
    protected void updateUiWithSaveData() {

        // Runs only when the parent holds a result with metadata; otherwise the layout's default
        // texts and the current back state stay as they are.
        if(getMultiStepParent().getDataModel().getResult()!=null && getMultiStepParent().getDataModel().getResult().getMetadata()!=null) {

            Metadata metadata = getMultiStepParent().getDataModel().getResult().getMetadata();

            // Back is allowed only when the possible actions exist and allow it; a missing
            // possible-actions block disables back.
            getMultiStepParent().setCanGoBack(metadata.getPossibleActions() != null && metadata.getPossibleActions().getCanGoBack());

            // Each text is replaced only when its key yields non-empty content; the HTML is parsed
            // and then trimmed before it is set.
            if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsHTMLByKey(Signature)))
                wizardSignInfoMessage1Tv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsHTMLByKey(Signature))));

            if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getContentsTitleByKey(Signature)))
                wizardSignInfoMessageBottomTv.setText(TextAppearanceUtils.trim(Html.fromHtml(getMultiStepParent().getDataModel().getContentsTitleByKey(Signature))));

            if (!TextUtils.isEmpty(getMultiStepParent().getDataModel().getLabelsByKey(Signature_Submit)))
                nextButton.setText(getMultiStepParent().getDataModel().getLabelsByKey(Signature_Submit));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Activity Result API requires registration before the fragment starts, so it happens
        // in onCreate; only RESULT_OK continues to signing, so cancelling the confirmation leaves
        // the step unchanged.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {

                data = result.getData();
                confirmAccess(result);

            }
        });

    }

    @Override
    public void onDestroy() {
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_request_loan_online_flow_step_sign_data, container, false);
        // Binding must come before initUI and the entry-page check, because both use the bound
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        initUI(rootView);

        // Coming from the entry page with a sign response already stored skips authorization and
        // shows the conclusion at once; data is null on this path, so onSignSuccess builds a new
        // workflow object.
        if (getPageData() != null && getPageData().containsInOtherData(BUNDLE_FROM_ENTRY_PAGE)) {
            onSignSuccess((LoanRequestSignResponse) getPageData().getOtherData().get(BUNDLE_FROM_ENTRY_PAGE));
        }

        return rootView;
    }

    private void initUI(ViewGroup rootView) {

        // The continue button goes straight to the authorization screen, with no checks run here.
        getMultiStepParent().initContinueButton(rootView,nextButton, v -> startTransaction(v), null);


    }

    private void startTransaction(View view) {
        gotoAuthorization();
    }

    private void callSign(String credentialType, String token){

        // Keeps the loading state on until a presenter callback stops it.
        loadingManager.waitFor(SERVICE_SIGN);
        requestLoanOnlineCreditSignPresenter.callSign(COMPONENT_TAG, credentialType, token);

    }

    /**
     * Starts one poll: it raises the counter, shows the wait popup, blocks back and asks the
     * presenter for the sign status, either at once or after delay ms. Example: the first
     * no-response polls at once and sets the counter to 1; if that response gave a count of 3 and
     * a timer of 2000, the next two no-responses each post a poll 2000 ms later, and the one after
     * them finds the counter at 3 and shows the limit warning.
     */
    private void callSignNoResponse(boolean delayCallService, long delay){

        callGetSignCounter++;
        showPopup();

        getMultiStepParent().setCanGoBack(false); // until get success or reaches  the max counter of get_Sign
        onCallSignNoResponse = true;// from now on the sign result is polled through get_sign
        if(delayCallService){
            pollHandler.postDelayed(() -> {
                requestLoanOnlineCreditSignPresenter.callSignOnNoResponse(COMPONENT_TAG);
            }, delay);
        }else{
            requestLoanOnlineCreditSignPresenter.callSignOnNoResponse(COMPONENT_TAG);
        }
    }

    /**
     * Sends a new workflow object under genericOperationBundleObject to the confirmation activity;
     * its OK result arrives in the launcher callback registered in onCreate.
     */
    private void gotoAuthorization(){

        Bundle operationBundle = new Bundle();
        operationBundle.putSerializable("genericOperationBundleObject", generateMobileTransactionWorkflowObject());
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(operationBundle);
        activityResultLauncher.launch(intent);//gotoAuthorizationScreen

    }

    /**
     * Builds the MobileTransactionWorkflowObject for this transaction, skipping step 2.
     */
    private MobileTransactionWorkflowObject generateMobileTransactionWorkflowObject() {

        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(trx.getTrxId());
        workflowObject.setSkipStep2(true);
        return workflowObject;
    }

    /**
     * Confirms the action using the authentication data returned by the authorization screen.
     */
    private void confirmAccess(ActivityResult result) {

        // Token and credential type stay null when the result has no token extra, and the sign
        // call is still made with those nulls.
        loadingManager.waitFor(SERVICE_SIGN);
        String token = null;
        String credentialType = null;

        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            token = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }
        callSign(credentialType, token);
    }

    /**
     * Shows the conclusion page.
     */
    private void gotoConclusionScreen(MobileTransactionWorkflowObject workflowObject, String message, String title) {
        NewGenericDoneFragment genericDoneFragment = NewGenericDoneFragment.newInstance(workflowObject, message, title, false);
        // The hosting activity is cast to BaseActivity so the done fragment can replace the
        // current screen.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), genericDoneFragment);
    }

    private void showPopup(){
        // Created once and reused across polls; it is non-cancelable, so the user cannot close it
        // while a poll is pending.
        if(loadingDialogFragment == null){
            loadingDialogFragment = RequestLoanOnlineLoadingDialogFragment.newInstance(getString(R.string.request_loan_online_wizard_declarations_popup_title), waitPopupTitle, waitPopupMessage);
            loadingDialogFragment.setCancelable(false);
        }
        // The isAdded check stops the same instance from being shown again when each poll calls
        // showPopup; it is shown on the top activity's fragment manager.
        if(!loadingDialogFragment.isAdded())
            loadingDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), RequestLoanOnlineCreditFlowStepConfirmationFragment.class.getName());
    }

    private void dismissPopup(){
        // Does nothing if the popup was never created.
        if(loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }

    @Override
    public void onSignSuccess(LoanRequestSignResponse response) {

        // Closes any wait popup and the loading state before building the conclusion.
        dismissPopup();

        loadingManager.stopWaitingFor(SERVICE_SIGN);
        MobileTransactionWorkflowObject mobileTransactionWorkflowObject = null;
        // Reuses the workflow object returned by the confirmation screen; when there is none, as
        // on the entry-page path, a new one is built.
        if (data != null) {
            mobileTransactionWorkflowObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");
        } else {
            mobileTransactionWorkflowObject = generateMobileTransactionWorkflowObject();
        }
        // Marks the operation completed and records the operation id and the result's final
        // transaction id.
        mobileTransactionWorkflowObject.setOperationId(response.getOperationId());
        mobileTransactionWorkflowObject.setCompleted(true);
        mobileTransactionWorkflowObject.setFinalTransactionId(response.getResult().getTransactionID());

        ArrayList<KeyValueObject> keyValueList = generateKeyValueList(response.getResult());

        ArrayList<Object> resList = new ArrayList<>();
        // All rows go into one untitled group, which forms the single entry of the details list.
        KeyValueObjectList summaryGroup = new KeyValueObjectList("", null);
        summaryGroup.setKeyValueObjects(keyValueList);
        resList.add(summaryGroup);

        // The server message becomes the header when it is non-empty; otherwise a fixed success
        // string is used.
        mobileTransactionWorkflowObject.setHeaderText(!TextUtils.isEmpty(response.getResult().getMessage()) ? response.getResult().getMessage() : getString(R.string.request_loan_online_conclusion_success_message));
        mobileTransactionWorkflowObject.setDetailsList(resList);

        if(!TextUtils.isEmpty(getLabelFomGenericItem(response.getResult(), FIST_PAY_DAY_CHANGE)))
            showDialogTopWarningMessage(getLabelFomGenericItem(response.getResult(), FIST_PAY_DAY_CHANGE));

        // The conclusion body is the result's content, and its title is a fixed detail header.
        gotoConclusionScreen(mobileTransactionWorkflowObject, response.getResult().getUmbracoContent(), getString(R.string.request_loan_online_wizard_conclusion_detail_header));

    }

    /**
     * During polling, a failure replaces the page with an empty view and an inline error and keeps
     * back blocked; before polling, it shows only a top error, and the button stays usable for
     * another try.
     */
    @Override
    public void onSignFail(String mensage) {

        loadingManager.stopWaitingFor(SERVICE_SIGN);

        if (onCallSignNoResponse){
            getMultiStepParent().setCanGoBack(false);
            inflateEmptyView(wizardSignMainLayout, true, null);
            showErrorMessage(wizardSignMainLayout, mensage);
            dismissPopup();//dismiss an opened popUp
        }else
            showDialogTopErrorMessage(mensage);
    }

    /**
     * Each non-null response refreshes the polling limit and texts, and the delay keeps its
     * previous value when the timer is null; a null response leaves all of them unchanged.
     */
    @Override
    public void onSignNoResponse(LoanRequestSignResponse response) {

        if(response != null){
            if(response.getResult().getTimerBeforeGetSignRequest() != null)
                delayCallSignRequest = response.getResult().getTimerBeforeGetSignRequest();
            callGetSignMax = response.getResult().getCountGetSignRequest();

            waitPopupTitle = getLabelFomGenericItem(response.getResult(),SignResult_Wait_Popup_title);
            waitPopupMessage = getLabelFomGenericItem(response.getResult(),SignResult_Wait_Popup_message);
            callSignMaxReachedMessage= getLabelFomGenericItem(response.getResult(),SignResult_Warning_message_after_counter);

        }
        // The first no-response (flag still false) stops the loading indicator and polls at once;
        // later ones poll again after the delay until the counter reaches the limit, then show the
        // limit warning in place of the page.
        if(onCallSignNoResponse){
            if (callGetSignCounter < callGetSignMax) {
                callSignNoResponse(true, delayCallSignRequest);
            } else {
                getMultiStepParent().setCanGoBack(false);
                inflateEmptyView(wizardSignMainLayout, true, null);
                showWarningMessage(wizardSignMainLayout, callSignMaxReachedMessage);
                dismissPopup();
            }
        }else{
            loadingManager.stopWaitingFor(SERVICE_SIGN);
            callSignNoResponse(false, 0);
        }

    }

    /**
     * Builds the summary rows in a fixed order, adding each only when its value is non-null; a
     * null RequestNewLoanResult gives an empty list. Amounts are formatted for the currency and
     * followed by its code, and rates get two decimals and a percent sign.
     */
    private ArrayList<KeyValueObject> generateKeyValueList(LoanRequestSignResponse.LoanRequestSignResult result) {

        ArrayList<KeyValueObject> lst = new ArrayList<>();

        RequestNewLoanResult requestNewLoanResult = result.getRequestNewLoanResult();
        boolean areFixedInterestRelatedFieldsHiddenFlag = false;

        if (requestNewLoanResult != null) {

            // fixed interest fields are hidden when the interest type is unknown or 2
            if (result.getInterestRateTaxe() == null || result.getInterestRateTaxe().intValue() == 2) {
                areFixedInterestRelatedFieldsHiddenFlag = true;
            }

            if (requestNewLoanResult.getAmountRequested() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_AmountRequested),
                    FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getAmountRequested()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));
            if (requestNewLoanResult.getPeriod() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_Period),
                    String.format(getString(R.string.request_loan_online_wizard_confirm_request_months), "" + requestNewLoanResult.getPeriod())));

            // Monthly payment, DAE and fixed interest are left out in the hidden case, and the
            // total payment further down follows the same flag.
            if (!areFixedInterestRelatedFieldsHiddenFlag) {
                if (requestNewLoanResult.getMonthlyPayment() != null)
                    lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_MonthlyPayment),
                        FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getMonthlyPayment()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));

                if (requestNewLoanResult.getDae() != null)
                    lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_DAE),
                        FormatterClass.formatNumberToDisplayXDecimals((String.valueOf(requestNewLoanResult.getDae())), 2) + " %"));

                if (requestNewLoanResult.getFixedInterest() != null)
                    lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_FixedInterest),
                        FormatterClass.formatNumberToDisplayXDecimals((String.valueOf(requestNewLoanResult.getFixedInterest())), 2) + " %"));
            }

            if (requestNewLoanResult.getAnalysisCommission() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_AnalisysCommission),
                    FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getAnalysisCommission()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));
            if (requestNewLoanResult.getRNPMRate() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_RNPMRate),
                    FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getRNPMRate()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));
            if (requestNewLoanResult.getInsurancePremium() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_InsurancePremium),
                    FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getInsurancePremium()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));

            if (!areFixedInterestRelatedFieldsHiddenFlag) {
                if (requestNewLoanResult.getTotalPayment() != null)
                    lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_TotalPayment),
                            FormatterClass.formatAmount(String.valueOf(requestNewLoanResult.getTotalPayment()), requestNewLoanResult.getCurrency()) + " " + requestNewLoanResult.getCurrency()));
            }

            // The first pay day is converted from the server date format to the display format.
            if (requestNewLoanResult.getFirstPayDay() != null)
                lst.add(new KeyValueObject(getLabelFomGenericItem(result, SignResult_DateOfFirstPayment),
                    DateUtils.convertServerDateToDisplay(requestNewLoanResult.getFirstPayDay())));

        }

        return lst;
    }

    /**
     * Returns the display text of the first item whose value equals the key ignoring case, or an
     * empty string when the item list is null or empty or has no match.
     */
    public String getLabelFomGenericItem(LoanRequestSignResponse.LoanRequestSignResult result, String labelKey) {
        List<GenericItem> items = result.getItems();
        if (!CollectionUtils.isEmpty(items)) {
            for (GenericItem item : items) {
                if (item.getValue().equalsIgnoreCase(labelKey))
                    return item.getDisplay();
            }
        }
        return "";
    }
}
