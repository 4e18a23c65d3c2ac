/*
 * Shows the user's open-banking authorizations, or opens one authorization's details straight from
 * a deep link. Without a "DEEP_LINK_BUNDLE" entry in the page data, onCreateView asks the
 * presenter for the required authorizations and fills a RecyclerView whose adapter reports taps
 * back through onProductSelected. With that entry, it reads the scope type and token and asks for
 * account, payment or balance details instead. Each request marks a LoadingManager key as waited
 * for, and its success and fail callbacks clear that same key, with failures offering a retry.
 * onProductSelected turns the chosen object's type into a menu action and navigates with the
 * object and the deep-link action as page data.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.psd2.openbanking.ManageOpenBankingBanksAuthorizationsAdapter;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.deeplink.PaymentsDeepLinkAction;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingAuthorizationsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetAccountDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetBalanceDetailsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentCommissionsResponse;
import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkGetPaymentDetailsResponse;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingAuthorizationsPresenter;
import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingAuthorizationsView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.LoadingManager;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Serves both as the view the presenter reports to and as the chooser the list adapter calls back.
 */
public class ManageOpenBankingAuthorizationsEntryFragment extends NewGenericInputFragment implements ManageOpenBankingAuthorizationsView, ProductChooserInterface {

    /**
     * Loading key for the authorization-list request; waitFor and stopWaitingFor must use the same
     * string.
     */
    private static final String SERVICE_GET_REQUIRED_AUTHORIZATIONS = "SERVICE_GET_REQUIRED_AUTHORIZATIONS";
    /**
     * One key is shared by all three deep-link detail requests, since the switch in onCreateView
     * starts at most one of them.
     */
    private static final String SERVICE_GET_DETAILS = "SERVICE_GET_DETAILS";

    /**
     * Static, so every instance shares it; onCreate sets it to the deep-link or the list
     * transaction, and loadToolBar reads its name for the title.
     */
    private static TransactionsConstants.TransactionsValues trx;

    private Unbinder unbinder;
    private SuperRelativeLayout rootView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectPresenter
    ManageOpenBankingAuthorizationsPresenter manageOpenBankingAuthorizationsPresenter;

    private LoadingManager loadingManager;

    private static final Integer COMPONENT_TAG;

    static {
        // The Class object's hash code gives this screen one fixed tag, which is passed with every
        // presenter request.
        COMPONENT_TAG = ManageOpenBankingAuthorizationsEntryFragment.class.hashCode();
    }

    //deeplink only
    PaymentsDeepLinkAction deepLinkAction;
    /**
     * Token from the deep link, kept so that a retry can resend it after the deep-link entry has
     * been removed from the page data.
     */
    private String scopeToken;
    public static final String PAGE_DATA_DEEP_LINK_ACTION_OBJ = "PAGE_DATA_DEEP_LINK_ACTION_OBJ";

    public ManageOpenBankingAuthorizationsEntryFragment() {
    }

    public static final String PAGE_DATA_ITEM = "PAGE_DATA_ITEM";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This choice only sets the toolbar title's transaction; onCreateView makes the same check
        // again to decide which request to send.
        if (getPageData() != null && getPageData().containsInOtherData("DEEP_LINK_BUNDLE")) {
            trx = TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING_DEEPLINK_GET_DETAILS;
        } else {
            trx = TransactionsConstants.TransactionsValues.PSD2_MANAGE_OPEN_BANKING;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_open_banking_entry, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The manager shows and hides the root layout's loading view through these callbacks,
        // driven by the keys passed to waitFor and stopWaitingFor.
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

        if (getPageData() != null && getPageData().containsInOtherData("DEEP_LINK_BUNDLE")) {
            deepLinkAction = (PaymentsDeepLinkAction) getPageData().getOtherData().get("DEEP_LINK_BUNDLE");
            String key = deepLinkAction.getScopeType();

            // If the deep-link details action is not available in the menu, the key is blanked so
            // that the switch falls to default and no request is sent.
            if (!checkMenuActionAvailable("GOTO_MANAGE_OPEN_BANKING_GET_DETAILS_DEEPLINK")) {
                key = "";
            }

            scopeToken = deepLinkAction.getScopeToken();

            // Example: scope type "PIS" calls getPaymentConfirmationDetails, which waits on
            // SERVICE_GET_DETAILS and sends scopeToken. getPaymentConfirmationInfoSuccess then
            // passes the result to onProductSelected, which opens the payment-confirmation
            // deep-link action.
            switch (key) {
                case "AIS":
                    getAccountInfoDetails();
                    break;
                case "PIS":
                    getPaymentConfirmationDetails();
                    break;
                case "PIISP":
                    getBalanceCheckDetails();
                    break;
                default:
                    break;
            }

            // Removing the entry lets a later onCreateView on the same page data take the list
            // branch instead of repeating the deep-link request; scopeToken already holds what a
            // retry needs.
            getPageData().getOtherData().remove("DEEP_LINK_BUNDLE");
            hideLoading();
        } else {
            getRequiredAuthorizationsManageOpenBanking();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadToolBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after this point; unbinding a
        // second time throws.
        unbinder.unbind();
    }

    /**
     * Always consumes the back press and replaces this screen with the More menu, whichever branch
     * was shown.
     */
    @Override
    public boolean onBackPressed() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        MoreMenuFragment fragment = MoreMenuFragment.newInstance("More");
        MobileApplicationWorkFlow.switchFragment(baseActivity, fragment);
        return true;
    }

    @Override
    public void getRequiredAuthorizationsManageOpenBankingSuccess(ManageOpenBankingAuthorizationsResponse.Result result) {
        // The empty view is shown only when all three flags are false; for example, false, false
        // and true still builds the list.
        if (!result.getHasaccountinformation() && !result.getHaspaymentconfirmation() && !result.getHasbalancecheck()) {
            showEmptyView();
        } else {
            hideEmptyView();
            initRecyclerView(result);
        }

        loadingManager.stopWaitingFor(SERVICE_GET_REQUIRED_AUTHORIZATIONS);
    }

    @Override
    public void getRequiredAuthorizationsManageOpenBankingFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_REQUIRED_AUTHORIZATIONS);
        // The wait ends before the alert; choosing retry calls the same request method, which
        // marks the key as waited for again.
        showAlertOfRetry(errorMessage, this::getRequiredAuthorizationsManageOpenBanking);
    }

    @Override
    public void getAccountInformationInfoSuccess(ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result result) {
        // Detail results take the same navigation path as list taps, where their result type
        // selects the deep-link action.
        onProductSelected(result);
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    @Override
    public void getAccountInformationInfoFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
        showAlertOfRetry(errorMessage, this::getAccountInfoDetails);
    }

    @Override
    public void getPaymentConfirmationInfoSuccess(ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result result) {
        onProductSelected(result);
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    @Override
    public void getPaymentConfirmationInfoFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
        showAlertOfRetry(errorMessage, this::getPaymentConfirmationDetails);
    }

    @Override
    public void getBalanceCheckInfoSuccess(ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result result) {
        onProductSelected(result);
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
    }

    @Override
    public void getBalanceCheckInfoFail(String errorMessage) {
        loadingManager.stopWaitingFor(SERVICE_GET_DETAILS);
        showAlertOfRetry(errorMessage, this::getBalanceCheckDetails);
    }

    /**
     * Called by the adapter with a list item and by the detail callbacks with a response result.
     * Example: a ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result maps to
     * "GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK_DEEPLINK", while an object of any type not checked
     * here leaves goToAction null and nothing happens.
     */
    @Override
    public void onProductSelected(Object o) {

        String goToAction = null;

        if (o instanceof ManageOpenBankingAuthorizationsResponse.AccountInformationInfo) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION";
        } else if (o instanceof ManageOpenBankingAuthorizationsResponse.PaymentConfirmationInfo) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION";
        } else if (o instanceof ManageOpenBankingAuthorizationsResponse.BalanceCheckInfo) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK";
        } else if (o instanceof ManageOpenBankingDeeplinkGetAccountDetailsResponse.Result) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION_DEEPLINK";
        } else if (o instanceof ManageOpenBankingDeeplinkGetBalanceDetailsResponse.Result) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK_DEEPLINK";
        } else if (o instanceof ManageOpenBankingDeeplinkGetPaymentDetailsResponse.Result) {
            goToAction = "GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION_DEEPLINK";
        }

        HashMap<String, Object> pageDataParams = new HashMap<String, Object>() {{
            put(PAGE_DATA_ITEM, o);
            // deepLinkAction is null on the list path, so the page data then holds a null entry
            // under this key.
            put(PAGE_DATA_DEEP_LINK_ACTION_OBJ, deepLinkAction);
        }};

        // Navigation also needs the target action to be available in the menu; otherwise the
        // selection has no effect.
        if (!TextUtils.isEmpty(goToAction) && checkMenuActionAvailable(goToAction)) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            MobileApplicationWorkFlow.parseGotoAction(baseActivity, goToAction, new PageData(pageDataParams));
        }
    }

    @Override
    public void getPaymentConfirmationCommissionSuccess(ManageOpenBankingDeeplinkGetPaymentCommissionsResponse response) {

    }

    @Override
    public void getPaymentConfirmationCommissionFail(String errorMessage) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Each request method marks its key before calling the presenter, and the fail callbacks reuse
     * these methods as their retry actions.
     */
    private void getRequiredAuthorizationsManageOpenBanking() {
        loadingManager.waitFor(SERVICE_GET_REQUIRED_AUTHORIZATIONS);
        this.manageOpenBankingAuthorizationsPresenter.getRequiredAuthorizationsManageOpenBanking(COMPONENT_TAG);
    }

    private void getAccountInfoDetails() {
        loadingManager.waitFor(SERVICE_GET_DETAILS);
        this.manageOpenBankingAuthorizationsPresenter.getDeeplinkAccountDetails(COMPONENT_TAG, scopeToken);
    }

    private void getPaymentConfirmationDetails() {
        loadingManager.waitFor(SERVICE_GET_DETAILS);
        this.manageOpenBankingAuthorizationsPresenter.getDeeplinkPaymentDetails(COMPONENT_TAG, scopeToken);
    }

    private void getBalanceCheckDetails() {
        loadingManager.waitFor(SERVICE_GET_DETAILS);
        this.manageOpenBankingAuthorizationsPresenter.getDeeplinkBalanceDetails(COMPONENT_TAG, scopeToken);
    }

    private void loadToolBar() {
        setToolbarVisivel(true);
        setActionBarTitle(getString(trx.getTrxName()));
        formatToolbarIcons();
        // The toolbar arrow runs the same back handling, but only while the fragment is still
        // attached to an activity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
    }

    /**
     * Each success sets a new layout manager and adapter, so a retry replaces the old list; the
     * adapter gets this fragment as its chooser.
     */
    private void initRecyclerView(ManageOpenBankingAuthorizationsResponse.Result result) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ManageOpenBankingBanksAuthorizationsAdapter manageOpenBankingBanksAuthorizationsAdapter = new ManageOpenBankingBanksAuthorizationsAdapter(result, this);
        recyclerView.setAdapter(manageOpenBankingBanksAuthorizationsAdapter);
    }

    private void showEmptyView() {
        showWarningMessage(rootView, getString(R.string.manage_open_banking_no_results));
        // The scroll view is hidden while the warning is shown, and hideEmptyView reverses both
        // steps.
        scrollView.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        hideWarningMessage(rootView);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the value of the first entity whose display text equals key, or "" if the list is
     * null or empty, the key is null or empty, or no entity matches. Example: entities ("A","x")
     * and ("A","y") with key "A" give "x".
     */
    public static String getInfoResourceLabels(List<GenericItemsTableNameResponse.GenericItemsEntity> scalarsEntityList, String key) {
        if (!CollectionUtils.isEmpty(scalarsEntityList) && !TextUtils.isEmpty(key)) {
            for (GenericItemsTableNameResponse.GenericItemsEntity scalarsEntity : scalarsEntityList) {
                if (key.equals(scalarsEntity.getDisplay())) {
                    return scalarsEntity.getValue();
                }
            }
        }
        return "";
    }
}
