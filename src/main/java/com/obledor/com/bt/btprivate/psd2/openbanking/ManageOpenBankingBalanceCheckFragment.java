/*
 * Shows the bank and IBANs of one balance-check authorization, loads a help text block, and
 * confirms the authorization once the user passes a confirmation screen. onCreateView reads the
 * selected BalanceCheckInfo from page data, requests content through ContentGroupPresenter, and
 * fills the header and IBAN rows. The continue button opens NewGenericConfirmationActivity through
 * the launcher registered in onCreate. An OK result sends any returned credential and token to the
 * balance presenter, whose success callback moves to the success screen with the returned message.
 * A LoadingManager keyed by the two SERVICE_ names drives the root layout's loading view while
 * either request is pending.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.GenericItemListResult;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalancePresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.LoadingManager;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingBalanceCheckFragment extends BaseFragment implements ContentGroupView, ManageOpenBankingConfirmAccountDetailsBalanceView {

    /**
     * Supplies both the toolbar title resource and the transaction id handed to the confirmation
     * workflow.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING;

    /**
     * Keys for LoadingManager; each waitFor on one of these is matched by a stopWaitingFor in both
     * its success and its failure callback.
     */
    private final static String SERVICE_GET_UMBRACO_CONTENT = "SERVICE_GET_UMBRACO_CONTENT";
    private final static String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";
    /**
     * Hash of the Class object, stable for the life of the process; both presenter requests carry
     * it as their tag.
     */
    private final static Integer COMPONENT_TAG = ManageOpenBankingBalanceCheckFragment.class.hashCode();


    /**
     * Channel, model and content id sent in the content request; UMBRACO_KEY also picks which
     * returned item is displayed.
     */
    private final static String UMBRACO_CHANNEL = "ANDROIDPHONE";
    private final static String UMBRACO_MODEL = "AccountAgregation";
    private final static String UMBRACO_KEY = "Balance_check";

    private Unbinder unbinder;
    @BindView(R.id.bankInfoHeader)
    TextView bankInfoHeader;
    @BindView(R.id.ibansToInclude)
    LinearLayout ibansToInclude;

    @BindView(R.id.umbraco_tv)
    TextView umbracoTV;

    private LoadingManager loadingManager;

    private SuperRelativeLayout rootView;
    private ManageOpenBankingAuthorizationsResponse.BalanceCheckInfo itemSelected;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;
    @InjectPresenter
    ManageOpenBankingConfirmAccountDetailsBalancePresenter manageOpenBankingConfirmAccountDetailsBalancePresenter;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than on click, because the Activity Result API rejects
        // registration once the fragment is started. Any result other than RESULT_OK, such as the
        // user backing out, is ignored and no confirmation is sent.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                confirmAccess(result);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_balance_check, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The callbacks read rootView, so the layout has to be inflated before this manager can
        // show anything.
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

        // The page data must carry a BalanceCheckInfo under PAGE_DATA_ITEM; it is read here before
        // initUI and confirmAccess, both of which dereference it.
        itemSelected = (ManageOpenBankingAuthorizationsResponse.BalanceCheckInfo) getPageData().getOtherData().get("PAGE_DATA_ITEM");
        getUmbracoContent();
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and back arrow come back when the user returns to
        // this screen.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields stay null until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        gotoAuthorization();
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the open banking entry screen, not to the previous back-stack entry.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
        // Only the first item whose content id equals UMBRACO_KEY is rendered; if none matches,
        // the text view keeps whatever the layout gave it.
        for (ResponseContent.ResponseContentResult contentResult : responseContentGroup.getResult().getContent()) {

            if (UMBRACO_KEY.equals(contentResult.getContentId())) {
                umbracoTV.setText(Html.fromHtml(contentResult.getValueAsHtml()));
                // Makes links inside the rendered HTML respond to taps.
                umbracoTV.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
        // The retry action calls getUmbracoContent again, which registers a new wait before
        // sending the new request.
        this.showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj), this::getUmbracoContent);
    }

    @Override
    public void onConfirmSuccess(GenericItemListResult successResult) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
        gotoConclusionScreen(successResult.getMessage());
    }

    @Override
    public void onConfirmFail(String message) {
        showDialogTopErrorMessage(message);
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    private void confirmAccess(ActivityResult result) {
        loadingManager.waitFor(SERVICE_CONFIRMATION);
        String credentialType = null;
        String tokenValue = null;
        // Credential type and token are read only when the token extra is present; otherwise both
        // reach the presenter as null.
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            tokenValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }
        manageOpenBankingConfirmAccountDetailsBalancePresenter.confirmBalanceCheck(COMPONENT_TAG, itemSelected, credentialType, tokenValue);
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(SERVICE_GET_UMBRACO_CONTENT);
        ContentGroupInput contentGroupInput = new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CHANNEL, UMBRACO_MODEL, UMBRACO_KEY, null, null);
        contentGroupPresenter.getContentGroup(contentGroupInput);
    }

    private void loadToolBar() {
        this.setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));
        formatToolbarIcons();
        showToolbarBackArrow(() -> {
            // Guards the activity cast in onBackPressed when the fragment is no longer attached.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        bankInfoHeader.setText(getString(R.string.manage_open_banking_balance_check_header_android, itemSelected.getBankname()));
        // One row per IBAN, so two IBANs give two rows in ibansToInclude. Inflating with
        // attachToRoot false returns the row itself, so its text can be set before addView
        // attaches it.
        for (String iban : itemSelected.getIbansbalancecheck()) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_manage_open_banking_balance_check_ibans_include, ibansToInclude, false);
            TextView ibanValueTV = v.findViewById(R.id.transactionDetailsIban);
            ibanValueTV.setText(iban);
            ibansToInclude.addView(v);
        }
    }

    private void gotoAuthorization() {

        MobileTransactionWorkflowObject trxWorkflow = new MobileTransactionWorkflowObject();
        trxWorkflow.setTransactionId(trx.getTrxId());
        // Marks the workflow to skip step 2; confirmAccess later reads the SKIP_STEP2_ extras from
        // the returned result.
        trxWorkflow.setSkipStep2(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", trxWorkflow);

        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The outcome comes back to the callback registered in onCreate.
        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String message) {
        HashMap<String, Object> pageDataOtherData = new HashMap<>();
        // The success screen receives the server's message under the MESSAGE key.
        pageDataOtherData.put("MESSAGE", message);
        PageData pageData = new PageData(null, "", null, pageDataOtherData);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

    @Override
    public void showLoading() {
        // not used here
    }

    @Override
    public void hideLoading() {
        // not used here
    }
}
