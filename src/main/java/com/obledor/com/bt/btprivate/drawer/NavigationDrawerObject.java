/*
 * Builds the trees of entries shown in the navigation drawer and the floating action button menus,
 * and carries them between Android components as Parcelables. Each node holds an icon drawable id,
 * a label string resource id, an action string and an optional list of child nodes. A root has
 * label -1 and a null action and only groups entries, a child with a label and children is a
 * submenu heading, and a leaf carries an action. The static generate methods assemble these trees,
 * choosing some entries from persisted user state, biometric support or the platform version, and
 * resolving icons by name through the current top activity, which getLabel also needs when it is
 * called. writeToParcel and the Parcel constructor must keep the same field order, and their
 * recursion through children lets a whole tree travel in one Parcel.
 */
package com.obledor.com.bt.btprivate.drawer;

import android.app.Activity;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree shape comes only from each node's children list; nodes keep no link to their parent, so
 * code that needs the path down to an entry must track it while walking from the root.
 */
public class NavigationDrawerObject implements Parcelable {
    private static final String TAG = NavigationDrawerObject.class.getSimpleName();
    /**
     * Android looks this field up by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and named this way; readList in the Parcel constructor also goes through it
     * to rebuild each child node.
     */
    public static final Parcelable.Creator<NavigationDrawerObject> CREATOR = new Parcelable.Creator<NavigationDrawerObject>() {
        @Override
        public NavigationDrawerObject createFromParcel(Parcel source) {
            // Each call consumes one node's values, including its whole nested child list, and
            // leaves the Parcel positioned just after them.
            return new NavigationDrawerObject(source);
        }

        @Override
        public NavigationDrawerObject[] newArray(int size) {
            // Only allocates the slots; Parcel fills them when it reads a typed array of these
            // objects.
            return new NavigationDrawerObject[size];
        }
    };
    /**
     * Null for leaves built by the generate methods, but always a non-null list on a copy rebuilt
     * from a Parcel, because the Parcel constructor allocates one before reading into it.
     */
    private ArrayList<NavigationDrawerObject> children;
    /**
     * icon is a drawable id, 0 when no icon is given or the name lookup fails; labelResourceId is
     * a string resource id, or -1 on unlabeled roots; bottomNavigationActionId stays 0 unless one
     * of the two constructors that take it sets it.
     */
    private int icon, labelResourceId, bottomNavigationActionId = 0;
    private String label, gotoAction,goBackOptionFAB;
    /**
     * goBackOptionFAB and pageDataBackOptionFAB are set only through their setters and are not
     * written by writeToParcel, so a copy rebuilt from a Parcel has both null.
     */
    private PageData pageDataBackOptionFAB;

    /**
     * Label-only form, used for roots (label -1) and for submenu headings; icon and
     * bottomNavigationActionId keep their default of 0.
     */
    public NavigationDrawerObject(int labelResourceId, String gotoAction,
                                  NavigationDrawerConfigList children) {
        this.labelResourceId = labelResourceId;
        this.gotoAction = gotoAction;
        this.children = children;
    }

    /**
     * Root form that also ties the tree to a bottom navigation item, as the payments, products,
     * contact and more menus do.
     */
    public NavigationDrawerObject(int labelResourceId, String gotoAction,
                                  NavigationDrawerConfigList children, int bottomNavigationActionId) {
        this.labelResourceId = labelResourceId;
        this.gotoAction = gotoAction;
        this.children = children;
        this.bottomNavigationActionId = bottomNavigationActionId;
    }

    /**
     * Leaf form used by most drawer entries. Calls such as (icon, R.string.x, "page", null) reach
     * this overload rather than the other four-argument one, because their second argument is an
     * int and not a String.
     */
    public NavigationDrawerObject(int icon, int labelResourceId, String gotoAction,
                                  NavigationDrawerConfigList children) {
        this.icon = icon;
        this.labelResourceId = labelResourceId;
        this.gotoAction = gotoAction;
        this.children = children;
    }

    /**
     * Form used by the floating action button menus, where each entry names the bottom navigation
     * item it belongs to.
     */
    public NavigationDrawerObject(int icon, int labelResourceId, String gotoAction,
                                  NavigationDrawerConfigList children, int bottomNavigationActionId) {
        this.icon = icon;
        this.labelResourceId = labelResourceId;
        this.gotoAction = gotoAction;
        this.children = children;
        this.bottomNavigationActionId = bottomNavigationActionId;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: icon, labelResourceId,
     * bottomNavigationActionId, label, gotoAction, children. Any change to one method must be
     * mirrored in the other, or later reads pick up the wrong values.
     */
    protected NavigationDrawerObject(Parcel in) {
        this.icon = in.readInt();
        this.labelResourceId = in.readInt();
        this.bottomNavigationActionId = in.readInt();
        this.label = in.readString();
        this.gotoAction = in.readString();
        // A fresh ArrayList is needed because readList appends into an existing list; the rebuilt
        // children are therefore a plain ArrayList, not a NavigationDrawerConfigList.
        this.children = new ArrayList<>();
        // The class loader lets each nested child be rebuilt through CREATOR, so reading recurses
        // down the tree in the same order writing did.
        in.readList(this.children, NavigationDrawerObject.class.getClassLoader());
    }

    /**
     * Resolves a drawable by name when a menu is built, using the top activity's resources and
     * package. It returns 0 when there is no top activity, and getIdentifier also returns 0 when
     * no drawable has that name, so the caller gets icon 0 in both cases and cannot tell them
     * apart.
     */
    private static int getDrawableResource(String iconCode) {
        Activity act;
        act = MobileApplicationClass.getInstance().getTopActivity();
        if (act != null) {
            return act.getResources().getIdentifier(iconCode, "drawable", act.getPackageName());
        } else {
            return 0;
        }
    }

    public int getBottomNavigationActionId() {
        return bottomNavigationActionId;
    }

    /**
     * The generate methods never set this or pageDataBackOptionFAB; callers assign both after
     * construction.
     */
    public String getGoBackOptionFAB() {
        return goBackOptionFAB;
    }

    public void setGoBackOptionFAB(String goBackOptionFAB) {
        this.goBackOptionFAB = goBackOptionFAB;
    }

    public PageData getPageDataBackOptionFAB() {
        return pageDataBackOptionFAB;
    }

    public void setPageDataBackOptionFAB(PageData pageDataBackOptionFAB) {
        this.pageDataBackOptionFAB = pageDataBackOptionFAB;
    }

    /**
     * Root with two leaves, contact details then branches, with label -1, no action and bottom
     * navigation id 0.
     */
    public static NavigationDrawerObject generateContactUsPublicMenuOptions() {
        NavigationDrawerConfigList menuContactUs = new NavigationDrawerConfigList();
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_contact_details, "contactsPage", null));
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_ContactUs_Branchs_android, "branchesPage", null));
        return new NavigationDrawerObject(-1, null, menuContactUs);
    }

    /**
     * Five direct children under an unlabeled root. The first is an exchange submenu heading whose
     * own children are the rates and calculator leaves; the loan, deposit, news and wallet leaves
     * follow in that order.
     */
    public static NavigationDrawerObject generateMorePublicMenuOptions() {
        NavigationDrawerConfigList menuContactUs = new NavigationDrawerConfigList();

        NavigationDrawerConfigList itemsInExchangeSubMenu = new NavigationDrawerConfigList();
        itemsInExchangeSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Currency_Exchange_ExchangeRates, "exchangeRatesPage", null));
        itemsInExchangeSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator, "currencyConverterPage", null));
        // Unlike the label-only headings built elsewhere, this heading goes through the icon
        // constructor, so it carries the menu_accounts drawable as well as its two children.
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Currency_Exchange, null, itemsInExchangeSubMenu));

        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Loans_LoansCalculation, "loanSimulationPage", null));
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_more_depositSimulator, "depositSimulatorPage", null));
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.news_title, "newsPage", null));
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_bt_wallet, "btWalletPage", null));
        return new NavigationDrawerObject(-1, null, menuContactUs);
    }

    /**
     * Thirteen leaves in fixed order under a root tied to action_payments.
     */
    public static NavigationDrawerObject generatePaymentMenuOptions() {
        NavigationDrawerConfigList menuPayments = new NavigationDrawerConfigList();
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_transfersAndPayments_Transfer_InternalTransfers, "sameBankTransferPage", null));
        // The action comes from MobileApplicationWorkFlow.getGoToPaymentsTag() at build time, so
        // this entry holds whatever that returned when the menu was generated.
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_transfersAndPayments_Transfer_PaymentTransfers, MobileApplicationWorkFlow.getGoToPaymentsTag(), null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.add_money_dashboard_quick_action_title, "GOTO_ADD_MONEY", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.internal_transfers_cross_currency_title, "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_transfersAndPayments_PaymentsAndTopUp_Utilities_Payments, "utilityPaymentsMenuPage", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_ghiseul, "GOTO_GHISEUL_ENTRY_TAG", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.mobile_topup_title, "utilityTopUpPage", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_transfersAndPayments_VignettePurchase, "vignettePage", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.western_union_send_money_menu_entry, "westernUnionSendMoneyStep1", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.western_union_receive_money_menu_entry, "westernUnionReceiveMoneyStep1", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_transfersAndPayments_Schedule, "GOTO_SCHEDULED_PAYMENTS_LIST_TAG", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_scheduled_payments_bt24, "scheduledPaymentsBt24Page", null));
        menuPayments.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Transaction_history, "historyPage", null));
        return new NavigationDrawerObject(-1, null, menuPayments, R.id.action_payments);
    }

    /**
     * Ten direct children under a root tied to action_accounts; the sixth is the loan request
     * submenu, placed right after the my-loans leaf.
     */
    public static NavigationDrawerObject generateProductsMenuOptions() {
        NavigationDrawerConfigList menuProducts = new NavigationDrawerConfigList();
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_FinanceAdministration_Accounts_myAccounts, "accountsListPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_FinanceAdministration_Cards_myCards, "cardsListPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Deposits_MyDeposits, "depositsListPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.round_up_entry_menu, "GOTO_ROUND_UP_ACCOUNT_ENTRY", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Loans_MyLoans, "loansListPage", null));
        menuProducts.add(generateMyLoansSubMenu());
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_talvira_inbox, "talviraInboxPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_bt_wallet, "btWalletPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Investments, "investmentFundsPage", null));
        menuProducts.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_Smartbill, "GOTO_SMART_BILL_ENROLLMENT_TAG", null));
        return new NavigationDrawerObject(-1, null, menuProducts, R.id.action_accounts);
    }

    /**
     * Built with the label-only constructor, so the heading has icon 0 and a null action, and only
     * its two children carry actions.
     */
    private static NavigationDrawerObject generateMyLoansSubMenu() {
        NavigationDrawerConfigList myLoansSubMenu = new NavigationDrawerConfigList();
        myLoansSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"),
                R.string.menu_request_loan_submenu_online_credit, "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP", null));
        myLoansSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"),
                R.string.menu_request_loan_submenu_check_status, "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS", null));
        return new NavigationDrawerObject(R.string.menu_request_loan, null, myLoansSubMenu);
    }

    /**
     * The relationship-manager entry is added only when the persisted state reports corporate, and
     * it sits second, so the root tied to action_cards has three or four children.
     */
    public static NavigationDrawerObject generateContactUsMenuOptions() {
        NavigationDrawerConfigList menuContactUs = new NavigationDrawerConfigList();
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_MyBt_Messages, "messagesInboxPage", null));
        // Read at build time; a menu generated before this flag changes keeps its earlier entries
        // until it is generated again.
        if (MobilePersistentData.getSingleton().isCorporate()) {
            menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_contact_your_rn, "contactRmPage", null));
        }
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_contact_details, "contactsPage", null));
        menuContactUs.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_ContactUs_Branchs_android, "branchesPage", null));
        return new NavigationDrawerObject(-1, null, menuContactUs, R.id.action_cards);
    }

    /**
     * Four leaves, then the exchange submenu, then the cheques submenu only for corporate users,
     * then the CIP submenu, giving five or six children under a root tied to action_hamburger.
     */
    public static NavigationDrawerObject generateMoreMenuOptions() {
        NavigationDrawerConfigList menuMore = new NavigationDrawerConfigList();
        menuMore.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.main_menu_my_products, "productsListPage", null));
        menuMore.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.add_account_other_bank_manage_title, "GOTO_OTHER_BANK_ACCOUNT_MANAGE", null));
        menuMore.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.manage_open_banking_agreement_title, "GOTO_MANAGE_OPEN_BANKING_ENTRY", null));
        menuMore.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.financial_overview_title, "overViewPage", null));
        menuMore.add(generateMoreSubMenuExchangeCalculator());
        if (MobilePersistentData.getSingleton().isCorporate()) {
            menuMore.add(generateMoreSubMenuChequesAndPromissoryNotes());
        }
        menuMore.add(generateMoreSubMenuCip());
        return new NavigationDrawerObject(-1, null, menuMore, R.id.action_hamburger);

    }

    /**
     * Fresh heading and leaves on every call; the heading has icon 0 and a null action.
     */
    private static NavigationDrawerObject generateMoreSubMenuExchangeCalculator() {
        NavigationDrawerConfigList menuExchangeCalculator = new NavigationDrawerConfigList();
        menuExchangeCalculator.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Currency_Exchange_ExchangeRates, "exchangeRatesPage", null));
        menuExchangeCalculator.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_productsAndServices_Currency_Exchange_ExchangeCalculator, "currencyConverterPage", null));
        return new NavigationDrawerObject(R.string.menu_productsAndServices_Currency_Exchange, null,
                menuExchangeCalculator);
    }

    /**
     * Heading with icon 0 and a null action, holding the new-request and history leaves.
     */
    private static NavigationDrawerObject generateMoreSubMenuCip() {
        NavigationDrawerConfigList menuCip = new NavigationDrawerConfigList();
        menuCip.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.cip_menu_new_request, "cipNewRequestPage", null));
        menuCip.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.cip_menu_history, "cipHistoryPage", null));
        return new NavigationDrawerObject(R.string.cip_menu_parent, null,
                menuCip);
    }

    /**
     * Only generateMoreMenuOptions calls this, and only for corporate users.
     */
    private static NavigationDrawerObject generateMoreSubMenuChequesAndPromissoryNotes() {
        NavigationDrawerConfigList itemsInChequesAndPromissoryNotesSubMenu = new NavigationDrawerConfigList();
        itemsInChequesAndPromissoryNotesSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_Transactions, "chequesTransactionsPage", null));
        itemsInChequesAndPromissoryNotesSubMenu.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_RequestCheques, "issuedChequesPage", null));
        return new NavigationDrawerObject(R.string.menu_FinanceAdministration_ChequesAndPromissoryNotes_android, null,
                itemsInChequesAndPromissoryNotesSubMenu);
    }

    /**
     * Wraps the customize list in an unlabeled root with bottom navigation id 0.
     */
    public static NavigationDrawerObject generateCustomizeOptions() {
        return new NavigationDrawerObject(-1, null, generateCustomizeNeoInnerMenu());
    }

    /**
     * Returns the bare list so it can serve both as this root's children and as the nested
     * children of the customize entry in generateProductsFabMenuOptions. Each call builds new
     * nodes, so the two trees share no instances.
     */
    private static NavigationDrawerConfigList generateCustomizeNeoInnerMenu() {
        NavigationDrawerConfigList customizeOptions = new NavigationDrawerConfigList();
        customizeOptions.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_MyBt_Customise_customisePictures, "customizePicturesPage", null));
        customizeOptions.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.customise_products_title, "customizeAccountsPage", null));
        customizeOptions.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_MyBt_Customise_customiseFavourites, "customizeFavouritesPage", null));
        customizeOptions.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.widgets_settings, "widgetsPage", null));
        // The appearance entry exists only on Android 10 (API 29) and later, so the list has four
        // or five entries depending on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            customizeOptions.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_customize_customizeAppearance, "GOTO_SETTINGS_THEME_SETTINGS_TAG", null));
        }
        return customizeOptions;
    }

    /**
     * Two runtime checks shape the list: biometric support on this device and the persisted
     * isVascoToken flag. Of twelve possible entries, a device without biometrics whose state
     * reports the token gets nine, starting at failed logins and lacking both internet banking
     * password entries.
     */
    public static NavigationDrawerObject generateSecurityOptions() {
        NavigationDrawerConfigList settingsOptionsPage = new NavigationDrawerConfigList();

        // Uses the application context rather than the top activity, so this check does not need
        // an activity in front.
        if (BiometricPromptUtil.canAuthenticate(MobileApplicationClass.getInstance().getApplicationContext()))
            settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_manage_touch_id_android, "touchIdPage", null));

        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.failed_logins_title, "GOTO_FAILED_LOGINS_TAG", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.change_contact_title, "changeContactPage", null));

        // Read through getMobilePersistentData(), while the other menus read the corporate flag
        // through getSingleton().
        if (!MobilePersistentData.getMobilePersistentData().isVascoToken()) {
            settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_change_password_for_ib, "changePasswordIbPage", null));
            settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.reset_password_ib_title, "resetPasswordIbPage", null));
        }
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_other_changeMobilePassword, "changeAccessCodePage", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_device_management, "deviceManagementPage", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_update_user_data, "GOTO_UPDATE_USER_DATA", null));
        // Same label as the entry above but a different action string, so the two rows show the
        // same text.
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_update_user_data, "GOTO_UPDATE_USER_DATA_FINTECH", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_marketing_agreement, "marketingAgreementPage", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.menu_terms_and_conditions, "termsAndConditionsPage", null));
        settingsOptionsPage.add(new NavigationDrawerObject(getDrawableResource("menu_accounts"), R.string.talvira_settings_menu, "talviraConfigPage", null));

        return new NavigationDrawerObject(-1, null, settingsOptionsPage);
    }

    /**
     * Eleven entries, each with its own icon name and bottom navigation id, while the root itself
     * keeps id 0.
     */
    public static NavigationDrawerObject generateProductsFabMenuOptions() {
        NavigationDrawerConfigList fabProducts = new NavigationDrawerConfigList();

        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_wallet_add"), R.string.add_money_dashboard_quick_action_title, "GOTO_ADD_MONEY", null, R.id.action_payments));
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_open_new_deposit"), R.string.menu_request_loan_quick_actions, "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP", null, R.id.action_accounts));

        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_internal_transfer"), R.string.quick_actions_transfer_between_accounts, "sameBankTransferPage", null, R.id.action_payments));
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_new_transaction"), R.string.quick_actions_new_payment, MobileApplicationWorkFlow.getGoToPaymentsTag(), null, R.id.action_payments));
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_internal_transfer"), R.string.quick_actions_exchange, "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG", null, R.id.action_payments));
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_bill_payment"), R.string.quick_actions_bill_payments, "utilityPaymentsPage", null, R.id.action_payments));

        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_favourite_payment"), R.string.quick_actions_fav_payments, "customizeFavouritesPage", null, R.id.action_hamburger));

        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_change_card_status"), R.string.quick_actions_change_card_status, "cardChangeStatusPage", null, R.id.action_accounts));
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_cardless_withdrawal"), R.string.quick_actions_cardless_withdrawal, "gotocardlesswithdrawal", null, R.id.action_accounts));

        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_round_up"), R.string.round_up_fab_menu, "GOTO_ROUND_UP_ACCOUNT_ENTRY", null, R.id.action_accounts));

        // This entry also carries the customize list as children, so it acts as a submenu inside
        // the floating action button menu.
        fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_customize"), R.string.quick_actions_customize_experience, "", generateCustomizeNeoInnerMenu(), R.id.action_hamburger));

        return new NavigationDrawerObject(-1, null, fabProducts);
    }

    /**
     * Builds quick actions from the product type codes found in productTypes, tested only with
     * contains, so the list's order and repeats have no effect. A null list stands for all six
     * codes and turns on every group, while an empty list yields a root with no children.
     */
    public static NavigationDrawerObject generateMyProductsFabMenuOptions(ArrayList<Integer> productTypes) {
        NavigationDrawerConfigList fabProducts = new NavigationDrawerConfigList();

        boolean hasDeposits, hasTransfers, hasSavings, hasCredit, hasDebit, hasLoans;
        // Product type codes
        int deposits = 17;
        int savings = 1;
        int transfers = 18;
        int debitCards = 3;
        int creditCards = 2;
        int loans = 12;

        // Replaces null with a new local list holding all six codes; a non-null argument is only
        // read, never changed.
        if (productTypes == null) {
            productTypes = new ArrayList<>();
            productTypes.add(deposits);
            productTypes.add(savings);
            productTypes.add(transfers);
            productTypes.add(debitCards);
            productTypes.add(creditCards);
            productTypes.add(loans);
        }

        hasDeposits = productTypes.contains(deposits);
        hasSavings = productTypes.contains(savings);
        hasTransfers = productTypes.contains(transfers);
        hasDebit = productTypes.contains(debitCards);
        hasCredit = productTypes.contains(creditCards);
        hasLoans = productTypes.contains(loans);

        // Groups are appended in a fixed order: transfers, cards, deposits or savings, then loans.
        // With productTypes [2, 12], only hasCredit and hasLoans are true, giving the four card
        // actions followed by the two loan actions, six entries in all.
        if (hasTransfers) {
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_internal_transfer"), R.string.quick_actions_transfer_between_accounts, "sameBankTransferPage", null, R.id.action_payments));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_new_transaction"), R.string.quick_actions_new_payment, MobileApplicationWorkFlow.getGoToPaymentsTag(), null, R.id.action_payments));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_internal_transfer"), R.string.quick_actions_exchange, "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG", null, R.id.action_payments));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_bill_payment"), R.string.quick_actions_bill_payments, "utilityPaymentsPage", null, R.id.action_payments));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_favourite_payment"), R.string.quick_actions_fav_payments, "customizeFavouritesPage", null, R.id.action_hamburger));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_neo_radar"), R.string.quick_actions_talvira, "talviraInboxPage", null, R.id.action_accounts));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_customize_products"), R.string.quick_actions_customize_products, "customizeAccountsPage", null, R.id.action_hamburger));

        }
        // Either card code turns on the same four entries, and with both present they are still
        // added only once.
        if (hasDebit || hasCredit) {
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_cardless_withdrawal"), R.string.quick_actions_cardless_withdrawal, "gotocardlesswithdrawal", null, R.id.action_accounts));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_change_card_status"), R.string.quick_actions_change_card_status, "cardChangeStatusPage", null, R.id.action_accounts));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_change_limits_card"), R.string.quick_actions_change_card_limits, "creditCardChangeCreditLimitPage", null, R.id.action_accounts));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_reset_pin"), R.string.quick_actions_reset_card_pin, "cardChangePinPage", null, R.id.action_accounts));
        }
        if (hasDeposits || hasSavings) {
            // The transfers group also adds this same transfer-between-accounts entry, so with
            // code 18 together with 17 or 1 it appears twice in the result.
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_internal_transfer"), R.string.quick_actions_transfer_between_accounts, "sameBankTransferPage", null, R.id.action_payments));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_deposit_liquidation"), R.string.quick_actions_withdraw_savings, "withdrawSavingsPage", null, R.id.action_accounts));
        }
        if (hasLoans) {
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_reimbursement"), R.string.quick_actions_repayment, "reimbursementPage", null, R.id.action_accounts));
            fabProducts.add(new NavigationDrawerObject(getDrawableResource("ic_loan_reimbursement"), R.string.quick_actions_payment_plan, "paimentPlanePage", null, R.id.action_accounts));
        }

        return new NavigationDrawerObject(-1, null, fabProducts);
    }

    /**
     * Five entries, in fixed order under a root with bottom navigation id 0.
     */
    public static NavigationDrawerObject generateAllMyProductsFabMenuOptions() {
        NavigationDrawerConfigList fabAllMyProducts = new NavigationDrawerConfigList();

        fabAllMyProducts.add(new NavigationDrawerObject(getDrawableResource("ic_open_new_account"), R.string.quick_actions_create_account, "openAccountPage", null, R.id.action_accounts));

        // Picks the card request action from the persisted corporate flag when the menu is built,
        // not when the entry is chosen.
        String cardRequestGotoAction = MobilePersistentData.getMobilePersistentData().isCorporate() ?
                "GOTO_CARD_REQUEST_CORPORATE_TAG" :
                "GOTO_CARD_REQUEST_INDIVIDUAL_TAG";
        fabAllMyProducts.add(new NavigationDrawerObject(getDrawableResource("ic_request_new_card"), R.string.quick_actions_request_a_new_card, cardRequestGotoAction, null, R.id.action_accounts));

        fabAllMyProducts.add(new NavigationDrawerObject(getDrawableResource("ic_open_new_deposit"), R.string.quick_actions_create_deposit, "newDepositPage", null, R.id.action_accounts));

        fabAllMyProducts.add(new NavigationDrawerObject(getDrawableResource("ic_my_finance"), R.string.quick_actions_financial_overview, "overViewPage", null, R.id.action_hamburger));
        fabAllMyProducts.add(new NavigationDrawerObject(getDrawableResource("ic_customize_products"), R.string.quick_actions_customize_products, "customizeAccountsPage", null, R.id.action_hamburger));

        return new NavigationDrawerObject(-1, null, fabAllMyProducts);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Looks up the text each time it is called, using labelResourceId and the top activity's
     * resources, so it follows those resources at call time. Roots built with -1 return null.
     */
    public String getLabel() {
        if (labelResourceId != -1)
            return MobileApplicationClass.getInstance().getTopActivity().getResources().getString(labelResourceId);
        else
            return null;
    }

    public int getLabelResourceId() {
        return labelResourceId;
    }

    public String getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(String gotoAction) {
        this.gotoAction = gotoAction;
    }

    /**
     * Returns the stored list itself, so changes made through it change the tree; it is null for
     * leaves built by the generate methods.
     */
    public List<NavigationDrawerObject> getChildren() {
        return children;
    }

    /**
     * Takes only a NavigationDrawerConfigList, although a node rebuilt from a Parcel holds a plain
     * ArrayList.
     */
    public void setChildren(NavigationDrawerConfigList children) {
        this.children = children;
    }

    /**
     * Writes exactly six values, and the Parcel constructor reads them back in this order.
     * writeList writes each child through this same method, so the whole subtree is flattened
     * recursively.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeInt(this.labelResourceId);
        dest.writeInt(this.bottomNavigationActionId);
        dest.writeString(this.label);
        dest.writeString(this.gotoAction);
        dest.writeList(this.children);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }
}
