/*
 * Shows the customer's current accounts as a dashboard card. The base preview calls
 * buildDashboardProduct with the customer's products. That method sets up the two footer buttons
 * and maps at most the first three products to DashboardProduct rows, which setAdapter puts into a
 * non-scrolling list. Round-up accounts get different labels and enabled states for their three
 * row buttons than ordinary accounts, and the click handlers branch the same way to navigate
 * through MobileApplicationWorkFlow and log a named user action. The view-all button's tag, set
 * while building, decides what onViewAllButton opens. On each resume, the screen y of the account
 * title's bottom edge is published through a LiveData.
 */
package com.obledor.com.bt.btprivate.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.DashboardProductsAdapter;
import com.obledor.com.bt.btprivate.ProductsEmptyInfoHelper;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.DashboardProduct;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.obledor.com.bt.widget.SharePdfBottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardCurrentAccounts extends BaseProductsPreview {

    public static final String TAG = "DashboardCurrentAccounts";

    /**
     * Creates the fragment and stores intState in its arguments under the key "intState"; this
     * class never reads that argument back.
     */
    public static DashboardCurrentAccounts newInstance(int intState) {
        DashboardCurrentAccounts fragment = new DashboardCurrentAccounts();
        Bundle args = new Bundle();
        args.putInt("intState", intState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound by DashboardCurrentAccounts_ViewBinding, which also routes its clicks to
     * onOtherBanksAccountsButton; setupGeneralSecondButton sets its visibility and label.
     */
    @BindView(R.id.other_banks_accounts_button)
    Button otherBanksAccountsButton;

    /**
     * Set in buttonThreeClicked to the subtitle of the row whose third button opened the PDF share
     * sheet.
     */
    String accountIban;
    /**
     * Key under which mapCustomerProductsToDashboardProduct stores the account number in each
     * row's extra info; every click handler reads the number back with this key.
     */
    private static final String ACCOUNT_NUMBER = "accountNumber";
    List<CustomerProduct> products;

    /**
     * Holds the screen y of the account title's bottom edge, posted from onResume and exposed
     * read-only through getIbanViewPosition.
     */
    MutableLiveData<Integer> ibanViewPosition = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setCardBgColor(R.color.toolbar_background);

        // The view from this second base call is the one returned, so the label, arrow and empty
        // card below are styled after the card background colour has been chosen.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        productLabel.setText(getResources().getString(R.string.dashboard_accounts));
        productLabel.setTextColor(getResources().getColor(R.color.full_white));

        setLabelColors(R.color.full_white, R.color.header);

        // setArrowImg gets a white and an alternate up arrow, and the white one is shown at once
        // to match the white label.
        setArrowImg(R.drawable.ic_arrow_up_white, R.drawable.other_arrow_up);
        productArrow.setImageResource(R.drawable.ic_arrow_up_white);

        loadEmptyCard();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A resumed fragment may have no view, and the lookups below would fail on null.
        if(getView() == null){
            return;
        }

        final View titleView = getView().findViewById(R.id.accountPlaceHolder).findViewById(R.id.title_tv);
        // Posting defers the measurement until after the pending layout pass, so the title has a
        // real position on screen when it is read.
        titleView.post(() -> {
            int[] location = new int[2];

            titleView.getLocationOnScreen(location);
            // location[1] is the title's top y on screen, and adding its layout height gives the
            // bottom edge: a top of 400 with a height of 60 posts 460. postValue delivers the
            // value to observers on the main thread.
            ibanViewPosition.postValue(location[1] + titleView.getLayoutParams().height);
        });
    }

    @Override
    protected int getLayoutToInflate() {
        return R.layout.fragment_dashboard_products_accounts;
    }

    @Override
    protected List<DashboardProduct> buildDashboardProduct(List<CustomerProduct> customerProducts) {

        // Both footer buttons are set up from the full product count before the list is cut to
        // three, so the view-all choice sees every account.
        setupGeneralMainButton(customerProducts.size());
        setupGeneralSecondButton();

        return generateListOfDashboardProduct(customerProducts);
    }

    private void setupGeneralSecondButton() {
        // The button is shown only when the add-other-bank menu action is available. Its label
        // follows the same other-bank-contents check that onOtherBanksAccountsButton branches on.
        otherBanksAccountsButton.setVisibility(menusValidationsHandler.isMenuActionAvailable("GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK") ?
                                               View.VISIBLE :
                                               View.GONE);
        if (MobilePersistentData.getSingleton().getSessionInfo().haveContentsFromOtherBanks()) {
            otherBanksAccountsButton.setText(getResources().getString(R.string.view_other_bank_accounts_dashboard_button));
        } else {
            otherBanksAccountsButton.setText(getResources().getString(R.string.add_account_other_bank_dashboard_button));
        }
    }

    /**
     * Main button: "view all" when more than three accounts exist, otherwise "add account".
     */
    private void setupGeneralMainButton(int size) {
        // The tag records the choice for onViewAllButton: 4 accounts give tag 1 (view all) and 3
        // give tag 0 (add). Only the add case also applies emptyButtonState to the button.
        if (3 < size) {
            viewAllButton.setText(getResources().getString(R.string.dashboard_accouts_view_all));
            viewAllButton.setTag(1);
        } else {
            viewAllButton.setText(getResources().getString(R.string.dashboard_account_add));
            viewAllButton.setTag(0);
            DashboardButtonStateHelper.setButtonsState(viewAllButton, emptyButtonState());
        }
    }

    private List<DashboardProduct> generateListOfDashboardProduct(List<CustomerProduct> customerProducts) {
        List<DashboardProduct> dashboardProductList = new ArrayList<>();

        int i = 0;
        for (CustomerProduct customerProduct : customerProducts) {
            // The pre-increment counts each product before the test, so products 1 to 3 are added
            // and the fourth ends the loop. Five accounts give three rows; an empty input gives an
            // empty list.
            if (++i > 3) {
                break;
            }

            dashboardProductList.add(mapCustomerProductsToDashboardProduct(customerProduct));
        }

        return dashboardProductList;
    }

    private DashboardProduct mapCustomerProductsToDashboardProduct(CustomerProduct customerProduct) {
        String alias = customerProduct.getName();
        // The IBAN is read from the extended properties by that name and becomes the row's second
        // constructor argument. The account number travels separately in extraInfo.
        String iban = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(),
                                                                               "IBAN");
        String amount = customerProduct.getAvaibleBalance();
        String currency = customerProduct.getCurrency();
        // The row logo is chosen from the account currency.
        int logo = MobileCurrencyUtils.getLogoByCurrency(currency);

        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put(ACCOUNT_NUMBER, customerProduct.getNumber());

        return new DashboardProduct(alias,
                                    iban,
                                    null,
                                    amount,
                                    currency,
                                    logo,
                                    getFirstButtonResource(customerProduct),
                                    getSecondButtonResource(customerProduct),
                                    getThirdButtonResource(customerProduct),
                                    fistButtonState(customerProduct),
                                    secondButtonState(customerProduct),
                                    thirdButtonState(customerProduct),
                                    extraInfo,
                                    customerProduct);
    }

    /**
     * Each label getter and each state method uses the same round-up test, so a button's label and
     * its state always describe the same action.
     */
    private String getFirstButtonResource(CustomerProduct customerProduct) {
        return AccountsHelper.isRoundUpAccount(customerProduct)
               ? getResources().getString(R.string.dashboard_account_round_up_modify)
               : getResources().getString(R.string.dashboard_account_payment_transfer);
    }

    private String getSecondButtonResource(CustomerProduct customerProduct) {
        return AccountsHelper.isRoundUpAccount(customerProduct)
               ? getResources().getString(R.string.dashboard_account_round_up_close)
               : getResources().getString(R.string.dashboard_accounts_transactions);
    }

    private String getThirdButtonResource(CustomerProduct customerProduct) {
        return AccountsHelper.isRoundUpAccount(customerProduct)
               ? getResources().getString(R.string.dashboard_account_round_up_historic)
               : getResources().getString(R.string.dashboard_account_more);
    }

    /**
     * Returns 1 when the first button's action is unavailable, otherwise 0. For round-up accounts
     * only the modify menu action is checked. Other accounts need both the per-account permission
     * for the payments transaction id and the payments menu action; failing either gives 1.
     */
    private int fistButtonState(CustomerProduct customerProduct) {
        if (AccountsHelper.isRoundUpAccount(customerProduct)) {
            return !this.menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_MODIFY") ?
                   1 : 0;
        }

        return !MobilePersistentData.getSingleton()
                .isAccountAllowedExecuteTransaction(customerProduct.getNumber(),
                                                    Integer.valueOf(TransactionsConstants.TransactionsValues.PAYMENTS.getTrxId())) ||
                !this.menusValidationsHandler.isMenuActionAvailable(MobileApplicationWorkFlow.getGoToPaymentsTag()) ?
               1 : 0;
    }

    /**
     * Ordinary accounts always get 0 here. Round-up accounts get 1 when the close menu action is
     * unavailable.
     */
    private int secondButtonState(CustomerProduct customerProduct) {
        return AccountsHelper.isRoundUpAccount(customerProduct)
               ? (!this.menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_CLOSE") ?
                  1 : 0)
               : 0;
    }

    /**
     * Same rule as secondButtonState, checked against the round-up transactions menu action
     * instead.
     */
    private int thirdButtonState(CustomerProduct customerProduct) {
        return AccountsHelper.isRoundUpAccount(customerProduct)
               ? (!this.menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_TRANSACTIONS") ?
                  1 : 0)
               : 0;
    }

    /**
     * Opens the account details page in its transactions container, with the dashboard as back
     * target, and selects the accounts tab. accountNumber stays null when the row's extra info
     * lacks the key, and PageData receives that null.
     */
    private void gotoAccountTransactions(DashboardProduct dashboardProduct) {
        String accountNumber = null;
        if (dashboardProduct.getExtraInformation() != null && dashboardProduct.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
            accountNumber = (String) dashboardProduct.getExtraInformation().get(ACCOUNT_NUMBER);
        }

        HashMap<String, Object> otherInfo = new HashMap<>();
        otherInfo.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
        otherInfo.put("NAVIGATION_BACK", "dashboardPage");

        PageData data = new PageData(null, accountNumber, null, otherInfo);

        // The activity is cast to BaseActivity, so the fragment must be attached to one.
        MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                                                  "currentAccountDetailsPage",
                                                  data);

        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
    }

    @Override
    protected void buttonOneClicked(DashboardProduct dashboardProduct) {

        String accountNumber = null;
        if (dashboardProduct.getExtraInformation() != null && dashboardProduct.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
            accountNumber = (String) dashboardProduct.getExtraInformation().get(ACCOUNT_NUMBER);
        }

        PageData data = new PageData(null, accountNumber, null, null);

        // Round-up rows open the modify flow with the dashboard as back target and select the
        // accounts tab. Other rows open payments with no extra data and select the payments tab.
        // Both paths log the same tracking action.
        if (AccountsHelper.isRoundUpAccount(dashboardProduct.getCustomerProduct())) {
            HashMap<String, Object> otherData = new HashMap<>();
            otherData.put("NAVIGATION_BACK", "dashboardPage");

            data.setOtherData(otherData);
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "GOTO_ROUND_UP_ACCOUNT_MODIFY", data);
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        } else {
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                                                      MobileApplicationWorkFlow.getGoToPaymentsTag(),
                                                      data);
            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_payments);
        }

        DynatraceUtils.modifyUserAction("DBoard_AccntsList_NewPayment");
    }

    @Override
    protected void buttonTwoClicked(DashboardProduct dashboardProduct) {
        // Round-up rows open the close flow without changing the bottom navigation selection.
        // Other rows open transactions through gotoAccountTransactions.
        if (AccountsHelper.isRoundUpAccount(dashboardProduct.getCustomerProduct())) {

            String accountNumber = null;
            if (dashboardProduct.getExtraInformation() != null && dashboardProduct.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
                accountNumber = (String) dashboardProduct.getExtraInformation().get(ACCOUNT_NUMBER);
            }

            HashMap<String, Object> otherData = new HashMap<>();
            otherData.put("NAVIGATION_BACK", "dashboardPage");

            PageData data = new PageData(null, accountNumber, null, otherData);
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "GOTO_ROUND_UP_ACCOUNT_CLOSE", data);
        } else {
            gotoAccountTransactions(dashboardProduct);
        }

        DynatraceUtils.modifyUserAction("DBoard_AccntsList_Transactions");
    }

    @Override
    protected void buttonThreeClicked(DashboardProduct dashboardProduct) {
        String accountNumber = null;
        if (dashboardProduct.getExtraInformation() != null && dashboardProduct.getExtraInformation().containsKey(ACCOUNT_NUMBER)) {
            accountNumber = (String) dashboardProduct.getExtraInformation().get(ACCOUNT_NUMBER);
        }

        // Round-up rows show transactions from this button. Other rows open the PDF share sheet,
        // built from the row's customer product, subtitle, account number and currency and shown
        // with the child fragment manager.
        if (AccountsHelper.isRoundUpAccount(dashboardProduct.getCustomerProduct())) {
            gotoAccountTransactions(dashboardProduct);
        } else {
            accountIban = dashboardProduct.getSubTitle();

            SharePdfBottomSheetDialog fragment = SharePdfBottomSheetDialog.newInstance(dashboardProduct.getCustomerProduct(),
                                                                                       accountIban,
                                                                                       accountNumber,
                                                                                       dashboardProduct.getProductCurrency(),
                                                                                       true,
                                                                                       false);
            fragment.show(getChildFragmentManager(), "SharePdfBottomSheetDialog");
        }

        DynatraceUtils.modifyUserAction("DBoard_AccntsList_More");
    }

    @Override
    protected int emptyButtonState() {

        // Returns 0 when openAccountPage is available, otherwise 2. setupGeneralMainButton also
        // applies this value to the main button when there are three or fewer accounts.
        return (this.menusValidationsHandler.isMenuActionAvailable("openAccountPage")) ? 0
                                                                                      : 2;
    }

    @Override
    protected void emptyButtonClick(View v) {
        // Navigation goes through the application's top activity rather than this fragment's
        // activity; the accounts tab is then selected.
        MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "openAccountPage",
                                                  null);

        MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);

        DynatraceUtils.modifyUserAction("DBoard_AccntsList_Empty_MyAccnts");
    }

    @Override
    protected ResponseContent.ResponseContentResult getEmptyContent() {
        return ProductsEmptyInfoHelper.getAccountEmptyContent();
    }

    @Override
    public void onViewAllButton() {
        // The int cast unboxes the Integer stored by setupGeneralMainButton, so
        // buildDashboardProduct must have run before this. Any tag value other than 0 or 1 does
        // nothing.
        switch ((int) viewAllButton.getTag()) {
            case 1:
                MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "accountsListPage", null);

                DynatraceUtils.modifyUserAction("DBoard_AccntsList_Btn_MyAccnts");
                break;
            case 0:
                MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "openAccountPage", null);

                MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);

                DynatraceUtils.modifyUserAction("DBoard_AccntsList_Btn_NewAccnt");
                break;
        }
    }

    @OnClick(R.id.other_banks_accounts_button)
    public void onOtherBanksAccountsButton() {
        if (MobilePersistentData.getSingleton().getSessionInfo().haveContentsFromOtherBanks()) {
            // The double-brace initializer builds an anonymous HashMap subclass that holds the
            // single SCROLL_TO entry passed to the accounts list page.
            PageData data = new PageData(new HashMap<String, Object>() {{
                put("SCROLL_TO", 666);
            }});
            // With other-bank contents the accounts list opens with that data. Otherwise the
            // add-other-bank flow opens and the accounts tab is selected.
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()), "accountsListPage", data);
        } else {
            MobileApplicationWorkFlow.parseGotoAction(((BaseActivity) getActivity()),
                                                      "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK",
                                                      null);

            MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect(getActivity(), R.id.action_accounts);
        }

        DynatraceUtils.modifyUserAction("DBoard_AccntsList_Btn_AddAccntsOthrBank");
    }

    @Override
    protected void setAdapter(List<DashboardProduct> dashboardProductList) {
        // Auto-measure and disabled nested scrolling let the list take its full height inside the
        // card and scroll with its parent. setHasFixedSize tells RecyclerView that adapter changes
        // do not resize the list.
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.getLayoutManager().setAutoMeasureEnabled(true);
        productList.setHasFixedSize(true);
        // The adapter gets the row list and this fragment.
        adapter = new DashboardProductsAdapter(dashboardProductList, this);
        productList.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(productList, false);
    }

    /**
     * Returned as LiveData, so callers can observe the position but cannot post to it.
     */
    public LiveData<Integer> getIbanViewPosition(){
        return ibanViewPosition;
    }
}
