/*
 * Shows the accounts of one open-banking balance item, taken from the page data, and lets the user
 * tick which ones to share. Continue sends the user to a confirmation activity. Only a RESULT_OK
 * from that activity leads to the presenter's confirm call, which sends the consent id, the
 * accounts, any credential from the result and the deep-link action. On success the screen opens
 * the redirect URL if one is present and goes to the success screen. On failure it shows an error.
 * The loading view is tied to the SERVICE_CONFIRMATION key from the moment the request is sent
 * until either callback arrives.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.psd2.openbanking.ManageOpenBankingBalanceInformationDeeplinkAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import java.util.HashMap;
import java.util.IllegalFormatException;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingDeeplinkBalanceCheckFragment extends BaseFragment
        implements ManageOpenBankingDeeplinkBalanceConfirmView,
        ProductChooserInterface {
    public static final String TAG = ManageOpenBankingDeeplinkBalanceCheckFragment.class.getSimpleName();
    /**
     * Supplies both the toolbar title and the transaction id that is given to the confirmation
     * activity.
     */
    private static final TransactionsConstants.TransactionsValues trx = TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING_DEEPLINK_CONFIRMATION;
    /**
     * These keys are matched against each resource's display value to pick out the header, footer,
     * button and error texts.
     */
    private static final String RESOURCE_INFO_FOOTER = "FOOTER";
    private static final String RESOURCE_INFO_HEADER = "HEADER";
    private static final String RESOURCE_BTN_SELECT_ALL = "BTN_SELECT_ALL";
    private static final String RESOURCE_BTN_UNSELECT_ALL = "BTN_UNSELECT_ALL";
    private static final String RESOURCE_ERR_NO_ACCOUNT_SELECTED = "ERR_NO_ACCOUNT_SELECTED";
    /**
     * Must be the same key for waitFor and stopWaitingFor, so that the loading view started in
     * confirmAccess is ended by the success or failure callback.
     */
    private static final String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";
    /**
     * This is the identity hash of the Class object, so it can differ from one process run to the
     * next; it is only passed to the presenter as a tag.
     */
    private static final Integer COMPONENT_TAG = ManageOpenBankingDeeplinkBalanceCheckFragment.class.hashCode();
    PaymentsDeepLinkAction deepLinkAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bankInfoHeader)
    TextView bankInfoHeader;
    @BindView(R.id.select_all_btn)
    MyButton selectAllBtn;
    @BindView(R.id.errorMessageNoAccountSelected)
    TextView errorMessageNoAccountSelected;
    @BindView(R.id.bankInfo_middle)
    TextView bankInfoMiddle;
    @InjectPresenter
    ManageOpenBankingDeeplinkBalanceConfirmPresenter manageOpenBankingDeeplinkBalanceConfirmPresenter;
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    private ManageOpenBankingBalanceInformationDeeplinkAdapter adapter;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private String selectAllButtonString;
    private String unselectAllButtonString;
    private String errNoAccountSelected;
    private LoadingManager loadingManager;

    /**
     * Comes from the deep link's scope token and stays null when the page data carries no
     * deep-link action.
     */
    private String consentID;

    private ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result itemSelected;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, in onCreate, meets the AndroidX rule that result launchers must be
        // registered before the fragment starts. Results other than RESULT_OK are ignored, so the
        // user stays on this screen.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                confirmAccess(result);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout, because the cast depends on it and the
        // loading callbacks below call its show and hide methods.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_balance_check_deeplink, container, false);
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
        // initUI reads itemSelected without checking for null, so the page data must hold the
        // PAGE_DATA_ITEM entry before the view is created.
        itemSelected = (ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result) getPageData().getOtherData().get("PAGE_DATA_ITEM");
        deepLinkAction = (PaymentsDeepLinkAction) getPageData().getOtherData().get("PAGE_DATA_DEEP_LINK_ACTION_OBJ");
        if (deepLinkAction != null) {
            consentID = deepLinkAction.getScopeToken();
        }
        initUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar is set up again when the user returns from the
        // confirmation activity.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views and click listeners; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // The back action always leads to the open-banking entry screen, and returning true tells
        // the caller the back press was handled here.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onConfirmSuccess(ManageOpenBankingDeeplinkResponse.Result result) {
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);

        // The redirect URL is opened only when it is non-empty, and the conclusion screen follows
        // in both cases.
        if (!TextUtils.isEmpty(result.getURLRedirect())) {
            IntentUtils.openUrl(getContext(), result.getURLRedirect());
        }

        //Go to next screen
        gotoConclusionScreen(result.getMessage());
    }

    @Override
    public void onConfirmFail(String message) {
        // The error is shown before the loading key is released; the selections stay as they were,
        // so the user can try again.
        showDialogTopErrorMessage(message);
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    /**
     * Left empty on purpose, because loading is handled through loadingManager with the
     * SERVICE_CONFIRMATION key.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * The adapter calls this after a checkbox changes. The error is hidden only once at least one
     * box is ticked. The button label then follows the state: when every box is ticked it shows
     * the unselect-all text, otherwise the select-all text.
     */
    @Override
    public void onProductSelected(Object product) {
        if (adapter.hasAtLeastOneCheckBoxSelected()) {
            errorMessageNoAccountSelected.setVisibility(View.GONE);
            adapter.clearErrorCheckboxs();
        }

        if (adapter.hasAllCheckboxSelected()) {
            selectAllBtn.setText(unselectAllButtonString);
        } else {
            selectAllBtn.setText(selectAllButtonString);
        }
    }


    /**
     * This is called only for a RESULT_OK result, and it reads result.getData() without a null
     * check.
     */
    private void confirmAccess(ActivityResult result) {
        loadingManager.waitFor(SERVICE_CONFIRMATION);

        String typeCredential;
        String value;
        // The presence of the token extra decides both values. If the result holds
        // SKIP_STEP2_TOKEN_VALUE, that value and the matching credential type are sent. If not,
        // both are sent as null.
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            typeCredential = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            value = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        } else {
            typeCredential = null;
            value = null;
        }

        // The whole account list of itemSelected is passed, not a filtered copy.
        manageOpenBankingDeeplinkBalanceConfirmPresenter.confirmBalanceDetails(
                COMPONENT_TAG,
                consentID,
                itemSelected.getAccounts(),
                typeCredential,
                value,
                deepLinkAction);
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));
        formatToolbarIcons();
        // The check keeps onBackPressed from running its navigation while the fragment is not
        // attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        // The header text is used as a format string with the bank name as its argument. For
        // example, "Access for %s" with bank name "X" becomes "Access for X". If the format is
        // invalid, the error is logged and the header keeps its layout text.
        String strHeader = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_HEADER);
        if (!TextUtils.isEmpty(strHeader)) {
            try {
                strHeader = String.format(strHeader, itemSelected.getBankName());
                bankInfoHeader.setText(strHeader);
            } catch (IllegalFormatException e) {
                L.d(TAG, e.getMessage());
            }
        }

        String strFooter = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_FOOTER);
        if (!TextUtils.isEmpty(strFooter)) {
            // The footer is parsed as HTML and trimmed, and LinkMovementMethod makes any links in
            // it clickable.
            bankInfoMiddle.setText(TextAppearanceUtils.trim(Html.fromHtml(strFooter)));
            bankInfoMiddle.setMovementMethod(LinkMovementMethod.getInstance());

        }

        // The adapter has to exist before the button and error texts are read, because
        // onProductSelected and onViewClicked use both. If a resource is missing, its string stays
        // null.
        initRecyclerView();
        if (itemSelected.getResources() != null && itemSelected.getResources() != null) {
            for (GenericItemsTableNameResponse.GenericItemsEntity resource : itemSelected.getResources()) {
                if (RESOURCE_BTN_SELECT_ALL.equals(resource.getDisplay())) {
                    selectAllButtonString = resource.getValue();
                    selectAllBtn.setText(selectAllButtonString);
                } else if (RESOURCE_BTN_UNSELECT_ALL.equals(resource.getDisplay())) {
                    unselectAllButtonString = resource.getValue();
                } else if (RESOURCE_ERR_NO_ACCOUNT_SELECTED.equals(resource.getDisplay())) {
                    errNoAccountSelected = resource.getValue();
                }
            }
        }

        // For read-only accounts the select-all button is both disabled and hidden, so the user
        // cannot toggle the selection.
        if (itemSelected.isAccountsreadonly()) {
            selectAllBtn.setEnabled(false);
            selectAllBtn.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManagerCurrentTrx = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManagerCurrentTrx);
        // The fragment is passed in as the adapter's ProductChooserInterface, so onProductSelected
        // receives the checkbox changes.
        adapter = new ManageOpenBankingBalanceInformationDeeplinkAdapter(itemSelected, this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

    }

    private void gotoAuthorization() {
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setTransactionId(trx.getTrxId());
        // The SKIP_STEP2_* extras that confirmAccess may read come back in the result of this
        // launch.
        obj.setSkipStep2(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", obj);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String message) {
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put("MESSAGE", message);
        // Only otherData is filled, and it carries the server message under the key MESSAGE for
        // the success screen.
        PageData pageData = new PageData(null, "", null, otherData);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

    /**
     * Both buttons share this handler; the else branch handles select_all_btn.
     */
    @OnClick({R.id.continue_btn, R.id.select_all_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.continue_btn) {
            // When no box is ticked, the boxes are marked in error, the error text is shown and
            // nothing is launched. Only when at least one box is ticked does the flow go on to
            // authorization.
            if (!adapter.hasAtLeastOneCheckBoxSelected()) {
                adapter.setErrorCheckboxs();
                errorMessageNoAccountSelected.setText(errNoAccountSelected);
                errorMessageNoAccountSelected.setVisibility(View.VISIBLE);
            } else {
                errorMessageNoAccountSelected.setVisibility(View.GONE);
                gotoAuthorization();
            }
        } else {
            // This toggles the selection: if every box is ticked, all are cleared and the label
            // becomes select-all; otherwise all are ticked and the label becomes unselect-all.
            if (adapter.hasAllCheckboxSelected()) {
                adapter.unSelectAll();
                selectAllBtn.setText(selectAllButtonString);
            } else {
                adapter.selectAll();
                selectAllBtn.setText(unselectAllButtonString);
            }
        }
    }

}
