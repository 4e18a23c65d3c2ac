/*
 * Shows one customer product at a time. A product chooser child fragment sits in the chooser
 * frame, and a details-and-transactions container child fragment fills the details frame below it.
 * Above the container is a row of action buttons chosen by product type, plus a floating button
 * for copying the IBAN. onCreate, or onViewStateRestored after a restore, runs initView, which
 * reads the navigation PageData and installs the chooser. Each selection arrives through
 * onProductSelected, which swaps the container when the product really changed and rebuilds the
 * buttons and their click handlers; backAction and the product type decide where back navigation
 * leads.
 */
package com.obledor.com.bt.btprivate.accounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.FabMenuDialog;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerConfigList;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.roundup.RoundUpCloseAccountFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpModifyAccountFragment;
import com.obledor.com.bt.btprivate.statements.StatementsListFragment;
import com.obledor.com.bt.components.buttongroup.ButtonGroup;
import com.obledor.com.bt.components.buttongroup.base.ButtonGrouped;
import com.obledor.com.bt.components.chooser.ProductChooserConfig;
import com.obledor.com.bt.components.chooser.ProductChooserFragment;
import com.obledor.com.bt.constants.CardsConstants;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.interfaces.ContainerPositionInterface;
import com.obledor.com.bt.interfaces.ProductChooserInterface;
import com.obledor.com.bt.interfaces.ProductDetailsAndTransactionsLoadingInterface;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.CardUtils;
import com.obledor.com.bt.utils.IntentUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The four interfaces are the callback channels: the chooser reports selections, the container
 * reports the active tab, and BaseView plus the loading interface control the loading overlay
 * shown from onCreateView.
 */
public class ProductsDetailsAndTransactionsFragment extends BaseFragment implements ProductChooserInterface, ContainerPositionInterface, BaseView, ProductDetailsAndTransactionsLoadingInterface {
    private static final String TAG = ProductsDetailsAndTransactionsFragment.class.getSimpleName();
    /**
     * Public keys read from the PageData otherData map and reused as keys in the saved-instance
     * bundle; CONTAINER_TYPE and ACCOUNT_TYPE_LIST are expected from whoever opens this page.
     */
    public static final String ACCOUNTS_TRANSACTIONS = "ACCOUNTS_TRANSACTIONS";
    public static final String ACCOUNTS_DETAILS = "ACCOUNTS_DETAILS";
    public static final String ACCOUNT_TYPE_LIST = "ACCOUNT_TYPE_LIST";
    public static final String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    public static final String CONTAINER_TYPE = "CONTAINER_TYPE";
    public static final String ACCOUNT_ENABLING = "ACCOUNT_ENABLING";
    /**
     * Button values: each ButtonGrouped carries one of these, and the group event lambdas switch
     * on it to decide which page opens.
     */
    private static final String CARD_BT_ALERT = "cardBtAlert";
    private static final String CARD_SMS_ALERT = "cardSmsAlert";
    private static final String CARD_STAR_POINTS = "cardStarPoints";
    private static final String CARD_PIN = "cardPin";
    private static final String CARD_STATUS = "cardStatus";
    private static final String DAILY = "dailyStatements";
    private static final String MONTHLY = "monthlyStatements";
    private static final String DEPOSITS_WITHDRAW_SAVINGS = "depositsWithdrawSavings";
    private static final String ROUND_UP_MODIFY = "ROUND_UP_MODIFY";
    private static final String ROUND_UP_CLOSE = "ROUND_UP_CLOSE";
    private static final String CARD_LIMIT = "cardLimit";
    private static final String LOAN_REIMBURSEMENT = "loanReimbursement";
    private static final String CARD_CARDLESS = "cardCardless";
    private static final String LOAN_CALCULATOR = "loanCalculator";
    private static final String LOAN_PAYMENT_PLANE = "loanPaymentPlane";
    public static final String BACK_ACTION = "BACK_ACTION";

    private ButtonGroup group;
    private ArrayList<ButtonGrouped> buttonsList;
    /**
     * Held as Object and cast to CustomerProduct on every use; it stays null until the first
     * onProductSelected, so code reading it before then must cope with null.
     */
    private Object product;
    /**
     * Replaced in initView by the CONTAINER_TYPE value from otherData whenever otherData exists,
     * and combined with selectedTabIndex each time a new container is made.
     */
    private String containerType = ACCOUNTS_DETAILS;
    /**
     * Goto action name for back navigation; empty means go to the list page for the product type.
     * It is also forwarded as BACK_ACTION_PREVIOUS_FRAGMENT to statement and round-up pages.
     */
    private String backAction = "";
    /**
     * Product type codes that filter the chooser; the first entry picks the chooser title, and an
     * empty list is treated as type 18.
     */
    ArrayList<Integer> productTypes = new ArrayList<>();
    private String accountNumber;
    Unbinder unbinder;
    /**
     * Minus one until the container first calls tabSelected; kept so a container rebuilt for a
     * newly selected product opens on the same tab.
     */
    private int selectedTabIndex = -1;
    /**
     * The current container; replaced by updateContent on each real product change and read on
     * every scroll by the listener set in buttonGroupEvents.
     */
    private ProductsDetailsAndTransactionsContainerFragment productsDetailsAndTransactionsContainerFragment;
    private SuperRelativeLayout rootView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    private String iban;
    /**
     * True only for a round-up account entered from the round-up entry action; it hides the
     * floating button and swaps statement buttons for modify and close.
     */
    private boolean isRoundUpAccount = false;
    private ProductChooserFragment productChooserFragment;
    /**
     * Minus one means the page data gave no ACCOUNT_ENABLING value, and the chooser config is then
     * left alone.
     */
    private int accountEnabling = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //retain this fragment instance across configuration changes
        setRetainInstance(true);
        // Cleared here; the real title is set by tabSelected once the container reports a tab.
        setActionBarTitle("");
        // On a restore the saved fields must be put back first, so initView is deferred to
        // onViewStateRestored instead of running here with defaults.
        if (savedInstanceState == null) {
            initView();
        }
    }

    /**
     * Reads the navigation data and builds the product chooser.
     */
    private void initView() {
        PageData pageData = getPageData();
        if (pageData != null) {
            // accountNumber starts as the selected product number from navigation and is later
            // replaced by the display number of whatever the chooser selects.
            accountNumber = pageData.getSelectedProductNumber();

            HashMap<String, Object> otherData = pageData.getOtherData();
            if (otherData != null) {
                // Both casts rely on the caller having stored a String and an ArrayList<Integer>
                // under these keys; a missing key leaves null in the field.
                containerType = (String) otherData.get(CONTAINER_TYPE);
                productTypes = (ArrayList<Integer>) otherData.get(ACCOUNT_TYPE_LIST);
                // The back keys are removed from the shared page data once read. A later initView
                // after a restore then keeps the backAction restored from the bundle. The round-up
                // handlers, which copy all page data with putAll, also no longer overwrite the
                // backAction they put just before. When both keys are present,
                // BACK_ACTION_PREVIOUS_FRAGMENT wins because it is read second.
                if (getPageData().getOtherData().containsKey("NAVIGATION_BACK")) {
                    backAction = (String) getPageData().getOtherData().get("NAVIGATION_BACK");
                    getPageData().getOtherData().remove("NAVIGATION_BACK");
                }
                if (getPageData().getOtherData().containsKey("BACK_ACTION_PREVIOUS_FRAGMENT")) {
                    backAction = (String) pageData.getOtherData().get("BACK_ACTION_PREVIOUS_FRAGMENT");
                    getPageData().getOtherData().remove("BACK_ACTION_PREVIOUS_FRAGMENT");
                }
                // Unboxed from the stored Integer; the field changes only when the key is present.
                if (getPageData().containsInOtherData(ACCOUNT_ENABLING)) {
                    accountEnabling = (int) getPageData().getOtherData().get(ACCOUNT_ENABLING);
                }
            }
        }

        //Build the product chooser
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // isRoundUpAccount is still false here, so types 18, 1 and 17 get the plain title, and
        // onProductSelected sets the title again once the flag is known. The selected product id
        // is passed only when the navigation data holds a selected product object, otherwise null.
        ProductChooserConfig config = new ProductChooserConfig()
                .setProductTypes(productTypes)
                .setProductNumberSelected(accountNumber, getPageData() != null && pageData.getSelectedProduct() != null ? pageData.getSelectedProduct().getId() : null)
                .setTitle(getNameChooserIdByType((productTypes.isEmpty() ? 18 : productTypes.get(0))));
        productChooserFragment = ProductChooserFragment.newInstance(config);
        if (accountEnabling > -1) {
            config.setAccountEnablingForTransaction(accountEnabling);
        }

        // replace rather than add, so running initView again after a restore swaps the chooser
        // instead of stacking a second one.
        fragmentTransaction.replace(R.id.chooser_frame, productChooserFragment).commit();
        ((BaseActivity) getActivity()).setupNavigationBack(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These four values are what initView needs to rebuild the chooser; product, iban and the
        // tab index are not kept and are set again only through onProductSelected and tabSelected.
        outState.putIntegerArrayList("productTypes", productTypes);
        outState.putString(ACCOUNT_NUMBER, accountNumber);
        outState.putString(BACK_ACTION, backAction);
        outState.putString(CONTAINER_TYPE, containerType);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored values can still be replaced inside initView, since it reads the page data
            // again. containerType, productTypes and accountNumber come from the page data when it
            // has them, while backAction survives because its keys were removed on the first pass.
            productTypes = savedInstanceState.getIntegerArrayList("productTypes");
            accountNumber = savedInstanceState.getString(ACCOUNT_NUMBER);
            backAction = savedInstanceState.getString(BACK_ACTION);
            containerType = savedInstanceState.getString(CONTAINER_TYPE);

            initView();
        }
    }

    /**
     * Maps a product type code to the chooser heading: 18 to accounts, 1 and 17 to savings, 2 and
     * 3 to cards, 12 to loans, and any other code to an empty string. For 18, 1 and 17 a round-up
     * account gets the round-up label instead; for example type 17 with isRoundUpAccount true
     * returns the round-up label, not the savings one.
     */
    public String getNameChooserIdByType(int productTypes) {
        switch (productTypes) {
            case 18:
                return isRoundUpAccount ? getResources().getString(R.string.round_up_details_chooser_label) : getResources().getString(R.string.product_chooser_my_accounts);

            case 1:
            case 17:
                return isRoundUpAccount ? getResources().getString(R.string.round_up_details_chooser_label) : getResources().getString(R.string.product_chooser_my_savings);

            case 2:
            case 3:
                return getResources().getString(R.string.product_chooser_my_cards);
            case 12:
                return getResources().getString(R.string.product_chooser_my_loans);
            default:
                return "";

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loading overlay goes up before any data exists and stays until
        // hideLoadingProductDetailsAndTransactionsFragment is called.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_products_parent, container, false);
        showLoading();
        // Binds floatingActionButton and its click handler; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Rebuilds the action buttons and their click handler for the given product type on every
     * selection. The list is made fresh per call, and each handler reads the product field when
     * clicked, not when built.
     */
    private void buttonGroupEvents(Integer type) {

        group = rootView.findViewById(R.id.button_group);

        switch (type) {
            case 1:
            case 17:
                buttonsList = new ArrayList<>();
                if (isRoundUpAccount) {
                    floatingActionButton.hide();
                } else {
                    floatingActionButton.show();
                }
                // Boolean.parseBoolean yields true only for "true" in any letter case, so a
                // missing or other value hides the withdraw button; the flag and the per-account
                // transaction permission are both required.
                String liquidableProp = AccountsHelper.getValuefromExtendedPropertiesDefaultName(((CustomerProduct) product).getExtendedProperties(), "LIQUIDABLE_DEPOSIT");
                if (MobilePersistentData.getSingleton().isAccountAllowedExecuteTransaction(((CustomerProduct) product).getNumber(), TransactionsConstants.TransactionsValues.WITHDRAW_SAVINGS_TRANSACTION.getTrxId()) && Boolean.parseBoolean(liquidableProp)) {
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.menu_productsAndServices_Deposits_WithdrawSavings), DEPOSITS_WITHDRAW_SAVINGS,
                                    TransactionsConstants.TransactionsValues.WITHDRAW_SAVINGS_TRANSACTION.getTrxId()));
                }

                // Round-up accounts show modify and close, each only when its menu action is
                // available, and no statements; other savings show monthly statements. If neither
                // round-up action is available the group gets an empty list.
                if (isRoundUpAccount) {
                    MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

                    if (menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_MODIFY")) {
                        buttonsList
                                .add(new ButtonGrouped(getResources().getString(R.string.round_up_details_button_modify), ROUND_UP_MODIFY));
                    }
                    if (menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_CLOSE")) {
                        buttonsList
                                .add(new ButtonGrouped(getResources().getString(R.string.round_up_details_button_close), ROUND_UP_CLOSE));
                    }
                } else {
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.my_account_monthly_statements), MONTHLY));
                }
                group.setButtonsList(buttonsList);
                group.setGroupEventInterface(buttonValue -> {
                    // Every savings action starts from NAVIGATION_BACK depositsDetailsPage.
                    // Statements replace the whole map, while round-up pages add backAction and
                    // then all current page data on top.
                    HashMap<String, Object> otherData = new HashMap<>();
                    otherData.put("NAVIGATION_BACK", "depositsDetailsPage");
                    BaseFragment pageFragment;
                    PageData data = new PageData(null, ((CustomerProduct) product).getNumber(),
                            (CustomerProduct) product, otherData);

                    switch (buttonValue) {
                        case DEPOSITS_WITHDRAW_SAVINGS:
                            // Withdraw goes through the named goto action, while the other buttons
                            // switch directly to a new fragment instance.
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "withdrawSavingsPage", data);

                            break;
                        case MONTHLY:
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("frequency", "M");
                            map.put("NAVIGATION_BACK", "depositsDetailsPage");
                            map.put("BACK_ACTION_PREVIOUS_FRAGMENT", backAction);
                            data.setOtherData(map);
                            pageFragment = StatementsListFragment.newInstance();
                            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), pageFragment, data);
                            break;
                        case ROUND_UP_MODIFY:
                            otherData.put("BACK_ACTION_PREVIOUS_FRAGMENT", backAction);
                            otherData.putAll(getPageData().getOtherData());
                            pageFragment = RoundUpModifyAccountFragment.newInstance();
                            data.setOtherData(otherData);
                            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), pageFragment, data);
                            break;

                        case ROUND_UP_CLOSE:
                            otherData.put("BACK_ACTION_PREVIOUS_FRAGMENT", backAction);
                            otherData.putAll(getPageData().getOtherData());
                            pageFragment = RoundUpCloseAccountFragment.newInstance();
                            data.setOtherData(otherData);
                            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), pageFragment, data);
                            break;
                        default:
                            break;
                    }

                });

                break;
            case 3:
            case 2:
                buttonsList = new ArrayList<>();
                // Integer.parseInt throws NumberFormatException for a non-numeric BTCardStatus.
                // Example: an active card of type 2 with isSticker false, for a customer who is
                // neither Italian nor corporate, gets cardless withdrawal, limit, status, PIN, SMS
                // alert and star points, six buttons in that order. An inactive type 3 card with
                // isSticker true gets only status and PIN.
                boolean isStatusActive = Integer.parseInt(getValuefromExtendedPropertiesDefaultName(((CustomerProduct) product).getExtendedProperties(), "BTCardStatus")) == CardsConstants.CARD_STATUS_ACTIVE;

                boolean isSticker = CardUtils.isLunchTicketOrSticker(getValuefromExtendedPropertiesDefaultName(((CustomerProduct) product).getExtendedProperties(), "CARD_PRODUCT_ID"));
                // Cardless withdrawal and limit change are offered only for an active card, and
                // cardless withdrawal also needs isSticker false.
                if (isStatusActive) {
                    if (!isSticker)
                        buttonsList.add(new ButtonGrouped(getResources().getString(R.string.cardless_withdrawal_title), CARD_CARDLESS, TransactionsConstants.TransactionsValues.CARDLESS_WITHDRAWAL_TRANSACTION.getTrxId()));
                    buttonsList.add(new ButtonGrouped(getResources().getString(R.string.menu_FinanceAdministration_Cards_ChangeCardLimit), CARD_LIMIT, TransactionsConstants.TransactionsValues.CHANGE_CARD_LIMIT_BUTTON.getTrxId()));
                }
                // Status and PIN buttons are added for every card regardless of its status.
                buttonsList.add(new ButtonGrouped(getResources().getString(R.string.card_change_status_title), CARD_STATUS, TransactionsConstants.TransactionsValues.CHANGE_CARD_STATUS_TRANSACTIONS.getTrxId()));
                buttonsList.add(new ButtonGrouped(getResources().getString(R.string.card_change_pin_title), CARD_PIN, TransactionsConstants.TransactionsValues.CHANGE_CARD_PIN.getTrxId()));

                // Italian customers get no star points or SMS alert buttons
                if (!MobilePersistentData.getSingleton().isItalian()) {
                    if (isStatusActive && !isSticker)
                        buttonsList.add(new ButtonGrouped(getResources().getString(R.string.card_sms_alert_title), CARD_SMS_ALERT, TransactionsConstants.TransactionsValues.CARD_SMS_ALERT_TRANSACTION.getTrxId()));

                    // The comparison with 3 keeps star points off type 3 cards.
                    if (3 != type && !isSticker)
                        buttonsList.add(new ButtonGrouped(getResources().getString(R.string.card_star_points_transfer_title), CARD_STAR_POINTS, TransactionsConstants.TransactionsValues.STAR_POINT_TRANSACTION.getTrxId()));
                }
                // Corporate customers also get the BT alert button, which reuses the SMS alert
                // transaction id.
                if (MobilePersistentData.getSingleton().isCorporate()) {
                    buttonsList.add(new ButtonGrouped(getResources().getString(R.string.card_sms_alert_bt_alert), CARD_BT_ALERT, TransactionsConstants.TransactionsValues.CARD_SMS_ALERT_TRANSACTION.getTrxId()));
                }


                group.setButtonsList(buttonsList);
                group.setGroupEventInterface(buttonValue -> {
                    // Every card action except BT alert opens a named goto action with
                    // NAVIGATION_BACK cardDetailsPage in its page data.
                    HashMap<String, Object> otherData = new HashMap<>();
                    otherData.put("NAVIGATION_BACK", "cardDetailsPage");
                    PageData pageData = new PageData(null, ((CustomerProduct) product).getNumber(),
                            (CustomerProduct) product, otherData);
                    switch (buttonValue) {
                        case CARD_SMS_ALERT:

                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "alertSmsPage", pageData);
                            break;
                        case CARD_STAR_POINTS:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "gotoStarPointsTransfer", pageData);
                            break;
                        case CARD_PIN:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardChangePinPage", pageData);
                            break;
                        case CARD_STATUS:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "cardChangeStatusPage", pageData);
                            break;
                        case CARD_LIMIT:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "creditCardChangeCreditLimitPage", pageData);
                            break;
                        case CARD_CARDLESS:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "gotocardlesswithdrawal", pageData);
                            break;
                        case CARD_BT_ALERT:
                            // BT alert leaves the in-app flow: it opens the secondary URL of the
                            // terms and conditions for the SMS alert transaction.
                            IntentUtils.openUrl(
                                    getContext(),
                                    MobilePersistentData
                                            .getSingleton()
                                            .getTermsAndConditionsByTransactionId(TransactionsConstants.TransactionsValues.CARD_SMS_ALERT_TRANSACTION.getTrxId())
                                            .getSecondaryurl());
                            break;
                        default:
                            break;
                    }
                });

                break;
            case 12:
                buttonsList = new ArrayList<>();
                // Payment plan and reimbursement each need the account to allow that transaction,
                // while the calculator and monthly statements are always shown. Example: an
                // account allowing only repayment shows calculator, reimbursement and monthly, in
                // that order.
                if (MobilePersistentData.getSingleton().isAccountAllowedExecuteTransaction(((CustomerProduct) product).getNumber(), TransactionsConstants.TransactionsValues.LOAN_PAYMENT_PLAN.getTrxId())) {
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.menu_loan_payment_plane), LOAN_PAYMENT_PLANE, TransactionsConstants.TransactionsValues.LOAN_PAYMENT_PLAN.getTrxId()));
                }
                buttonsList
                        .add(new ButtonGrouped(getResources().getString(R.string.menu_productsAndServices_Loans_LoansCalculation), LOAN_CALCULATOR));
                if (MobilePersistentData.getSingleton().isAccountAllowedExecuteTransaction(((CustomerProduct) product).getNumber(), TransactionsConstants.TransactionsValues.LOAN_REPAYMENT.getTrxId())) {
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.menu_reimbursement), LOAN_REIMBURSEMENT, TransactionsConstants.TransactionsValues.LOAN_REPAYMENT.getTrxId()));
                }
                buttonsList
                        .add(new ButtonGrouped(getResources().getString(R.string.my_account_monthly_statements), MONTHLY));
                group.setButtonsList(buttonsList);

                group.setGroupEventInterface(buttonValue -> {
                    PageData pageData = new PageData(null, ((CustomerProduct) product).getNumber(),
                            (CustomerProduct) product, new HashMap<>());
                    switch (buttonValue) {

                        case LOAN_PAYMENT_PLANE:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "paimentPlanePage", pageData);

                            break;
                        case LOAN_REIMBURSEMENT:
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "reimbursementPage", pageData);
                            break;
                        case LOAN_CALCULATOR:
                            HashMap<String, Object> map = new HashMap<>();
                            if (!pageData.getOtherData().isEmpty()) {
                                map.putAll(pageData.getOtherData());
                            }
                            // The calculator returns to the loan details page through this
                            // NAVIGATION_BACK entry.
                            map.put("NAVIGATION_BACK", "loanAccountDetailsPage");
                            pageData.setOtherData(map);
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "loanSimulationPage", pageData);
                            break;
                        case MONTHLY:
                            // map is declared in the LOAN_CALCULATOR case; all cases of a switch
                            // share one scope, so this case assigns it anew before use.
                            map = new HashMap<>();
                            map.put("frequency", "M");
                            map.put("NAVIGATION_BACK", "loanAccountDetailsPage");
                            map.put("BACK_ACTION_PREVIOUS_FRAGMENT", backAction);
                            pageData.setOtherData(map);
                            BaseFragment pageFragment = StatementsListFragment.newInstance();
                            MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), pageFragment, pageData);
                            break;
                        default:
                            break;
                    }
                });

                break;
            case 18:
                // Same floating button rule as savings: hidden only for round-up accounts.
                if (isRoundUpAccount) {
                    floatingActionButton.hide();
                } else {
                    floatingActionButton.show();
                }
                buttonsList = new ArrayList<>();

                if (isRoundUpAccount) {
                    MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

                    if (menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_MODIFY")) {
                        buttonsList
                                .add(new ButtonGrouped(getResources().getString(R.string.round_up_details_button_modify), ROUND_UP_MODIFY));
                    }
                    if (menusValidationsHandler.isMenuActionAvailable("GOTO_ROUND_UP_ACCOUNT_CLOSE")) {
                        buttonsList
                                .add(new ButtonGrouped(getResources().getString(R.string.round_up_details_button_close), ROUND_UP_CLOSE));
                    }
                } else {
                    // Ordinary current accounts get daily and monthly statements; round-up ones
                    // get only modify and close when available.
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.my_account_daily_statements), DAILY));
                    buttonsList
                            .add(new ButtonGrouped(getResources().getString(R.string.my_account_monthly_statements), MONTHLY));
                }
                group.setButtonsList(buttonsList);
                group.setGroupEventInterface(buttonValue -> {
                    // otherData starts null here and is set once the switch has chosen the
                    // fragment, before switching.
                    PageData pageData = new PageData(null, ((CustomerProduct) product).getNumber(),
                            (CustomerProduct) product, null);
                    HashMap<String, Object> otherData = new HashMap<>();
                    BaseFragment pageFragment;

                    // Each case picks the fragment and seeds otherData; an unknown value falls
                    // back to statements with no frequency.
                    switch (buttonValue) {
                        case DAILY:
                            otherData.put("frequency", "D");
                            pageFragment = StatementsListFragment.newInstance();
                            break;
                        case MONTHLY:
                            otherData.put("frequency", "M");
                            pageFragment = StatementsListFragment.newInstance();
                            break;

                        case ROUND_UP_MODIFY:
                            otherData.putAll(getPageData().getOtherData());
                            pageFragment = RoundUpModifyAccountFragment.newInstance();
                            break;

                        case ROUND_UP_CLOSE:
                            otherData.putAll(getPageData().getOtherData());
                            otherData.put("NAVIGATION_BACK", "currentAccountDetailsPage");
                            pageFragment = RoundUpCloseAccountFragment.newInstance();
                            break;
                        default:
                            pageFragment = StatementsListFragment.newInstance();
                            break;
                    }
                    // Applied after the switch for every button, so these two entries override any
                    // copied from the page data; for ROUND_UP_CLOSE the earlier NAVIGATION_BACK is
                    // rewritten with the same value.
                    otherData.put("NAVIGATION_BACK", "currentAccountDetailsPage");
                    otherData.put("BACK_ACTION_PREVIOUS_FRAGMENT", backAction);
                    pageData.setOtherData(otherData);
                    MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), pageFragment, pageData);
                });
                break;
            default:
                // Other product types get no buttons; buttonsList keeps whatever the previous
                // product built.
                group.setButtonsList(null);
        }
        NestedScrollView scrollView = rootView.findViewById(R.id.generic_products_nested_scroll);

        // Attached only once a container exists, which onProductSelected ensures by calling
        // updateContent before this method on the first selection. The lambda reads the field on
        // each scroll, so events go to whichever container is current.
        if (productsDetailsAndTransactionsContainerFragment != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                productsDetailsAndTransactionsContainerFragment.onScrollChange(v, scrollY, oldScrollY);
            });
        }
    }

    /**
     * Relabels the first SMS alert button and redraws the group. When no SMS alert button exists,
     * as for Italian customers or inactive cards, nothing changes.
     */
    private void changeTxtButton(String txt, String buttonValue) {

        for (int i = 0; i < buttonsList.size(); i++) {
            if (buttonsList.get(i).getValue().equals(CARD_SMS_ALERT)) {
                buttonsList.get(i).setDisplayText(txt);
                group.buildButtons();
                break;
            }
        }
    }

    /**
     * Status 2 gets the activate label and every other value the deactivate label.
     */
    private String getTextCardStatus(int cardStatus) {
        if (cardStatus == 2)
            return getResources().getString(R.string.card_sms_alert_activate_sms_alert);
        else {
            return getResources().getString(R.string.card_sms_alert_deactivate_sms_alert);
        }
    }

    @Override
    public void onProductSelected(Object product) {
        CustomerProduct currentProduct = (CustomerProduct) this.product;
        CustomerProduct newProduct = (CustomerProduct) product;
        // Both conditions are needed: a round-up product reached by any other route is shown as an
        // ordinary account.
        this.isRoundUpAccount = AccountsHelper.isRoundUpAccount(newProduct) && "GOTO_ROUND_UP_ACCOUNT_ENTRY".equals(getNavigationFrom());

        iban = getValuefromExtendedPropertiesDefaultName((newProduct).getExtendedProperties(), "IBAN");
        // Uses the display number here, unlike the selected product number taken in initView.
        accountNumber = newProduct.getDisplayNumber();
        // The first selection always loads content; currentProduct is then null, so the second
        // check is skipped and the container is not replaced twice.
        if (this.product == null) {
            this.product = product;
            updateContent(product);
        }
        // Later selections reload only on a real change: a different display number, or two
        // non-empty ids that differ. Example: equal display numbers with ids "a" and "b" reload;
        // equal display numbers with one empty id do not, and this.product keeps the older object.
        if (currentProduct != null && (!currentProduct.getDisplayNumber().equals(newProduct.getDisplayNumber()) || (!TextUtils.isEmpty(currentProduct.getId()) && !TextUtils.isEmpty(newProduct.getId()) && !currentProduct.getId().equals(newProduct.getId())))) {
            this.product = product;
            updateContent(product);
        }

        // Buttons and title are rebuilt on every call, even without a reload, because
        // isRoundUpAccount was just recomputed.
        buttonGroupEvents(((CustomerProduct)product).getType());
        // Set again here because initView chose the title before isRoundUpAccount was known.
        productChooserFragment.setTitle(getNameChooserIdByType(productTypes.isEmpty() ? 18 : productTypes.get(0)));
    }

    // replace the details/transactions container with one for the given product
    protected void updateContent(Object product) {
        if (product != null) {
            // The container type comes from the last selected tab and containerType, so switching
            // product keeps the user on the same tab; before any tab is chosen the index is minus
            // one.
            productsDetailsAndTransactionsContainerFragment = ProductsDetailsAndTransactionsContainerFragment.newInstance(ProductsDetailsAndTransactionsContainerFragment.getContainerTypeBySelectedTabIndex(selectedTabIndex, containerType), (CustomerProduct) product);

            FragmentManager fragmentManager = getChildFragmentManager();
            // These two registrations connect the new container to tabSelected and, through the
            // card status callback, to changeTxtButton.
            productsDetailsAndTransactionsContainerFragment.setContainerPositionInterface(this);
            productsDetailsAndTransactionsContainerFragment.setOnLoadDetailsListener(cardStatus -> changeTxtButton(getTextCardStatus(cardStatus), CARD_SMS_ALERT));
            // A failed commit is logged and not rethrown, so onProductSelected still goes on to
            // rebuild the buttons.
            try {
                fragmentManager.beginTransaction().replace(R.id.product_details_frame, productsDetailsAndTransactionsContainerFragment).commit();
            } catch (Exception genException) {
                Logger.e(TAG, "Error replacing CheckingAccountsContainer: " + genException.toString());
            }
        }
    }

    @Override
    public void tabSelected(int tabIndex) {
        this.selectedTabIndex = tabIndex;
        // Tab 0 is the details tab: the buttons show and the title comes from the product. Any
        // other index hides the buttons and uses the transactions title for the product type. Both
        // branches cast product, so a product must already be selected.
        if (tabIndex == 0) {
            rootView.findViewById(R.id.button_group).setVisibility(View.VISIBLE);
            setActionBarTitle(getString(AccountsHelper.getDetailsTitleIdByType((CustomerProduct) product)));
        } else {
            rootView.findViewById(R.id.button_group).setVisibility(View.GONE);
            setActionBarTitle(getString(AccountsHelper.getTransactionsTitleIdByType(((CustomerProduct) product).getType())));
        }
    }

    @Override
    public void hideLoadingProductDetailsAndTransactionsFragment() {
        // Counterpart of showLoading in onCreateView, reached through
        // ProductDetailsAndTransactionsLoadingInterface.
        rootView.hideLoadingView();
    }

    /**
     * Left empty, so hiding through BaseView has no effect; the overlay is removed only through
     * hideLoadingProductDetailsAndTransactionsFragment.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance is retained across configuration changes while its view is not, so bindings
        // are released here and recreated in onCreateView; the toolbar back action set in onResume
        // is removed too.
        unbinder.unbind();
        removeToolbarBackArrowAction();
    }

    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        NavigationDrawerConfigList navigationDrawerConfigList = new NavigationDrawerConfigList();

        NavigationDrawerObject navigationDrawerObject = new NavigationDrawerObject(R.drawable.ic_iban, R.string.quick_actions_copy_iban, "action_copy", null);

        navigationDrawerConfigList.add(navigationDrawerObject);

        // The top-level entry passes minus one and null in place of icon and title and only wraps
        // the list of actions.
        NavigationDrawerObject navigationDrawerObjectMain = new NavigationDrawerObject(-1, null, navigationDrawerConfigList);

        // The menu offers only copy IBAN. accountNumber and iban both follow the latest selection.
        FabMenuDialog.newInstance(
                navigationDrawerObjectMain,
                accountNumber, iban)
                .show(getFragmentManager(), "fabMenu");
    }

    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            // A backAction of depositsDetailsPage is treated as empty, so back goes to the list
            // page for the product type.
            if (("depositsDetailsPage").equals(backAction)) {
                backAction = "";
            }
            // With no product yet selected, back does nothing visible but is still consumed.
            // Example: a type 17 product with an empty backAction goes to depositsListPage.
            if (TextUtils.isEmpty(backAction)) {
                if (product != null)
                    MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), returnByProductType(((CustomerProduct) product).getType()), null);
            } else {
                // Explicit back targets get fresh page data holding only NAVIGATION_FROM
                // currentAccountDetailsPage, whatever the product type.
                HashMap<String, Object> otherData = new HashMap<>();
                otherData.put("NAVIGATION_FROM", "currentAccountDetailsPage");
                PageData pageData = new PageData(null, null, null, otherData);
                MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), backAction, pageData);
            }
        }
        // Always true, so the event is consumed here even when there is no activity and nothing
        // navigates.
        return true;
    }

    /**
     * Returns an empty string when the page data, its otherData or the key is absent, so callers
     * can compare with equals without null checks.
     */
    public String getNavigationFrom() {

        if (getPageData() != null && getPageData().getOtherData() != null && getPageData().getOtherData().containsKey("NAVIGATION_FROM")) {
            return (String) getPageData().getOtherData().get("NAVIGATION_FROM");
        }
        return "";
    }

    /**
     * The methods to change the backButton on the toolbar
     **/
    @Override
    public void onResume() {
        super.onResume();
        // The toolbar arrow runs the same onBackPressed logic as system back; it is set on each
        // resume and removed in onDestroyView.
        showToolbarBackArrow(this::onBackPressed);
    }

    /**
     * Falls back to productsListPage for unknown codes; types 1 and 17 share depositsListPage, and
     * types 2 and 3 share cardsListPage.
     */
    private String returnByProductType(int productType) {
        switch (productType) {
            case 1:
                return "depositsListPage";
            case 12:
                return "loansListPage";
            case 18:
                return "accountsListPage";
            case 17:
                return "depositsListPage";
            case 2:
            case 3:
                return "cardsListPage";
            default:
                return "productsListPage";
        }
    }

}
