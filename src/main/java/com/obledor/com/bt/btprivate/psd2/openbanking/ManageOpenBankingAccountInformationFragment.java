/*
 * Shows the account-information authorization for one bank, lets the user tick items in a list,
 * and after the user authorizes in a confirmation activity sends the confirmation and moves on to
 * a success screen. onCreateView reads the chosen authorization from page data, requests an
 * explanatory content block and builds the list. The continue button checks the selection and
 * launches NewGenericConfirmationActivity. An OK result carries an optional credential and token,
 * which confirmAccess passes to the presenter with the adapter's aggregated selections.
 * LoadingManager tracks the content and confirmation requests under separate keys, so one request
 * finishing does not clear the other's wait.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obledor.com.bt.adapters.psd2.openbanking.ManageOpenBankingAccountInformationAdapter;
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
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingAccountInformationFragment
        extends BaseFragment
        implements ContentGroupView, ManageOpenBankingConfirmAccountDetailsBalanceView {

    @BindView(R.id.bankInfoHeader) TextView bankInfoHeader;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.umbraco_tv) TextView umbracoTV;

    @InjectPresenter
    ContentGroupPresenter contentGroupPresenter;

    @InjectPresenter
    ManageOpenBankingConfirmAccountDetailsBalancePresenter manageOpenBankingConfirmAccountDetailsBalancePresenter;

    /**
     * Supplies both the toolbar title and the transaction id sent to the confirmation activity.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING;
    /**
     * The hash of the Class object stays fixed for the life of the process, so both presenters get
     * the same tag on every request.
     */
    private static final Integer COMPONENT_TAG = ManageOpenBankingAccountInformationFragment.class.hashCode();
    /**
     * These two strings are only keys for loadingManager waits, matched by the stopWaitingFor
     * calls in the callbacks.
     */
    private static final String SERVICE_GET_UMBRACO_CONTENT = "SERVICE_GET_UMBRACO_CONTENT";
    private static final String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";
    /**
     * Model, key and channel select the content request; the key is also used to pick the matching
     * item out of the response.
     */
    private static final String UMBRACO_MODEL = "AccountAgregation";
    private static final String UMBRACO_KEY = "Account_information";
    private static final String UMBRACO_CHANNEL = "ANDROIDPHONE";

    private SuperRelativeLayout rootView;
    private LoadingManager loadingManager;
    private Unbinder unbinder;
    /**
     * Read from page data under PAGE_DATA_ITEM and must be present, since initUI reads its bank
     * name straight away.
     */
    private ManageOpenBankingAuthorizationsResponse.AccountInformationInfo itemSelected;
    private ManageOpenBankingAccountInformationAdapter adapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment is started, which is
        // why this is done in onCreate and not when the button is tapped.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code is ignored and the user stays on this screen.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        confirmAccess(result);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_open_banking_account_information, container, false);

        rootView = (SuperRelativeLayout) view;
        unbinder = ButterKnife.bind(this, view);
        // Must exist before getUmbracoContent, which calls waitFor on it.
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

        itemSelected = (ManageOpenBankingAuthorizationsResponse.AccountInformationInfo) getPageData().getOtherData()
                .get("PAGE_DATA_ITEM");
        // The content request runs before initUI; its callback fills umbracoTV later, while initUI
        // creates the adapter that confirmAccess and onViewClicked need.
        getUmbracoContent();
        initUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so title and back arrow are restored after returning from the
        // confirmation activity.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back always routes to the manage-open-banking entry screen, and returning true marks the
        // press as handled.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
        List<ResponseContent.ResponseContentResult> contentList = responseContentGroup.getResult().getContent();
        // Only the first item whose content id equals UMBRACO_KEY is used; if none matches,
        // umbracoTV keeps its current text.
        for (ResponseContent.ResponseContentResult item : contentList) {
            if (UMBRACO_KEY.equals(item.getContentId())) {
                umbracoTV.setText(Html.fromHtml(item.getValueAsHtml()));
                // LinkMovementMethod makes the links inside the HTML tappable.
                umbracoTV.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }

    @Override
    public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
        loadingManager.stopWaitingFor(SERVICE_GET_UMBRACO_CONTENT);
        // Retry calls getUmbracoContent again, which opens a new wait on the same key.
        showAlertOfRetry(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj),
                this::getUmbracoContent);
    }

    /**
     * The loading view for both requests is driven by loadingManager keys, not by these callbacks.
     */
    @Override
    public void showLoading() {
        // not implemented
    }

    @Override
    public void hideLoading() {
        // not implemented
    }

    @Override
    public void onConfirmSuccess(GenericItemListResult result) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
        gotoConclusionScreen(result.getMessage());
    }

    @Override
    public void onConfirmFail(String message) {
        // The user stays on this screen, so continue can be tapped again after a failure.
        showDialogTopErrorMessage(message);
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    private void getUmbracoContent() {
        loadingManager.waitFor(SERVICE_GET_UMBRACO_CONTENT);
        contentGroupPresenter.getContentGroup(new ContentGroupInput(COMPONENT_TAG, null, UMBRACO_CHANNEL,
                UMBRACO_MODEL, UMBRACO_KEY, null, null));

    }


    private void confirmAccess(ActivityResult result) {
        // result.getData() must not be null here, as it is read without a check.
        loadingManager.waitFor(SERVICE_CONFIRMATION);
        String credentialType = null;
        String tokenValue = null;
        // Credential type and token stay null unless the token extra is present; the credential
        // type is then read as is and may still be null.
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            tokenValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }
        manageOpenBankingConfirmAccountDetailsBalancePresenter.confirmAccountDetails(COMPONENT_TAG, itemSelected,
                adapter.getAllObjectsAggregator(),
                credentialType, tokenValue);
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));
        formatToolbarIcons();
        // The check stops the back action from running once the fragment is no longer attached to
        // an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        bankInfoHeader
                .setText(getString(R.string.manage_open_banking_account_info_header_android, itemSelected.getBankname()));
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ManageOpenBankingAccountInformationAdapter(itemSelected);
        // Stable ids let RecyclerView keep item views matched to items across adapter updates.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        // Authorization starts only when the adapter reports at least one ticked checkbox.
        if (!adapter.hasAtLeastOneCheckBoxSelected()) {
            showDialogTopErrorMessage(getString(R.string.manage_open_banking_account_info_error_no_checkbox_selected));
        } else {
            gotoAuthorization();
        }
    }

    private void gotoAuthorization() {
        MobileTransactionWorkflowObject workflowObject = new MobileTransactionWorkflowObject();
        workflowObject.setTransactionId(trx.getTrxId());
        // The skip-step-2 flag goes with the SKIP_STEP2 extras that confirmAccess reads from the
        // returned intent.
        workflowObject.setSkipStep2(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", workflowObject);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The result comes back to the callback registered in onCreate.
        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("MESSAGE", message);
        // The success screen receives the server message in the page data's map under MESSAGE.
        PageData pageData = new PageData(null, "", null, data);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

}
