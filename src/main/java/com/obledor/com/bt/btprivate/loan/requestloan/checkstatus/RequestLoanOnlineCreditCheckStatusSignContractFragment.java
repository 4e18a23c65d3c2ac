/*
 * Shows a loan-contract signing screen and runs the sign flow. The button opens a confirmation
 * activity to collect credentials, and a successful result sends a sign request through the
 * presenter. The view callbacks then open a conclusion screen, report an error, or start polling.
 * When the server answers without a final result, a non-cancelable wait dialog appears and the
 * presenter is asked again, up to a server-given count and spaced by a server-given delay on a
 * main-thread handler. These steps share the result intent, the credentials, the poll counter and
 * a flag marking that polling has begun.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepConfirmationFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineLoadingDialogFragment;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.btprivate.transactions.NewGenericDoneFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.requestloan.SignContractAgreementResponse;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCheckStatusSignPresenter;
import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCheckStatusSignView;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class RequestLoanOnlineCreditCheckStatusSignContractFragment extends BaseFragment implements RequestLoanOnlineCreditCheckStatusSignView {

    @BindView(R.id.check_status_sign_main_layout)
    ConstraintLayout checkStatusSignMainLayout;
    @BindView(R.id.sign_button)
    MyButton nextButton;
    @BindView(R.id.umbraco_content_title)
    TextView umbracoTitle;
    @BindView(R.id.umbraco_content_description)
    TextView umbracoDescription;


    /**
     * These keys are read from the page data's extra map in init: the id passed to the sign call,
     * the title text and the HTML description.
     */
    public static final String PAGE_DATA_ID_ACJ = "PAGE_DATA_ID_ACJ";
    public static final String PAGE_DATA_CONTENT_DESCRIPTION = "PAGE_DATA_CONTENT_DESCRIPTION";
    public static final String PAGE_DATA_CONTENT_HTML = "PAGE_DATA_CONTENT_HTML";

    //SignResult
    public static final String INITIAL = "Initial" ;
    /**
     * These keys are matched case-insensitively against response items by getLabelFomGenericItem.
     * They fetch the wait dialog text and the warning shown when polling runs out.
     */
    public static final String SignResult_Wait_Popup_title = "[LOAN_REQUEST:CheckStatus_PopupWaitMsg1]" ;
    public static final String SignResult_Wait_Popup_message = "[LOAN_REQUEST:CheckStatus_PopupWaitMsg2]" ;
    public static final String SignResult_Warning_message_after_counter = "[LOAN_REQUEST:CheckStatus_WarningMessage]" ;
    public static final String UMBRACO_MODEL = "CheckLoanStatus";

    /**
     * Supplies the action bar title in onResume and the transaction id sent to the confirmation
     * activity.
     */
    private final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.REQUEST_LOAN_CREDIT_ONLINE_CHECK_STATUS;
    /**
     * Key under which loadingManager tracks the pending sign request started in callSign.
     */
    private static final String SERVICE_SIGN = "SERVICE_SIGN";
    private SuperRelativeLayout rootView;
    private LoadingManager loadingManager;
    /**
     * These are the polling limits. The max count is replaced by every non-null no-response
     * result, while the 1000 ms delay is replaced only when the server sends a timer.
     */
    private int callGetSignMax = 1;
    private int callGetSignCounter = 0;
    private long delayCallSignRequest = 1000;
    /**
     * False until the first poll starts. It decides whether a failure or a no-response belongs to
     * the initial sign request or to polling.
     */
    private boolean onCallSignNoResponse;
    private String waitPopupTitle;
    private String waitPopupMessage;
    private String callSignMaxReachedMessage;
    /**
     * Result intent from the confirmation activity. onSignSuccess later reads the workflow object
     * back out of its extras.
     */
    private Intent data;
    private String credentialType;
    private String tokenValue;
    private String idACJ;


    Unbinder unbinder;
    /**
     * The class hash code is sent with every presenter call as the caller tag.
     */
    private final static int COMPONENT_TAG = RequestLoanOnlineCreditCheckStatusSignContractFragment.class.hashCode();

    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Delayed polls are posted on the main looper, so the presenter call runs on the UI thread.
     * The queue is cleared in onDestroyView.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    private RequestLoanOnlineLoadingDialogFragment loadingDialogFragment;

    @InjectPresenter
    RequestLoanOnlineCreditCheckStatusSignPresenter requestLoanOnlineCreditCheckStatusSignPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only RESULT_OK continues to confirmAccess and the sign call; any other result leaves the
        // screen as it was.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Process result
                        data = result.getData();
                        confirmAccess(result);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.request_loan_online_credit_check_status_sign_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);


        loadingManager = new LoadingManager(new LoadingManager.LoadingState() {
            @Override
            public void onShowLoading() {
                rootView.showLoadingView();
            }

            @Override
            public void onHideLoading() {
                rootView.hideLoadingView();
            }
        });

        init();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed poll so it cannot call the presenter after the views are
        // unbound.
        pollHandler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(trx.getTrxName()));
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Navigates to the check-status screen through a workflow goto action and returns true to
        // consume the back press.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS", null);
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSignSuccess(SignContractAgreementResponse response) {

        // Closes the wait dialog if polling created it; dismissPopup does nothing when the dialog
        // was never built.
        dismissPopup();
        loadingManager.stopWaitingFor(SERVICE_SIGN);

        // Takes the workflow object back from the confirmation activity's result intent and fills
        // it with the sign outcome for the done screen.
        MobileTransactionWorkflowObject operationBundleObject = (MobileTransactionWorkflowObject) data.getExtras().getSerializable("genericOperationBundleObject");

        operationBundleObject.setOperationId(response.getOperationId());
        operationBundleObject.setFinalTransactionId(null);
        operationBundleObject.setCompleted(response.getResult().getSuccess());
        operationBundleObject.setHeaderText(response.getResult().getMessage());

        // The done screen receives one details entry: a list with an empty title and no key-value
        // rows.
        ArrayList<KeyValueObject> keyValueObjects = new ArrayList<>();

        ArrayList<Object> detailsList = new ArrayList<>();
        KeyValueObjectList keyValueObjectList = new KeyValueObjectList("", null);
        keyValueObjectList.setKeyValueObjects(keyValueObjects);
        detailsList.add(keyValueObjectList);

        operationBundleObject.setDetailsList(detailsList);

        // When the result carries display text for the first-pay-date key, that text is shown as a
        // top warning before switching to the conclusion screen.
        if(!TextUtils.isEmpty(getLabelFomGenericItem(response.getResult(), "[LOAN_REQUEST:FIRST_PAYDATE_CHANGED]"))) {
            showDialogTopWarningMessage(getLabelFomGenericItem(response.getResult(), "[LOAN_REQUEST:FIRST_PAYDATE_CHANGED]"));
        }

        gotoConclusionScreen(operationBundleObject, response.getResult().getUmbracoContent());
    }

    @Override
    public void onSignFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_SIGN);

        // A failure during polling replaces the screen content with an empty view and the message,
        // then closes the wait dialog. A failure of the initial request shows only a top dialog.
        if (onCallSignNoResponse) {
            inflateEmptyView(checkStatusSignMainLayout, true, null);
            showErrorMessage(checkStatusSignMainLayout, errorMessage);
            dismissPopup();
        } else {
            showDialogTopErrorMessage(errorMessage);
        }
    }

    @Override
    public void onSignNoResponse(SignContractAgreementResponse response) {
        //getting the sign parameters to be able to wait for the results

        if (response != null) {
            if (response.getResult().getTimerBeforeGetSignDocuments() != null) {
                delayCallSignRequest = response.getResult().getTimerBeforeGetSignDocuments();
            }
            callGetSignMax = response.getResult().getCountGetSignDocuments();
            waitPopupTitle = getLabelFomGenericItem(response.getResult(), SignResult_Wait_Popup_title);
            waitPopupMessage = getLabelFomGenericItem(response.getResult(), SignResult_Wait_Popup_message);
            callSignMaxReachedMessage = getLabelFomGenericItem(response.getResult(), SignResult_Warning_message_after_counter);

        }

        // Worked example with a count of 3. The first no-response starts an immediate poll
        // (counter 1). The next two see 1 and 2, both below 3, and schedule delayed polls
        // (counters 2 and 3). The fourth sees 3 and shows the warning, so at most count polls are
        // sent.
        if (onCallSignNoResponse) {
            if (callGetSignCounter < callGetSignMax) {
                callSignNoResponse(true, delayCallSignRequest);
            } else {
                inflateEmptyView(checkStatusSignMainLayout, true, null);
                showWarningMessage(checkStatusSignMainLayout, callSignMaxReachedMessage);
                dismissPopup();
            }
        } else {
            // The initial sign request has ended without a result, so it is released and the first
            // poll runs at once with no delay.
            loadingManager.stopWaitingFor(SERVICE_SIGN);
            callSignNoResponse(false, 0);
        }
    }

    private void callSign() {
        // Marks the request as pending. The first callback for it, whether success, fail or
        // no-response, releases it.
        loadingManager.waitFor(SERVICE_SIGN);
        requestLoanOnlineCreditCheckStatusSignPresenter.callSign(COMPONENT_TAG, credentialType, tokenValue, idACJ);
    }

    private void callSignNoResponse(boolean delayedCall, long delay) {
        // The counter rises before the call is sent, so it counts polls issued, not answers
        // received.
        callGetSignCounter++;
        showPopup();
        onCallSignNoResponse = true;
        if (delayedCall) {
            pollHandler.postDelayed(() ->
                            requestLoanOnlineCreditCheckStatusSignPresenter.callSignOnNoResponse(COMPONENT_TAG),
                    delay
            );
        } else {
            requestLoanOnlineCreditCheckStatusSignPresenter.callSignOnNoResponse(COMPONENT_TAG);
        }
    }

    private void showPopup() {
        // The dialog is created once and reused. Its title and message are taken at creation, so
        // labels from later responses do not reach it.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = RequestLoanOnlineLoadingDialogFragment
                    .newInstance(getString(R.string.request_loan_online_wizard_declarations_popup_title),
                            waitPopupTitle,
                            waitPopupMessage);
            loadingDialogFragment.setCancelable(false);
        }
        // Shown only when not already attached, so repeated polls keep a single dialog. It is
        // hosted by the top activity's fragment manager.
        if (!loadingDialogFragment.isAdded()) {
            loadingDialogFragment.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(),
                    RequestLoanOnlineCreditFlowStepConfirmationFragment.class.getName());
        }
    }

    private void dismissPopup() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    private void init() {

        // The sign button first requests authorization, and signing starts only after the
        // confirmation activity returns.
        nextButton.setOnClickListener(v -> {
            gotoAuthorization();
        });

        // Each page-data value is used only if present. Otherwise idACJ stays null and is passed
        // as null to the sign call.
        if (getPageData() != null && getPageData().containsInOtherData(PAGE_DATA_ID_ACJ)) {
            idACJ = (String) getPageData().getOtherData().get(PAGE_DATA_ID_ACJ);
        }

        //set view data
        if (getPageData() != null && getPageData().containsInOtherData(PAGE_DATA_CONTENT_DESCRIPTION)) {
            umbracoTitle.setText((String) getPageData().getOtherData().get(PAGE_DATA_CONTENT_DESCRIPTION));
        }

        // The HTML description is parsed and trimmed; an empty value leaves the layout's own text
        // in place.
        if (getPageData() != null && getPageData().containsInOtherData(PAGE_DATA_CONTENT_HTML) && !TextUtils.isEmpty((String) getPageData().getOtherData().get(PAGE_DATA_CONTENT_HTML))) {
            umbracoDescription.setText(TextAppearanceUtils.trim(Html.fromHtml((String) getPageData().getOtherData().get(PAGE_DATA_CONTENT_HTML))));
        }

    }

    private void gotoAuthorization() {

        MobileTransactionWorkflowObject operationBundleObject = new MobileTransactionWorkflowObject();

        operationBundleObject.setTransactionId(trx.getTrxId());
        // Asks the confirmation activity to skip its second step; the credential it returns
        // arrives in the SKIP_STEP2 extras read by confirmAccess.
        operationBundleObject.setSkipStep2(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", operationBundleObject);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);

        activityResultLauncher.launch(intent);

    }

    private void confirmAccess(ActivityResult result) {
        // Credentials are taken only when the token extra is present. Otherwise the previous
        // values, null on first use, are sent to callSign.
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            this.credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            this.tokenValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }
        callSign();
    }

    private void gotoConclusionScreen(MobileTransactionWorkflowObject workflowObject, String umbracoContent) {
        NewGenericDoneFragment fragment = NewGenericDoneFragment.newInstance(workflowObject, umbracoContent, true);
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), fragment);
    }


    /**
     * Scans the result items for the first whose value matches the key ignoring case and returns
     * its display text. An empty item list or no match returns the empty string, which callers
     * check with TextUtils.isEmpty.
     */
    public String getLabelFomGenericItem(SignContractAgreementResponse.SignContractAgreementResult result, String value) {
        List<GenericItem> items = result.getItems();
        GenericItem resultLabel;
        if (!CollectionUtils.isEmpty(items)) {
            for (GenericItem item : items) {
                if (item.getValue().equalsIgnoreCase(value)) {
                    resultLabel = item;
                    return resultLabel.getDisplay();
                }
            }
        }
        return "";
    }
}
