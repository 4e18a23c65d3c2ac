/*
 * Shows the accounts of one open banking consent reached through a deep link and lets the user
 * choose which ones to share. onCreateView reads the consent item and the deep link action from
 * the page data, fills the header, footer and button labels from the item's resources, and builds
 * the checkbox list. Continue needs at least one checked account before it opens the confirmation
 * activity. Only an OK result from that activity makes confirmAccess send the chosen accounts and
 * any step-two credential to the presenter. The presenter's success callback opens a redirect URL
 * when one is given and moves to the success screen, while failure shows an error dialog.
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

import com.annimon.stream.Stream;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.psd2.openbanking.ManageOpenBankingAccountInformationDeeplinkAdapter;
import com.obledor.com.bt.btprivate.transactions.MobileTransactionWorkflowObject;
import com.obledor.com.bt.btprivate.transactions.NewGenericConfirmationActivity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.L;
import com.obledor.com.bt.utils.LoadingManager;
import com.obledor.com.bt.utils.TextAppearanceUtils;

import java.util.HashMap;
import java.util.IllegalFormatException;

import moxy.presenter.InjectPresenter;

public class ManageOpenBankingDeeplinkAccountInformationFragment extends BaseFragment
        implements ManageOpenBankingDeeplinkAccountConfirmView, ProductChooserInterface {
    public static final String TAG = "ManageOpenBankingDeeplinkAccountInformationFragment";
    /**
     * trx supplies both the transaction id given to the confirmation activity and the toolbar
     * title.
     */
    private static final TransactionsConstants.TransactionsValues trx =
            TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING_DEEPLINK_CONFIRMATION;
    /**
     * The class hash is the same for every instance in a process, and it is passed with each
     * confirmation request.
     */
    private static final Integer COMPONENT_TAG = ManageOpenBankingDeeplinkAccountInformationFragment.class.hashCode();
    /**
     * Key shared by waitFor and stopWaitingFor, so the loading overlay started for a confirmation
     * is the one that gets stopped.
     */
    private static final String SERVICE_CONFIRMATION = "SERVICE_CONFIRMATION";
    /**
     * These keys are matched against the display field of the item's resource entries to pick
     * texts and labels.
     */
    private static final String RESOURCE_INFO_FOOTER = "FOOTER";
    private static final String RESOURCE_INFO_HEADER = "HEADER";
    private static final String RESOURCE_BTN_SELECT_ALL = "BTN_SELECT_ALL";
    private static final String RESOURCE_BTN_UNSELECT_ALL = "BTN_UNSELECT_ALL";
    private static final String RESOURCE_ERR_NO_ACCOUNT_SELECTED = "ERR_NO_ACCOUNT_SELECTED";

    @InjectPresenter
    ManageOpenBankingDeeplinkAccountConfirmPresenter manageOpenBankingDeeplinkAccountConfirmPresenter;

    @BindView(R.id.bankInfoHeader)
    TextView bankInfoHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.errorMessageNoAccountSelected)
    TextView errorMessageNoAccountSelected;
    @BindView(R.id.select_all_btn)
    MyButton selectAllBtn;
    @BindView(R.id.bankInfo_middle)
    TextView bankInfoMiddle;
    /**
     * These labels stay null when the resource list has no matching entry.
     */
    private String selectAllButtonString;
    private String unselectAllButtonString;
    private String errNoAccountSelected;

    private SuperRelativeLayout rootView;
    private Unbinder unbinder;
    private ManageOpenBankingAccountInformationDeeplinkAdapter adapter;
    /**
     * Holds the accounts, bank name, resources and read-only flag for this screen. confirmAccess
     * reads the user's choice back from the isSelected flags of its accounts.
     */
    private ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result itemSelected;

    private LoadingManager loadingManager;
    /**
     * Taken from the deep link scope token. It stays null when no deep link action is in the page
     * data.
     */
    private String consentID;
    PaymentsDeepLinkAction deepLinkAction;

    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // fragment starts. Any result other than RESULT_OK is ignored, so the user stays on the
        // account list.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        confirmAccess(result);
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(
                R.layout.fragment_manage_open_banking_account_information_deeplink,
                container,
                false
        );
        unbinder = ButterKnife.bind(this, rootView);

        // Routes the loading manager's start and stop events to the overlay built into the root
        // layout.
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

        // The item must be present in the page data, because initUI uses it without a null check.
        itemSelected = (ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result) getPageData().getOtherData().get("PAGE_DATA_ITEM");
        deepLinkAction = (PaymentsDeepLinkAction) (getPageData().getOtherData().get("PAGE_DATA_DEEP_LINK_ACTION_OBJ"));
        if (deepLinkAction != null) {
            consentID = deepLinkAction.getScopeToken();
        }

        // initUI runs after ButterKnife.bind, because it writes into the bound views.
        initUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set up again on every resume, so the title and back arrow return after
        // another screen covered this one.
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references set in onCreateView, so the fragment holds no views after
        // its layout is gone.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. The user is sent to the open banking entry
        // screen instead of the previous back stack entry.
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_ENTRY", null);
        return true;
    }

    @Override
    public void onConfirmSuccess(ManageOpenBankingDeeplinkResponse.Result result) {
        // Loading is stopped before any navigation, so the overlay does not stay up when the
        // screen changes.
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
        // The redirect URL is opened only when non-empty. The conclusion screen follows in both
        // cases.
        if (!TextUtils.isEmpty(result.getURLRedirect())) {
            IntentUtils.openUrl(getContext(), result.getURLRedirect());
        }
        gotoConclusionScreen(result.getMessage());
    }

    @Override
    public void onConfirmFail(String errorMessage) {
        // The overlay is stopped as well, so the user can retry from the same list.
        showDialogTopErrorMessage(errorMessage);
        loadingManager.stopWaitingFor(SERVICE_CONFIRMATION);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onProductSelected(Object item) {
        // The adapter receives this fragment as its chooser, so every checkbox change lands here.
        // The error is cleared as soon as one account is checked, and the button label tracks
        // whether all accounts are checked.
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

    private void confirmAccess(ActivityResult result) {
        // The overlay started here is stopped by either onConfirmSuccess or onConfirmFail.
        loadingManager.waitFor(SERVICE_CONFIRMATION);
        String credentialType = null;
        String credentialValue = null;
        // The credential type and value are read only when the token value extra exists; otherwise
        // both are sent as null. The result intent must be non-null, which the launcher callback
        // assumes for OK results.
        if (result.getData().hasExtra("SKIP_STEP2_TOKEN_VALUE")) {
            credentialType = result.getData().getStringExtra("SKIP_STEP2_CREDENTIAL_TYPE");
            credentialValue = result.getData().getStringExtra("SKIP_STEP2_TOKEN_VALUE");
        }
        // Only checked accounts are sent. For example, with accounts A, B and C where only B is
        // checked, the list holds just B.
        manageOpenBankingDeeplinkAccountConfirmPresenter.confirmAccountDetails(
                COMPONENT_TAG, consentID, Stream.of(itemSelected.getAccounts()).filter(accounts -> accounts.isSelected()).toList(),
                credentialType, credentialValue, deepLinkAction);
    }

    private void loadToolBar() {
        //SHOW TOOLBAR
        setToolbarVisivel(true);
        //HANDLE TOOLBAR TITLE
        setActionBarTitle(getString(trx.getTrxName()));
        //HANDLE TOOLBAR BUTTONS
        formatToolbarIcons();
        //HANDLE TOOLBAR BACK BUTTON
        showToolbarBackArrow(() -> {
            // The guard skips back handling once the fragment has no activity, because
            // onBackPressed casts the activity for navigation.
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }

    private void initUI() {
        // The header resource is a format template filled with the bank name; for example,
        // "Accounts at %s" with bank X becomes "Accounts at X". A template whose placeholders do
        // not fit, such as %d, throws IllegalFormatException, which is only logged, so the
        // layout's header text stays.
        String headerText = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_HEADER);
        if (!TextUtils.isEmpty(headerText)) {
            try {
                headerText = String.format(headerText, itemSelected.getBankName());
                bankInfoHeader.setText(headerText);
            } catch (IllegalFormatException e) {
                L.d(TAG, e.getMessage());
            }
        }
        String footer = ManageOpenBankingAuthorizationsEntryFragment.getInfoResourceLabels(itemSelected.getResources(), RESOURCE_INFO_FOOTER);
        if (!TextUtils.isEmpty(footer)) {
            // The footer is parsed as HTML and trimmed. LinkMovementMethod makes its links
            // tappable.
            bankInfoMiddle.setText(TextAppearanceUtils.trim(Html.fromHtml(footer)));
            bankInfoMiddle.setMovementMethod(LinkMovementMethod.getInstance());
        }
        initRecyclerView();
        // When display keys repeat, the last matching entry wins. The select-all label is shown at
        // once, while the other two labels are kept for later toggles and errors.
        if (itemSelected.getResources() != null) {
            if (itemSelected.getResources() != null) {
                for (GenericItemsTableNameResponse.GenericItemsEntity entit : itemSelected.getResources()) {
                    if (RESOURCE_BTN_SELECT_ALL.equals(entit.getDisplay())) {
                        selectAllButtonString = entit.getValue();
                        selectAllBtn.setText(selectAllButtonString);
                    } else if (RESOURCE_BTN_UNSELECT_ALL.equals(entit.getDisplay())) {
                        unselectAllButtonString = entit.getValue();
                    } else if (RESOURCE_ERR_NO_ACCOUNT_SELECTED.equals(entit.getDisplay())) {
                        errNoAccountSelected = entit.getValue();
                    }
                }
            }
        }
        // For read-only account lists, the select-all button is disabled and removed from the
        // layout.
        if (itemSelected.isAccountsreadonly()) {
            selectAllBtn.setEnabled(false);
            selectAllBtn.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ManageOpenBankingAccountInformationDeeplinkAdapter(itemSelected, this);
        // Stable ids must be turned on before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    private void gotoAuthorization() {
        MobileTransactionWorkflowObject obj = new MobileTransactionWorkflowObject();
        obj.setTransactionId(trx.getTrxId());
        // The skip-step-two flag pairs with the SKIP_STEP2 extras that confirmAccess reads from
        // the result.
        obj.setSkipStep2(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", obj);
        Intent intent = new Intent(getActivity(), NewGenericConfirmationActivity.class);
        intent.putExtras(bundle);
        // The outcome comes back to the callback registered in onCreate.
        activityResultLauncher.launch(intent);
    }

    private void gotoConclusionScreen(String message) {
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put("MESSAGE", message);
        // The success screen receives only the presenter's message, under the key MESSAGE.
        PageData pageData = new PageData(null, "", null, otherData);
        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_MANAGE_OPEN_BANKING_SUCCESS", pageData);
    }

    @OnClick({R.id.continue_btn, R.id.select_all_btn})
    public void onViewClicked(View view) {
        // Both the continue button and the select-all button route here, so the view id decides
        // the branch.
        if (view.getId() == R.id.continue_btn) {
            // With nothing checked, the checkboxes are marked as errors and the message is shown,
            // and the flow stops before authorization.
            if (!adapter.hasAtLeastOneCheckBoxSelected()) {
                adapter.setErrorCheckboxs();
                errorMessageNoAccountSelected.setText(errNoAccountSelected);
                errorMessageNoAccountSelected.setVisibility(View.VISIBLE);
                return;
            }

            errorMessageNoAccountSelected.setVisibility(View.GONE);
            gotoAuthorization();
        } else {
            // This is a toggle. For example, with two of three accounts checked, a press checks
            // all of them and the label switches to unselect-all; a press with all three checked
            // clears them and restores the select-all label.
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
