/*
 * Maps string goto tags to the app's screens and opens them. createAvailableApplicationWorkflows
 * fills one static list of ApplicationAction entries. Most are fragment pages with a class, a
 * transaction id, a title and optional predefined PageData; a few are intent or link actions.
 * getAllApplicationPagesWorkFlow builds the list lazily and overlays menu descriptions from the
 * session as page titles. Every lookup, authorization check and parseGotoAction call reads through
 * it. parseGotoAction either opens a page, by replacing or stacking a fragment or by starting
 * PrivateActivity with the tag, or runs the entry's own action. Titles and links are fixed when
 * the list is built.
 */
package com.obledor.com.bt.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.btprivate.UnderDevelopmentFragment;
import com.obledor.com.bt.btprivate.UpdateDataINOFragment;
import com.obledor.com.bt.btprivate.accounts.ProductsDetailsAndTransactionsFragment;
import com.obledor.com.bt.btprivate.accounts.createaccount.CreateAccountFragment;
import com.obledor.com.bt.btprivate.branches.views.BranchesFragmentImpl;
import com.obledor.com.bt.btprivate.cardlessWithdrawal.CardlessWithdrawalFragment;
import com.obledor.com.bt.btprivate.cards.changecardlimits.ChangeCardLimitsFragment;
import com.obledor.com.bt.btprivate.cards.pin.CardChangePinFragment;
import com.obledor.com.bt.btprivate.cards.request.RequestCardChooser;
import com.obledor.com.bt.btprivate.cards.smsalert.CardsSmsAlertFragment;
import com.obledor.com.bt.btprivate.cards.status.CardChangeStatusFragment;
import com.obledor.com.bt.btprivate.cheques.ChequesPromissoryNotesFragment;
import com.obledor.com.bt.btprivate.cheques.request.RequestChequesFragment;
import com.obledor.com.bt.btprivate.cip.CIPNewRequestFragment;
import com.obledor.com.bt.btprivate.cip.CIPRequestHistoryFragment;
import com.obledor.com.bt.btprivate.contacts.ContactRmFragment;
import com.obledor.com.bt.btprivate.contacts.ContactsUsFragment;
import com.obledor.com.bt.btprivate.dashboard.DashboardFragmentPhone;
import com.obledor.com.bt.btprivate.dashboard.profile.ViewProfileFragment;
import com.obledor.com.bt.btprivate.deposits.kiddeposit.KidDepositAccountFragment;
import com.obledor.com.bt.btprivate.deposits.negotiateddeposit.NegotiatedDepositFragment;
import com.obledor.com.bt.btprivate.deposits.newdeposit.ClassicDepositFragment;
import com.obledor.com.bt.btprivate.deposits.newdeposit.NewDepositListFragment;
import com.obledor.com.bt.btprivate.deposits.savingdepositaccount.SavingDepositAccountFragment;
import com.obledor.com.bt.btprivate.deposits.simulator.DepositSimulatorFragment;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawer2Step;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.btprivate.exchange.ExchangeCalculatorFragment;
import com.obledor.com.bt.btprivate.exchange.ExchangeRatesFragment;
import com.obledor.com.bt.btprivate.failedlogins.FailedLoginsListFragment;
import com.obledor.com.bt.btprivate.financialoverview.FinancialOverviewFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulConnectAccountFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulCreateAccountConfirmationFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulCreateAccountFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulEntryFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulTaxesListFragment;
import com.obledor.com.bt.btprivate.ghiseul.GhiseulTaxesPayFragment;
import com.obledor.com.bt.btprivate.history.TransactionsHistoryFragment;
import com.obledor.com.bt.btprivate.investments.ChooserInvestmentTypeFragment;
import com.obledor.com.bt.btprivate.investments.InvestmentFundsFragment;
import com.obledor.com.bt.btprivate.loan.paymentplan.PaymentPlanFragment;
import com.obledor.com.bt.btprivate.loan.repayment.LoanRepaymentFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepConfigurationDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepConfirmationFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepDeclarationsFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepInsuranceDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepSignFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditMultiStepFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep1EntryFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep1UpdateDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.RequestLoanOnlineCreditStep2ConfirmDataFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.checkstatus.RequestLoanOnlineCreditCheckStatusFragment;
import com.obledor.com.bt.btprivate.loan.requestloan.checkstatus.RequestLoanOnlineCreditCheckStatusSignContractFragment;
import com.obledor.com.bt.btprivate.loan.simulator.LoanSimulatorFragment;
import com.obledor.com.bt.btprivate.messages.MessagesPhoneFragment;
import com.obledor.com.bt.btprivate.mobiletopup.MobileTopUpFragment;
import com.obledor.com.bt.btprivate.news.NewsFragment;
import com.obledor.com.bt.btprivate.payments.schedulePayments.SchedulePaymentListFragment;
import com.obledor.com.bt.btprivate.payments.scheduledpaymentsbt24.ScheduledPaymentsListBt24Fragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFC14Fragment;
import com.obledor.com.bt.btprivate.payments.simplePayments.ui.SimplePaymentFragment;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsFragment;
import com.obledor.com.bt.btprivate.payments.utilityPayments.UtilityPaymentsMenuFragment;
import com.obledor.com.bt.btprivate.pending.PendingOperationsFragment;
import com.obledor.com.bt.btprivate.products.CustomerProductsListFragment;
import com.obledor.com.bt.btprivate.products.deposit.MyDepositsFragment;
import com.obledor.com.bt.btprivate.products.otherbank.MyAccountsListFragment;
import com.obledor.com.bt.btprivate.products.otherbank.MyProductsListFragment;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStatusFragment;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStep1Fragment;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyWebViewFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBankConfirmationConsentFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment2;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment3;
import com.obledor.com.bt.btprivate.psd2.aggregation.OtherBanksBankListFragment4;
import com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountFragment;
import com.obledor.com.bt.btprivate.psd2.manage.ManageOtherBanksAccountFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAccountInformationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingAuthorizationsEntryFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingBalanceCheckFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkAccountInformationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkBalanceCheckFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingDeeplinkPaymentConfirmationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingPaymentConfirmationFragment;
import com.obledor.com.bt.btprivate.psd2.openbanking.ManageOpenBankingSuccessFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpCloseAccountFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpCreateAccountFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpEntryFragment;
import com.obledor.com.bt.btprivate.roundup.RoundUpModifyAccountFragment;
import com.obledor.com.bt.btprivate.security.ChangeContactFragment;
import com.obledor.com.bt.btprivate.security.DeviceManagementFragment;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdBaseFragment;
import com.obledor.com.bt.btprivate.security.touchid.TouchIdStep3Fragment;
import com.obledor.com.bt.btprivate.settings.ThemeSettingsFragment;
import com.obledor.com.bt.btprivate.settings.accesscode.ChangeAccessCodeStep1Fragment;
import com.obledor.com.bt.btprivate.settings.accesscodeib.ChangeAccessCodeIbFragment;
import com.obledor.com.bt.btprivate.settings.change.language.ChangeLanguageFragment;
import com.obledor.com.bt.btprivate.settings.customize.accounts.CustomizeAccountsFragment;
import com.obledor.com.bt.btprivate.settings.customize.favourites.CustomizeFavouritesFragment;
import com.obledor.com.bt.btprivate.settings.customize.pictures.CustomizePicturesFragment;
import com.obledor.com.bt.btprivate.settings.gdpr.GdprFragment;
import com.obledor.com.bt.btprivate.settings.gdpr.GdprSuccessFragment;
import com.obledor.com.bt.btprivate.settings.widgets.WidgetsSettingsFragment;
import com.obledor.com.bt.btprivate.smartbill.SmartBillEnrollmentFragment;
import com.obledor.com.bt.btprivate.smartbill.connect.SmartBillConnectFragment;
import com.obledor.com.bt.btprivate.smartbill.create.SmartBillCreateFragment;
import com.obledor.com.bt.btprivate.smartbill.invoices.SmartBillInvoicesListFragment;
import com.obledor.com.bt.btprivate.starpoints.StarPointsTransactionFragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankCrossCurrencyTransferStep1Fragment;
import com.obledor.com.bt.btprivate.transfers.samebank.SameBankTransferStep1Fragment;
import com.obledor.com.bt.btprivate.transfers.withdrawsavings.WithdrawSavingsFragment;
import com.obledor.com.bt.btprivate.vignettes.ui.fragments.VignetteFragment;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyMultiStepFragment;
import com.obledor.com.bt.btprivate.westernunion.send.WesternUnionSendMoneyMultiStepFragment;
import com.obledor.com.bt.btpublic.AboutFragment;
import com.obledor.com.bt.btpublic.PublicActivity;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.interfaces.BaseFragmentNavigationInterface;
import com.obledor.com.bt.objects.ApplicationAction;
import com.obledor.com.bt.objects.ApplicationIntent;
import com.obledor.com.bt.objects.ApplicationLink;
import com.obledor.com.bt.objects.ApplicationPage;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.talvira.TalviraConfigFragment;
import com.obledor.com.bt.talvira.TalviraInboxFragment;
import com.obledor.com.bt.talvira.TalviraStoryFragment;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.PublishingEnvironmentUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileApplicationWorkFlow {

    private static final String TAG = MobileApplicationWorkFlow.class.getSimpleName();

    /**
     * Set to true by the title pass and cleared when createAvailableApplicationWorkflows rebuilds
     * the list. setAllApplicationPagesWorkFlow does not clear it.
     */
    private static boolean configuredMenuTitles;

    /**
     * Tags are matched by exact string equality in three places: against list entries, against
     * MobileMenu URLs in the title pass, and against the goto actions of persisted drawer items.
     * Changing a value here detaches the entry from all three unless the other side changes too.
     */
    public final static String GOTO_MENU_TAG = "menuPage";
    public final static String GOTO_DEPOSITS_TRANSACTIONS_TAG = "depositsTransactionsPage";
    public final static String GOTO_DEPOSITS_DETAILS_TAG = "depositsDetailsPage";
    public final static String GOTO_MY_DEPOSITS_TAG = "depositsListPage";
    public final static String GOTO_MY_ACCOUNTS_TAG = "accountsListPage";
    public final static String GOTO_CURRENT_ACCOUNT_TRANSACTIONS_TAG = "currentAccountTransactionsPage";
    public final static String GOTO_CURRENT_ACCOUNT_DETAILS_TAG = "currentAccountDetailsPage";
    public final static String GOTO_MY_CARDS_TAG = "cardsListPage";
    public final static String GOTO_CARD_TRANSACTIONS_TAG = "cardTransactionsPage";
    public final static String GOTO_CARD_REQUEST_INDIVIDUAL_TAG = "GOTO_CARD_REQUEST_INDIVIDUAL_TAG";
    public final static String GOTO_CARD_DETAILS_TAG = "cardDetailsPage";
    public final static String GOTO_CARD_REQUEST_CORPORATE_TAG = "GOTO_CARD_REQUEST_CORPORATE_TAG";
    public final static String GOTO_CARDS_CHANGE_CREDIT_LIMIT_TAG = "creditCardChangeCreditLimitPage";
    public final static String GOTO_CARDS_CHANGE_PIN = "cardChangePinPage";
    public final static String GOTO_CARDS_CHANGE_STATUS = "cardChangeStatusPage";
    public final static String GOTO_CHANGE_OMNICHANNEL_CODE_TAG = "changeOmnichannelCodePage";
    public final static String GOTO_CHANGE_LANGUAGE_TAG = "limitManagementPage";
    public final static String GOTO_ABOUT_TAG = "aboutPage";
    public final static String GOTO_BT_WALLET_TAG = "btWalletPage";
    public final static String GOTO_ACCESS_BY_CHANNEL_TAG = "accessByChannelPage";
    public final static String GOTO_MESSAGES_INBOX_TAG = "messagesInboxPage";
    public final static String GOTO_MESSAGES_SEND_TAG = "messagesSendPage";
    public final static String GOTO_MESSAGES_DELETED_TAG = "messagesDeletedPage";
    public final static String GOTO_NEW_MESSAGES_TAG = "newMessagesPage";
    /**
     * This constant and GOTO_SETTINGS_CHANGE_PASSWORD_TAG hold the same string, so either one
     * reaches the single entry registered below with ChangeAccessCodeStep1Fragment.
     */
    public final static String GOTO_SETTINGS_CHANGE_PASSWORD = "changeAccessCodePage";
    public final static String GOTO_SETTINGS_CHANGE_PASSWORD_TAG = "changeAccessCodePage";
    /**
     * Shares its value with GOTO_SETTINGS_CHANGE_SECURITY_QUESTIONS_TAG. The registered entry uses
     * this constant and opens UnderDevelopmentFragment, so both names lead there.
     */
    public final static String GOTO_SETTINGS_CHANGE_SECURITY_QUESTIONS = "securityQuestionsPage";
    public final static String GOTO_SETTINGS_CHANGE_SECURITY_QUESTIONS_TAG = "securityQuestionsPage";
    public final static String GOTO_SETTINGS_NOTIFICATIONS_TAG = "notificationsPage";
    public final static String GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS_TAG = "customizeAccountsPage";
    public final static String GOTO_SETTINGS_CUSTOMIZE_FAVOURITES_TAG = "customizeFavouritesPage";
    public final static String GOTO_SETTINGS_CUSTOMIZE_PICTURES_TAG = "customizePicturesPage";
    public final static String GOTO_SETTINGS_WIDGET_SETTINGS_TAG = "widgetsPage";
    public final static String GOTO_SETTINGS_THEME_SETTINGS_TAG = "GOTO_SETTINGS_THEME_SETTINGS_TAG";
    public final static String GOTO_NEWS_TAG = "newsPage";
    public final static String GOTO_OVERVIEW_TAG = "overViewPage";
    public final static String GOTO_HISTORY_TAG = "historyPage";
    public final static String GOTO_PENDING_OPERATIONS_TAG = "pendingOperationsListPage";
    public final static String GOTO_WITHDRAW_SAVINGS_TAG = "withdrawSavingsPage";
    public final static String GOTO_VIEW_PROFILE_TAG = "viewProfileAction";
    public final static String GOTO_CARDLESSWITHRAWAL = "gotocardlesswithdrawal";
    public final static String GOTO_CHANGE_CARD_LIMITS = "changeCardLimits";
    public final static String GOTO_STAR_POINTS_TRANSFER = "gotoStarPointsTransfer";
    public final static String GOTO_LOANS_LOAN_CALCULATION_TAG = "loanSimulationPage";
    public final static String GOTO_LOANS_REIMBURSEMENT_TAG = "reimbursementPage";
    public final static String GOTO_LOANS_PAYMENT_PLANE_TAG = "paimentPlanePage";
    public final static String GOTO_LOAN_ACCOUNT_TRANSACTIONS_TAG = "loanAccountTransactionsPage";
    public final static String GOTO_LOAN_ACCOUNT_DETAILS_TAG = "loanAccountDetailsPage";
    public final static String GOTO_MY_LOANS_TAG = "loansListPage";
    public final static String GOTO_INVESTMENT_FUNDS_TAG = "investmentFundsPage";
    public static final String GOTO_INVESTMENT_FUNDS_BUY_REDEEM = "GOTO_INVESTMENT_FUNDS_BUY_REDEEM";
    public static final String GOTO_INVESTMENT_FUNDS_APPLY_NEW_TAG = "GOTO_INVESTMENT_FUNDS_APPLY_NEW_TAG";
    public final static String GOTO_INVESTMENT_FUNDS_DETAILS_TAG = "investmentFundsDetailsPage";
    public final static String GOTO_INVESTMENT_FUNDS_TRANSACTIONS_TAG = "investmentFundsTransactionsPage";
    public final static String GOTO_INVESTMENT_BUY_REDEEM_TAG = "investmentBuyRedeemPage";
    public final static String GOTO_APPLY_INVESTMENT_FUNDS_TAG = "applyInvestmentFundsPage";
    public final static String GOTO_CHEQUES_TRANSACTIONS_TAG = "chequesTransactionsPage";
    public final static String GOTO_CHEQUES_REQUEST_TAG = "issuedChequesPage";
    public final static String GOTO_TRANSFERS_SAME_BANK_TAG = "sameBankTransferPage";
    public static final String GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG = "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG";
    public final static String GOTO_MY_PRODUCTS_TAG = "productsListPage";
    public final static String GOTO_ORDER_STATUS_PENDING_TAG = "orderStatusPendingPage";
    public final static String GOTO_ORDER_STATUS_All_STATUS_TAG = "orderStatusAllStatusPage";
    public final static String GOTO_NAV_DRAWER = "GOTO_NAV_DRAWER";
    public final static String GOTO_LOGOUT_TAG = "logoutAction";
    /**
     * This is the Intent extra key under which navigateToActivity passes a goto tag to
     * PrivateActivity. It is not itself an entry in the registry.
     */
    public final static String GOTO_ACTION_TAG = "gotoAction";
    public final static String GOTO_ACCESS_BY_LOCATION_TAG = "accessByLocationPage";
    public final static String GOTO_ALERT_SMS_TAG = "alertSmsPage";
    public final static String GOTO_PAYMENTS_TAG = "paymentsPage";
    public final static String GOTO_PAYMENTS_FC14_TAG = "paymentsPageFC14";
    public final static String GOTO_PAYMENTS_UTILITY_PAYMENTS_TAG = "utilityPaymentsPage";
    public final static String GOTO_PAYMENTS_UTILITY_PAYMENTS_MENU_TAG = "utilityPaymentsMenuPage";
    public final static String GOTO_PAYMENTS_VIGNETTE_TAG = "vignettePage";
    public final static String GOTO_PAYMENTS_SCHEDULED_PAYMENTS_TAG = "scheduledPaymentsPage";
    public final static String GOTO_WESTERN_UNION_RECEIVE_TAG = "westernUnionReceivePage";
    public final static String GOTO_WESTERN_UNION_SEND_TAG = "westernUnionSendPage";
    public final static String GOTO_WESTERN_UNION_SEND_MONEY_STEP_1 = "westernUnionSendMoneyStep1";
    public final static String GOTO_WESTERN_UNION_RECEIVE_MONEY_STEP_1 = "westernUnionReceiveMoneyStep1";
    public final static String GOTO_WESTERN_UNION_STATUS_TAG = "westernUnionStatusPage";
    public final static String GOTO_CONTACT_RM_TAG = "contactRmPage";
    public final static String GOTO_INFORMATION_BRANCHES_TAG = "branchesPage";
    /**
     * The dashboard tag doubles as the fallback target. openPage and
     * parseGotoActionFromOtherActivity switch to it when the requested tag cannot be served.
     */
    public final static String GOTO_HOMEPAGE_TAG = "dashboardPage";
    public final static String GOTO_INFORMATION_CONTACTS_TAG = "contactsPage";
    public final static String GOTO_INFORMATION_PRICE_LIST_TAG = "priceListPage";
    public final static String GOTO_EMERGENCY_CASH_TAG = "emergencyCashPage";
    public final static String GOTO_IBAN_SWIFT_TAG = "ibanSwiftPage";
    public final static String GOTO_PHONE_NUMBER_TAG = "phoneNumberPage";
    public final static String GOTO_EMAIL_TAG = "emailPage";
    public final static String GOTO_WEBSITE_TAG = "websitePage";
    public final static String GOTO_SOCIAL_MEDIA_TAG = "socialMediaPage";
    public final static String GOTO_CHANGE_PASSWORD_IB_TAG = "changePasswordIbPage";
    public final static String GOTO_RESET_PASSWORD_IB_TAG = "resetPasswordIbPage";
    public final static String GOTO_TOUCH_ID_TAG = "touchIdPage";
    public final static String GOTO_TOUCH_ID_SUCCESS_TAG = "touchIdSuccessPage";
    public static final String GOTO_OPEN_ACCOUNT_TAG = "openAccountPage";
    public final static String GOTO_NEW_CARD_TAG = "newCardPage";
    public final static String GOTO_EXCHANGE_EXCHANGE_RATES_TAG = "exchangeRatesPage";
    public final static String GOTO_EXCHANGE_CURRENCY_CONVERTER_TAG = "currencyConverterPage";
    public final static String GOTO_NEW_DEPOSIT_TAG = "newDepositPage";
    public final static String GOTO_SAVING_DEPOSIT_ACCOUNT_TAG = "savingDepositAccountPage";
    public final static String GOTO_KID_DEPOSIT_ACCOUNT_TAG = "kidDepositAccountPage";
    public final static String GOTO_CLASSIC_DEPOSIT_TAG = "classicDepositPage";
    public final static String GOTO_NEGOTIATED_DEPOSIT_TAG = "negotiatedDepositPage";
    public final static String GOTO_DELETE_BENEFICIARIES_TAG = "gotoDeleteBeneficiariesPage";
    public final static String GOTO_SCHEDULED_PAYMENTS_LIST_TAG = "GOTO_SCHEDULED_PAYMENTS_LIST_TAG";
    public final static String GOTO_SCHEDULED_PAYMENTS_DELETE_TAG = "GOTO_SCHEDULED_PAYMENTS_DELETE_TAG";
    public final static String GOTO_SCHEDULED_PAYMENTS_BT24_LIST_TAG = "scheduledPaymentsBt24Page";
    public final static String GOTO_SCHEDULED_PAYMENTS_BT24_DELETE_TAG = "deleteScheduledPaymentsBt24Page";
    public final static String GOTO_MOBILE_TOPUP = "utilityTopUpPage";
    public final static String GOTO_TALVIRA_INBOX = "talviraInboxPage";
    public final static String GOTO_PERSONETIC_DASHBORD = "talviraDasboard";
    public final static String GOTO_TALVIRA_CONFIG = "talviraConfigPage";
    public final static String GOTO_DEVICE_MANAGEMENT_TAG = "deviceManagementPage";
    public final static String GOTO_DEPOSIT_SIMULATOR_TAG = "depositSimulatorPage";
    public final static String GOTO_CHANGE_CONTACT_TAG = "changeContactPage";
    public final static String GOTO_MARKETING_AGREEMENT_TAG = "marketingAgreementPage";
    public final static String GOTO_MARKETING_AGREEMENT_TAG_SUCCESS = "marketingAgreementPageSuccess";
    public final static String GOTO_TERMS_AND_CONDITIONS = "termsAndConditionsPage";
    public final static String GOTO_RELEASE_NOTES_TAG = "releaseNotesPage";
    public final static String GOTO_SMART_BILL_CONNECT_ACCOUNT_TAG = "GOTO_SMART_BILL_CONNECT_ACCOUNT_TAG";
    public final static String GOTO_SMART_BILL_CREATE_ACCOUNT_TAG = "GOTO_SMART_BILL_CREATE_ACCOUNT_TAG";
    public final static String GOTO_SMART_BILL_INVOICES_PAYMENT_TAG = "GOTO_SMART_BILL_INVOICES_PAYMENT_TAG";
    public final static String GOTO_SMART_BILL_INVOICES_LIST_TAG = "GOTO_SMART_BILL_INVOICES_LIST_TAG";
    public final static String GOTO_SMART_BILL_ENROLLMENT_TAG = "GOTO_SMART_BILL_ENROLLMENT_TAG";
    public final static String GOTO_GHISEUL_ENTRY_TAG = "GOTO_GHISEUL_ENTRY_TAG";
    public final static String GOTO_GHISEUL_CREATE_ACCOUNT_TAG = "GOTO_GHISEUL_CREATE_ACCOUNT_TAG";
    public final static String GOTO_GHISEUL_CREATE_ACCOUNT_CONFIRMATION_TAG = "GOTO_GHISEUL_CREATE_ACCOUNT_CONFIRMATION_TAG";
    public final static String GOTO_GHISEUL_CONNECT_ACCOUNT_TAG = "GOTO_GHISEUL_CONNECT_ACCOUNT_TAG";
    public final static String GOTO_GHISEUL_TAXES_LIST_TAG = "GOTO_GHISEUL_TAXES_LIST_TAG";
    public final static String GOTO_GHISEUL_PAY_TAXES_TAG = "GOTO_GHISEUL_PAY_TAXES_TAG";
    public final static String GOTO_TALVIRA_STORY = "GOTO_TALVIRA_STORY";

    public final static String GOTO_CIP_ONLINE_NEW_REQUEST = "cipNewRequestPage";
    public final static String GOTO_CIP_HISTORY = "cipHistoryPage";

    public final static String GOTO_FAILED_LOGINS_TAG = "GOTO_FAILED_LOGINS_TAG";

    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP";
    public static final String GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_MENU = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_MENU";
    public static final String GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS";
    public static final String GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS_SIGN_CONTRACT = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS_SIGN_CONTRACT";
    public static final String GOTO_ADD_MONEY = "GOTO_ADD_MONEY";
    public static final String GOTO_ADD_MONEY_WEB_VIEW = "GOTO_ADD_MONEY_WEB_VIEW";
    public static final String GOTO_ADD_MONEY_STATUS = "GOTO_ADD_MONEY_STATUS";

    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_ENTRY = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_ENTRY";
    public static final String GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP1_UPDATE_DATA = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP1_UPDATE_DATA";
    public static final String GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA";

    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_01_CONFIGURATION = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_01_CONFIGURATION";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_SIGN = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_SIGN";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_INSURANCE = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_INSURANCE";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP01_CUSTOMER_DATA = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP01_CUSTOMER_DATA";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP02_CUSTOMER_DATA = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP02_CUSTOMER_DATA";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP03_CUSTOMER_DATA = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP03_CUSTOMER_DATA";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_CONFIRMATION = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_CONFIRMATION";
    public final static String GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_DECLARATIONS = "GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_DECLARATIONS";

    public final static String GOTO_UPDATE_DATA_INO = "GOTO_UPDATE_DATA_INO";
    public final static String GOTO_UPDATE_USER_DATA = "GOTO_UPDATE_USER_DATA";
    public final static String GOTO_UPDATE_USER_DATA_FINTECH = "GOTO_UPDATE_USER_DATA_FINTECH";

    public final static String GOTO_UNDER_DEVELOPMENT = "GOTO_UNDER_DEVELOPMENT";

    public static final String GOTO_OTHER_BANK_ACCOUNT_SELECTION = "GOTO_OTHER_BANK_ACCOUNT_SELECTION";
    public static final String GOTO_OTHER_BANK_ACCOUNT_MANAGE = "GOTO_OTHER_BANK_ACCOUNT_MANAGE";
    public static final String GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK";
    public static final String GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_2 = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_2";
    public static final String GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_3 = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_3";
    public static final String GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4 = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4";
    public static final String GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_CONFIRM_CONSENT = "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_CONFIRM_CONSENT";

    public static final String GOTO_MANAGE_OPEN_BANKING_ENTRY = "GOTO_MANAGE_OPEN_BANKING_ENTRY";
    public static final String GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION = "GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION";
    public static final String GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION = "GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION";
    public static final String GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK = "GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK";
    public static final String GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION_DEEPLINK = "GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION_DEEPLINK";
    public static final String GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION_DEEPLINK = "GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION_DEEPLINK";
    public static final String GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK_DEEPLINK = "GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK_DEEPLINK";
    public static final String GOTO_MANAGE_OPEN_BANKING_SUCCESS = "GOTO_MANAGE_OPEN_BANKING_SUCCESS";
    public static final String GOTO_MANAGE_OPEN_BANKING_CONFIRM_DEEPLINK = "GOTO_MANAGE_OPEN_BANKING_CONFIRM_DEEPLINK";
    public static final String GOTO_MANAGE_OPEN_BANKING_GET_DETAILS_DEEPLINK = "GOTO_MANAGE_OPEN_BANKING_GET_DETAILS_DEEPLINK";

    public static final String GOTO_ROUND_UP_ACCOUNT_ENTRY = "GOTO_ROUND_UP_ACCOUNT_ENTRY";
    public static final String GOTO_ROUND_UP_ACCOUNT_CREATE = "GOTO_ROUND_UP_ACCOUNT_CREATE";
    public static final String GOTO_ROUND_UP_ACCOUNT_MODIFY = "GOTO_ROUND_UP_ACCOUNT_MODIFY";
    public static final String GOTO_ROUND_UP_ACCOUNT_CLOSE = "GOTO_ROUND_UP_ACCOUNT_CLOSE";
    public static final String GOTO_ROUND_UP_ACCOUNT_TRANSACTIONS = "GOTO_ROUND_UP_ACCOUNT_TRANSACTIONS";
    public static final String GOTO_ROUND_UP_ACCOUNT_DETAILS = "GOTO_ROUND_UP_ACCOUNT_DETAILS";


    /**
     * Lazily built registry of every routable action, kept in insertion order. Lookups return the
     * first entry whose tag or class matches, so the order below decides which entry wins when a
     * class is registered under several tags. It is null until first built, or after being set to
     * null.
     */
    private static ArrayList<ApplicationAction> allApplicationPagesWorkFlow;

    /**
     * Builds the registry on first use, then runs the menu-title pass once per build as soon as
     * the session has menus. If the session menus are non-null but empty, the pass returns without
     * setting configuredMenuTitles and is retried on each call until menus arrive. The returned
     * value is the live static list, so a caller that modifies it changes routing for every other
     * caller.
     */
    public static ArrayList<ApplicationAction> getAllApplicationPagesWorkFlow() {
        if (allApplicationPagesWorkFlow == null) {
            createAvailableApplicationWorkflows();
        }

        if (allApplicationPagesWorkFlow != null && !configuredMenuTitles && SessionInformation.getSingleton().getMenus() != null) {
            changeApplicationPageTitleWithMenuDescription();
        }

        return allApplicationPagesWorkFlow;
    }

    /**
     * Replaces the registry wholesale. Passing null makes the next getAllApplicationPagesWorkFlow
     * call rebuild it through createAvailableApplicationWorkflows.
     */
    public static void setAllApplicationPagesWorkFlow(ArrayList<ApplicationAction> allApplicationPagesWorkFlow) {
        MobileApplicationWorkFlow.allApplicationPagesWorkFlow = allApplicationPagesWorkFlow;
    }

    /**
     * Rebuilds the registry from scratch and resets the title flag so menu descriptions are
     * applied again. Titles come from the top activity's strings when one exists; with no top
     * activity most titles stay null. The product list titles in otherData and the CIP request
     * title fall back to the application's resources. Each title is resolved once here, so it
     * stays in the language active at build time until the next rebuild.
     */
    public static void createAvailableApplicationWorkflows() {

        configuredMenuTitles = false;
        allApplicationPagesWorkFlow = new ArrayList<>();
        Activity currentActivity = MobileApplicationClass.getInstance().getTopActivity();
        ApplicationPage applicationPage;
        String title;


        // The profile entry borrows the products title string. The title pass in
        // changeApplicationPageTitleWithMenuDescription can later overwrite it with a matching
        // menu description.
        title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
        applicationPage = new ApplicationPage(GOTO_VIEW_PROFILE_TAG, 0, ViewProfileFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
        applicationPage = new ApplicationPage(GOTO_MENU_TAG, 0, MoreMenuFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        // A null title stays null unless a session menu or submenu whose URL equals this tag
        // supplies a non-empty description.
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_NAV_DRAWER, 0, NavigationDrawer2Step.class, null, null));


        title = currentActivity != null ? currentActivity.getString(R.string.menu_homepage) : null;
        // Whenever the requested page is this one, openPage creates a spare instance of this class
        // and uses it if the first instantiation fails.
        applicationPage = new ApplicationPage(GOTO_HOMEPAGE_TAG, 0, DashboardFragmentPhone.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        //region Payments
        {
            // Only the two same-bank transfer entries carry a non-zero transaction id.
            // checkTransactionIdAuthorization lets every id of 0 through, so these are the only
            // pages whose access depends on the session's transaction configuration.
            int transactionId = TransactionsConstants.TransactionsValues.INTERNAL_BANK_TRANSFER_TRANSACTION_5.getTrxId();
            title = currentActivity != null ? currentActivity.getString(R.string.transfers_same_bank_acccount_title) : null;
            // The id is read from TransactionsConstants at build time and stored in the page. Both
            // tag-based and class-based authorization use that stored value.
            applicationPage = new ApplicationPage(GOTO_TRANSFERS_SAME_BANK_TAG, transactionId, SameBankTransferStep1Fragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            //Start: GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG
            transactionId = TransactionsConstants.TransactionsValues.INTERNAL_TRANSFER_CROSS_CURRENCY_TRANSACTION.getTrxId();
            // The cross-currency page has its own transaction id, so the session configuration can
            // enable or disable it independently of the plain transfer page.
            title = currentActivity != null ? currentActivity.getString(R.string.internal_transfers_cross_currency_title) : null;
            applicationPage = new ApplicationPage(GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG, transactionId, SameBankCrossCurrencyTransferStep1Fragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);
        }//End:GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG

        // Many pages share the general_no_message string as their title. The menu pass replaces it
        // only where a session menu or submenu URL equals the tag.
        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_TAG, 0, SimplePaymentFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        // The FC14 variant has a separate tag. getGoToPaymentsTag chooses between this tag and
        // GOTO_PAYMENTS_TAG from a persisted flag, so callers that use it get whichever page the
        // flag selects.
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_FC14_TAG, 0, SimplePaymentFC14Fragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_UTILITY_PAYMENTS_TAG, 0, UtilityPaymentsFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_UTILITY_PAYMENTS_MENU_TAG, 0, UtilityPaymentsMenuFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_MOBILE_TOPUP, 0, MobileTopUpFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_VIGNETTE_TAG, 0, VignetteFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_WESTERN_UNION_SEND_MONEY_STEP_1, 0, WesternUnionSendMoneyMultiStepFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_WESTERN_UNION_RECEIVE_MONEY_STEP_1, 0, WesternUnionReceiveMoneyMultiStepFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.sign_order_status_waiting_transactions_title) : null;
        // The all-statuses tag opens the pending operations list, while the pending-only tag below
        // opens the placeholder page.
        applicationPage = new ApplicationPage(GOTO_ORDER_STATUS_All_STATUS_TAG, 0, PendingOperationsFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        // UnderDevelopmentFragment is registered under many tags, and this is its first
        // registration. getApplicationPageFromClass for that class therefore returns this entry.
        applicationPage = new ApplicationPage(GOTO_ORDER_STATUS_PENDING_TAG, 0, UnderDevelopmentFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        // SchedulePaymentListFragment is registered here and again under
        // GOTO_PAYMENTS_SCHEDULED_PAYMENTS_TAG. Both entries open the same class with no
        // predefined data, and getApplicationPageFromClass returns this first one.
        applicationPage = new ApplicationPage(GOTO_SCHEDULED_PAYMENTS_LIST_TAG, 0, SchedulePaymentListFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.menu_scheduled_payments_bt24) : null;
        // This list page gets a dedicated title string, while the other scheduled-payments entries
        // use general_no_message.
        applicationPage = new ApplicationPage(GOTO_SCHEDULED_PAYMENTS_BT24_LIST_TAG, 0, ScheduledPaymentsListBt24Fragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
        applicationPage = new ApplicationPage(GOTO_PAYMENTS_SCHEDULED_PAYMENTS_TAG, 0, SchedulePaymentListFragment.class, title, null);
        allApplicationPagesWorkFlow.add(applicationPage);

        // The other-bank steps are registered with no title and no predefined data. When one of
        // them opens, pageDataMerge passes the caller's PageData through unchanged.
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_SELECTION, 0, OtherBanksAccountFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_MANAGE, 0, ManageOtherBanksAccountFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK, 0, OtherBanksBankListFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_2, 0, OtherBanksBankListFragment2.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_3, 0, OtherBanksBankListFragment3.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_4, 0, OtherBanksBankListFragment4.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK_CONFIRM_CONSENT, 0, OtherBankConfirmationConsentFragment.class, null, null));

        // Each open-banking screen has separate deeplink and non-deeplink variants, and each
        // variant has its own tag and class. A deeplink route therefore lands on its own fragment.
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_ENTRY, 0, ManageOpenBankingAuthorizationsEntryFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION, 0, ManageOpenBankingAccountInformationFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION, 0, ManageOpenBankingPaymentConfirmationFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK, 0, ManageOpenBankingBalanceCheckFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_ACCOUNT_INFORMATION_DEEPLINK, 0, ManageOpenBankingDeeplinkAccountInformationFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_BALANCE_CHECK_DEEPLINK, 0, ManageOpenBankingDeeplinkBalanceCheckFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_PAYMENT_CONFIRMATION_DEEPLINK, 0, ManageOpenBankingDeeplinkPaymentConfirmationFragment.class, null, null));
        allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_MANAGE_OPEN_BANKING_SUCCESS, 0, ManageOpenBankingSuccessFragment.class, null, null));

        //endregion

        //Start: GOTO_MY_ACCOUNTS_TAG
        {
            HashMap<String, Object> otherData;
            ArrayList<Integer> productTypes;

            otherData = new HashMap<>();
            productTypes = new ArrayList<>();
            // The product-type list is stored under productTypes for the list page and under
            // ACCOUNT_TYPE_LIST for the details and transactions pages. It is one shared ArrayList
            // object, so changing it through any of the three maps changes all three.
            productTypes.add(18);
            otherData.put("productTypes", productTypes);
            // Resources are needed even with no visible activity, because the list page title goes
            // into otherData here rather than into the nullable title. The application instance
            // supplies them when getTopActivity returns null.
            Resources resources = null;
            if (currentActivity != null) {
                resources = currentActivity.getResources();
            } else {
                resources = MobileApplicationClass.getInstance().getResources();
            }
            otherData.put("productPageTitle", resources.getString(R.string.menu_FinanceAdministration_Accounts_myAccounts));
            otherData.put("productCreateShowing", true);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            // This is the predefined PageData for the list page. openPage merges it with the
            // caller's PageData, and the caller's keys win, so a caller can override
            // productPageTitle or productCreateShowing.
            applicationPage = new ApplicationPage(GOTO_MY_ACCOUNTS_TAG, 0, MyAccountsListFragment.class, title, new PageData(null, "", null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            // A fresh map per entry keeps CONTAINER_TYPE distinct. The account details and
            // transactions entries open the same class under the same title string and differ only
            // in this value.
            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.my_accounts_details) : null;
            // getApplicationPageFromClass(ProductsDetailsAndTransactionsFragment.class) returns
            // this entry, because it is the first of eight registrations of that class.
            applicationPage = new ApplicationPage(GOTO_CURRENT_ACCOUNT_DETAILS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.my_accounts_details) : null;
            applicationPage = new ApplicationPage(GOTO_CURRENT_ACCOUNT_TRANSACTIONS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.create_account_title) : null;
            applicationPage = new ApplicationPage(GOTO_OPEN_ACCOUNT_TAG, 0, CreateAccountFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

        }//End: GOTO_MY_ACCOUNTS_TAG


        //Start: GOTO_MY_CARDS_TAG
        {
            HashMap<String, Object> otherData;
            ArrayList<Integer> productTypes;

            otherData = new HashMap<>();
            productTypes = new ArrayList<>();
            // Two product types are listed for cards. The same list object also feeds the card
            // details and transactions entries below.
            productTypes.add(2);
            productTypes.add(3);
            otherData.put("productTypes", productTypes);
            Resources resources = null;

            if (currentActivity != null) {
                resources = currentActivity.getResources();
            } else {
                resources = MobileApplicationClass.getInstance().getResources();
            }
            otherData.put("productPageTitle", resources.getString(R.string.menu_FinanceAdministration_Cards_myCards));
            otherData.put("productCreateShowing", true);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            // CustomerProductsListFragment is also used for the loans list. The two entries differ
            // only in their predefined productTypes and productPageTitle.
            applicationPage = new ApplicationPage(GOTO_MY_CARDS_TAG, 0, CustomerProductsListFragment.class, title, new PageData(null, "", null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.card_accounts_detais_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARD_DETAILS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.cards_transactions_details_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARD_TRANSACTIONS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.request_card_title) : null;
            // Individual and corporate card requests open the same RequestCardChooser class with
            // no predefined data, and only the tag differs. getApplicationPageFromClass for that
            // class returns this individual entry.
            applicationPage = new ApplicationPage(GOTO_CARD_REQUEST_INDIVIDUAL_TAG, 0, RequestCardChooser.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.request_card_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARD_REQUEST_CORPORATE_TAG, 0, RequestCardChooser.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_CARDLESSWITHRAWAL, 0, CardlessWithdrawalFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.change_card_limits_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARDS_CHANGE_CREDIT_LIMIT_TAG, 0, ChangeCardLimitsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.card_change_status_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARDS_CHANGE_STATUS, 0, CardChangeStatusFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.card_change_pin_title) : null;
            applicationPage = new ApplicationPage(GOTO_CARDS_CHANGE_PIN, 0, CardChangePinFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.card_sms_alert_title) : null;
            applicationPage = new ApplicationPage(GOTO_ALERT_SMS_TAG, 0, CardsSmsAlertFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.card_star_points_transfer_title) : null;
            applicationPage = new ApplicationPage(GOTO_STAR_POINTS_TRANSFER, 0, StarPointsTransactionFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);
        }

        {

            //Start: GOTO_MY_DEPOSITS_TAG

            HashMap<String, Object> otherData;
            ArrayList<Integer> productTypes;

            otherData = new HashMap<>();
            productTypes = new ArrayList<>();
            productTypes.add(1);
            productTypes.add(17);
            otherData.put("productTypes", productTypes);
            Resources resources = null;
            if (currentActivity != null) {
                resources = currentActivity.getResources();
            } else {
                resources = MobileApplicationClass.getInstance().getResources();
            }
            otherData.put("productPageTitle", resources.getString(R.string.menu_productsAndServices_Deposits_MyDeposits));
            otherData.put("productCreateShowing", true);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            // MyDepositsFragment receives the same productTypes, productPageTitle and
            // productCreateShowing keys as the other product list pages.
            applicationPage = new ApplicationPage(GOTO_MY_DEPOSITS_TAG, 0, MyDepositsFragment.class, title, new PageData(null, "", null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.savings_savings_details_title) : null;
            applicationPage = new ApplicationPage(GOTO_DEPOSITS_DETAILS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            // The deposit details and transactions entries share one title string, and only
            // CONTAINER_TYPE tells them apart.
            title = currentActivity != null ? currentActivity.getString(R.string.savings_savings_details_title) : null;
            applicationPage = new ApplicationPage(GOTO_DEPOSITS_TRANSACTIONS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_NEW_DEPOSIT_TAG, 0, NewDepositListFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.classic_deposit_title) : null;
            applicationPage = new ApplicationPage(GOTO_CLASSIC_DEPOSIT_TAG, 0, ClassicDepositFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.negotiated_deposit_title) : null;
            applicationPage = new ApplicationPage(GOTO_NEGOTIATED_DEPOSIT_TAG, 0, NegotiatedDepositFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.kid_deposit_account_title) : null;
            applicationPage = new ApplicationPage(GOTO_KID_DEPOSIT_ACCOUNT_TAG, 0, KidDepositAccountFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.saving_deposit_account_title) : null;
            applicationPage = new ApplicationPage(GOTO_SAVING_DEPOSIT_ACCOUNT_TAG, 0, SavingDepositAccountFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


        }


        //Start: GOTO_MY_LOANS_TAG
        {
            HashMap<String, Object> otherData;
            ArrayList<Integer> productTypes;

            otherData = new HashMap<>();
            productTypes = new ArrayList<>();
            productTypes.add(12);
            otherData.put("productTypes", productTypes);
            Resources resources = null;
            if (currentActivity != null) {
                resources = currentActivity.getResources();
            } else {
                resources = MobileApplicationClass.getInstance().getResources();
            }
            otherData.put("productPageTitle", resources.getString(R.string.menu_productsAndServices_Loans_MyLoans));
            otherData.put("productCreateShowing", true);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            // This is the same class as the cards list page. Here productTypes holds a single
            // type, and productPageTitle comes from the loans string.
            applicationPage = new ApplicationPage(GOTO_MY_LOANS_TAG, 0, CustomerProductsListFragment.class, title, new PageData(null, "", null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_DETAILS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.my_accounts_details) : null;
            applicationPage = new ApplicationPage(GOTO_LOAN_ACCOUNT_DETAILS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            otherData = new HashMap<>();
            otherData.put("CONTAINER_TYPE", "ACCOUNTS_TRANSACTIONS");
            otherData.put("ACCOUNT_TYPE_LIST", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.my_accounts_details) : null;
            applicationPage = new ApplicationPage(GOTO_LOAN_ACCOUNT_TRANSACTIONS_TAG, 0, ProductsDetailsAndTransactionsFragment.class, title, new PageData(null, null, null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_LOANS_LOAN_CALCULATION_TAG, 0, LoanSimulatorFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.loan_repayment_title) : null;
            applicationPage = new ApplicationPage(GOTO_LOANS_REIMBURSEMENT_TAG, 0, LoanRepaymentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.loan_payment_plan_title) : null;
            applicationPage = new ApplicationPage(GOTO_LOANS_PAYMENT_PLANE_TAG, 0, PaymentPlanFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);
        }//End: GOTO_MY_LOANS_TAG


        //Start: investments and cheques
        {
            title = currentActivity != null ? currentActivity.getString(R.string.investment_funds_title) : null;
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_FUNDS_TAG, 0, InvestmentFundsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.investment_funds_title) : null;
            // Buy and redeem reuses InvestmentFundsFragment with no predefined data. It therefore
            // opens exactly like GOTO_INVESTMENT_FUNDS_TAG unless the caller passes PageData.
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_FUNDS_BUY_REDEEM, 0, InvestmentFundsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.investment_funds_title) : null;
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_FUNDS_APPLY_NEW_TAG, 0, ChooserInvestmentTypeFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            // These four investment tags all open the placeholder page.
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_FUNDS_DETAILS_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_FUNDS_TRANSACTIONS_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_INVESTMENT_BUY_REDEEM_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_APPLY_INVESTMENT_FUNDS_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.cheques_promissory_notes_title) : null;
            applicationPage = new ApplicationPage(GOTO_CHEQUES_TRANSACTIONS_TAG, 0, ChequesPromissoryNotesFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.request_cheques_title) : null;
            applicationPage = new ApplicationPage(GOTO_CHEQUES_REQUEST_TAG, 0, RequestChequesFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);
        }//End: investments and cheques

        {

            //Start: GOTO_MY_PRODUCTS_TAG

            HashMap<String, Object> otherData;
            List<Integer> productTypes;

            otherData = new HashMap<>();
            productTypes = AccountsHelper.getAllProdTypes();
            // remove is called with Integer objects, so List.remove(Object) drops those values. An
            // int argument would select List.remove(int) and remove by index instead. The two
            // types registered for the cards list leave the sections, while every other type from
            // AccountsHelper stays.
            productTypes.remove(new Integer(3));
            productTypes.remove(new Integer(2));
            // This value is stored under productSections, not under the productTypes key the other
            // list pages use.
            otherData.put("productSections", productTypes);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            applicationPage = new ApplicationPage(GOTO_MY_PRODUCTS_TAG, 0, MyProductsListFragment.class, title, new PageData(null, "", null, otherData));
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            applicationPage = new ApplicationPage(GOTO_OVERVIEW_TAG, 0, FinancialOverviewFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_my_products_title) : null;
            applicationPage = new ApplicationPage(GOTO_HISTORY_TAG, 0, TransactionsHistoryFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_EMERGENCY_CASH_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SMART_BILL_ENROLLMENT_TAG, 0, SmartBillEnrollmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SMART_BILL_CREATE_ACCOUNT_TAG, 0, SmartBillCreateFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SMART_BILL_CONNECT_ACCOUNT_TAG, 0, SmartBillConnectFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SMART_BILL_INVOICES_LIST_TAG, 0, SmartBillInvoicesListFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SMART_BILL_INVOICES_PAYMENT_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            // Each step of this taxes flow has its own tag and class with no predefined data.
            // Apart from the shared general_no_message string, their titles come only from the
            // menu pass.
            applicationPage = new ApplicationPage(GOTO_GHISEUL_ENTRY_TAG, 0, GhiseulEntryFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_GHISEUL_CREATE_ACCOUNT_TAG, 0, GhiseulCreateAccountFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_GHISEUL_CREATE_ACCOUNT_CONFIRMATION_TAG, 0, GhiseulCreateAccountConfirmationFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_GHISEUL_CONNECT_ACCOUNT_TAG, 0, GhiseulConnectAccountFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_GHISEUL_TAXES_LIST_TAG, 0, GhiseulTaxesListFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_GHISEUL_PAY_TAXES_TAG, 0, GhiseulTaxesPayFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);
        }//End: GOTO_MY_PRODUCTS_TAG

        {
            String btWalletPublishingStoreUrl = PublishingEnvironmentUtils.getBTPayPublishingStoreURL();
            // Registered as an ApplicationIntent, not a page. parseGotoAction calls executeAction
            // on it instead of opening a fragment, and the page-only lookups and the title pass
            // skip it.
            allApplicationPagesWorkFlow.add(new ApplicationIntent(GOTO_BT_WALLET_TAG, "ro.btrl.pay", btWalletPublishingStoreUrl));
        }


        {
            HashMap<String, Object> otherDataMessages;
            otherDataMessages = new HashMap<>();
            // The three message tags open one class and differ only in tabSelected: 0 for the
            // inbox tag, 1 for the send tag and 2 for the deleted tag.
            otherDataMessages.put("tabSelected", 0);
            title = currentActivity != null ? currentActivity.getString(R.string.messages_title) : null;
            applicationPage = new ApplicationPage(GOTO_MESSAGES_INBOX_TAG, 0, MessagesPhoneFragment.class, title, new PageData(null, "", null, otherDataMessages));
            allApplicationPagesWorkFlow.add(applicationPage);


            otherDataMessages = new HashMap<>();
            otherDataMessages.put("tabSelected", 1);
            title = currentActivity != null ? currentActivity.getString(R.string.messages_title) : null;
            applicationPage = new ApplicationPage(GOTO_MESSAGES_SEND_TAG, 0, MessagesPhoneFragment.class, title, new PageData(null, "", null, otherDataMessages));
            allApplicationPagesWorkFlow.add(applicationPage);


            otherDataMessages = new HashMap<>();
            otherDataMessages.put("tabSelected", 2);
            title = currentActivity != null ? currentActivity.getString(R.string.messages_title) : null;
            applicationPage = new ApplicationPage(GOTO_MESSAGES_DELETED_TAG, 0, MessagesPhoneFragment.class, title, new PageData(null, "", null, otherDataMessages));
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.messages_title) : null;
            // No predefined PageData is set here, so opening this tag hands the caller's PageData
            // to the fragment unchanged.
            applicationPage = new ApplicationPage(GOTO_NEW_MESSAGES_TAG, 0, MessagesPhoneFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_PHONE_NUMBER_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_EMAIL_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_WEBSITE_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.contact_us_title) : null;
            applicationPage = new ApplicationPage(GOTO_INFORMATION_CONTACTS_TAG, 0, ContactsUsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.contact_us_rm_title) : null;
            applicationPage = new ApplicationPage(GOTO_CONTACT_RM_TAG, 0, ContactRmFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_branch_atm_location) : null;
            applicationPage = new ApplicationPage(GOTO_INFORMATION_BRANCHES_TAG, 0, BranchesFragmentImpl.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.biometric_login_touchId_title) : null;
            applicationPage = new ApplicationPage(GOTO_TOUCH_ID_TAG, 0, TouchIdBaseFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.biometric_login_touchId_title) : null;
            applicationPage = new ApplicationPage(GOTO_TOUCH_ID_SUCCESS_TAG, 0, TouchIdStep3Fragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.change_access_code_title) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_CHANGE_PASSWORD, 0, ChangeAccessCodeStep1Fragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.change_contact_title) : null;
            applicationPage = new ApplicationPage(GOTO_CHANGE_CONTACT_TAG, 0, ChangeContactFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_CHANGE_PASSWORD_IB_TAG, 0, ChangeAccessCodeIbFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            // The endpoint is read from persisted data when the list is built. A later change to
            // it reaches this action only after the list is rebuilt.
            String changeIBPasswordLink = MobilePersistentData.getSingleton().getChangeIBPasswordEndpoint();
            allApplicationPagesWorkFlow.add(new ApplicationIntent(GOTO_RESET_PASSWORD_IB_TAG, null, changeIBPasswordLink));

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_CHANGE_SECURITY_QUESTIONS, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_ACCESS_BY_CHANNEL_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_Security_DeviceManagment) : null;
            applicationPage = new ApplicationPage(GOTO_DEVICE_MANAGEMENT_TAG, 0, DeviceManagementFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_CHANGE_LANGUAGE_TAG, 0, ChangeLanguageFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_NOTIFICATIONS_TAG, 0, UnderDevelopmentFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_more_marketingAgreement) : null;
            // The marketing agreement page and its success page share one title string, and each
            // is reached through its own tag.
            applicationPage = new ApplicationPage(GOTO_MARKETING_AGREEMENT_TAG, 0, GdprFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_more_marketingAgreement) : null;
            applicationPage = new ApplicationPage(GOTO_MARKETING_AGREEMENT_TAG_SUCCESS, 0, GdprSuccessFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.personalization_profile_photo_title) : null;
            // The predefined data carries NAVIGATION_BACK set to the fragment's customize-menu
            // back action. A caller can override it by passing its own NAVIGATION_BACK in
            // otherData, because pageDataMerge lets caller keys win.
            PageData pageDataCustomizePictures = generateOtherDataNavigationBack(CustomizePicturesFragment.BACK_ACTION_CUSTOMIZE_MENU);
            applicationPage = new ApplicationPage(GOTO_SETTINGS_CUSTOMIZE_PICTURES_TAG, 0, CustomizePicturesFragment.class, title, pageDataCustomizePictures);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.personalization_account_custom_title) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_CUSTOMIZE_ACCOUNTS_TAG, 0, CustomizeAccountsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.withdraw_savings_title) : null;
            applicationPage = new ApplicationPage(GOTO_WITHDRAW_SAVINGS_TAG, 0, WithdrawSavingsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.edit_favorite_list_title) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_CUSTOMIZE_FAVOURITES_TAG, 0, CustomizeFavouritesFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_WIDGET_SETTINGS_TAG, 0, WidgetsSettingsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_SETTINGS_THEME_SETTINGS_TAG, 0, ThemeSettingsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.general_no_message) : null;
            applicationPage = new ApplicationPage(GOTO_EXCHANGE_EXCHANGE_RATES_TAG, 0, ExchangeRatesFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_productsAndServices_Currency_Exchange) : null;
            applicationPage = new ApplicationPage(GOTO_EXCHANGE_CURRENCY_CONVERTER_TAG, 0, ExchangeCalculatorFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_more_depositSimulator) : null;
            applicationPage = new ApplicationPage(GOTO_DEPOSIT_SIMULATOR_TAG, 0, DepositSimulatorFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.news_title) : null;
            applicationPage = new ApplicationPage(GOTO_NEWS_TAG, 0, NewsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_talvira_inbox) : null;
            applicationPage = new ApplicationPage(GOTO_TALVIRA_INBOX, 0, TalviraInboxFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.talvira_settings_menu) : null;
            applicationPage = new ApplicationPage(GOTO_TALVIRA_CONFIG, 0, TalviraConfigFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.talvira_settings_menu) : null;
            applicationPage = new ApplicationPage(GOTO_TALVIRA_STORY, 0, TalviraStoryFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.about_title) : null;
            applicationPage = new ApplicationPage(GOTO_ABOUT_TAG, 0, AboutFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            String tearmsAndConditionsLink = MobileApplicationClass.getInstance().h6();
            // Link actions, like intents, run through executeAction when parseGotoAction finds
            // their tag. The string each one is built from is fetched once, at build time.
            allApplicationPagesWorkFlow.add(new ApplicationLink(GOTO_TERMS_AND_CONDITIONS, tearmsAndConditionsLink));

            String updateUserDataLink = MobileApplicationClass.getInstance().sr();
            allApplicationPagesWorkFlow.add(new ApplicationLink(GOTO_UPDATE_USER_DATA, updateUserDataLink));

            String updateUserDataLinkFintech = MobileApplicationClass.getInstance().s7();
            allApplicationPagesWorkFlow.add(new ApplicationLink(GOTO_UPDATE_USER_DATA_FINTECH, updateUserDataLinkFintech));

            // Unlike its neighbours, this title always resolves, using application resources when
            // there is no top activity.
            Resources cipResources = currentActivity != null ? currentActivity.getResources() : MobileApplicationClass.getInstance().getResources();
            title = cipResources.getString(R.string.cip_new_request_title);
            applicationPage = new ApplicationPage(GOTO_CIP_ONLINE_NEW_REQUEST, 0, CIPNewRequestFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.cip_menu_history) : null;
            applicationPage = new ApplicationPage(GOTO_CIP_HISTORY, 0, CIPRequestHistoryFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.failed_logins_title) : null;
            applicationPage = new ApplicationPage(GOTO_FAILED_LOGINS_TAG, 0, FailedLoginsListFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            // The loan request flow registers each step under its own tag, and all of them share
            // the menu_request_loan title. This lets a step be reached directly by tag or by
            // class.
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP, 0, RequestLoanOnlineCreditMultiStepFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS, 0, RequestLoanOnlineCreditCheckStatusFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS_SIGN_CONTRACT, 0, RequestLoanOnlineCreditCheckStatusSignContractFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.add_money_dashboard_quick_action_title) : null;
            // The add-money start, web view and status pages all share one title, and each is
            // reached through its own tag.
            applicationPage = new ApplicationPage(GOTO_ADD_MONEY, 0, AddMoneyStep1Fragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.add_money_dashboard_quick_action_title) : null;
            applicationPage = new ApplicationPage(GOTO_ADD_MONEY_WEB_VIEW, 0, AddMoneyWebViewFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.add_money_dashboard_quick_action_title) : null;
            applicationPage = new ApplicationPage(GOTO_ADD_MONEY_STATUS, 0, AddMoneyStatusFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP_ENTRY, 0, RequestLoanOnlineCreditStep1EntryFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP1_UPDATE_DATA, 0, RequestLoanOnlineCreditStep1UpdateDataFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_STEP2_CONFIRM_DATA, 0, RequestLoanOnlineCreditStep2ConfirmDataFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_01_CONFIGURATION, 0, RequestLoanOnlineCreditFlowStepConfigurationDataFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_INSURANCE, 0, RequestLoanOnlineCreditFlowStepInsuranceDataFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP01_CUSTOMER_DATA, 0, RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP02_CUSTOMER_DATA, 0, RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_SUB_STEP03_CUSTOMER_DATA, 0, RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_CONFIRMATION, 0, RequestLoanOnlineCreditFlowStepConfirmationFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_SIGN, 0, RequestLoanOnlineCreditFlowStepSignFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);


            title = currentActivity != null ? currentActivity.getString(R.string.menu_request_loan) : null;
            applicationPage = new ApplicationPage(GOTO_REQUEST_LOAN_ONLINE_CREDIT_FLOW_STEP_02_DECLARATIONS, 0, RequestLoanOnlineCreditFlowStepDeclarationsFragment.class, title, null);
            allApplicationPagesWorkFlow.add(applicationPage);

            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_UPDATE_DATA_INO, 0, UpdateDataINOFragment.class, null, null));
            // GOTO_UNDER_DEVELOPMENT gives the placeholder page a tag of its own, separate from
            // the many feature tags that also open it.
            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_UNDER_DEVELOPMENT, 0, UnderDevelopmentFragment.class, null, null));

            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_ROUND_UP_ACCOUNT_ENTRY, 0, RoundUpEntryFragment.class, null, null));
            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_ROUND_UP_ACCOUNT_CREATE, 0, RoundUpCreateAccountFragment.class, null, null));
            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_ROUND_UP_ACCOUNT_MODIFY, 0, RoundUpModifyAccountFragment.class, null, null));
            allApplicationPagesWorkFlow.add(new ApplicationPage(GOTO_ROUND_UP_ACCOUNT_CLOSE, 0, RoundUpCloseAccountFragment.class, null, null));

        }

    }

    /**
     * Overlays titles from the session's MobileMenu tree onto page entries whose tag equals a menu
     * or submenu URL. Each page is compared with every top-level menu, then that menu's direct
     * submenus, in order. Every match with a non-empty description overwrites the title, so the
     * last match wins: if menu A and a later submenu B share a URL, B's description stays. Null or
     * empty menu lists return before configuredMenuTitles is set, so the pass is retried later.
     */
    private static void changeApplicationPageTitleWithMenuDescription() {
        ArrayList<MobileMenu> mobileMenus = SessionInformation.getSingleton().getMenus();
        if (mobileMenus == null) return;
        if (mobileMenus.isEmpty()) return;

        for (ApplicationAction applicationAction : allApplicationPagesWorkFlow) {
            if (applicationAction instanceof ApplicationPage) {
                ApplicationPage page = (ApplicationPage) applicationAction;
                for (MobileMenu mobileMenu : mobileMenus) {
                    // The page tag is always the receiver of equals, so a menu with a null URL
                    // simply does not match.
                    if (page.getGotoTag().equals(mobileMenu.getUrl())) {
                        if (mobileMenu.getDescription() != null && !mobileMenu.getDescription().isEmpty()) {
                            page.setTitle(mobileMenu.getDescription());
                        }
                    }
                    // Only one level of submenus is searched; entries nested deeper are not
                    // examined.
                    if (mobileMenu.getSubMenus() != null) {
                        for (MobileMenu subMenu : mobileMenu.getSubMenus()) {
                            if (page.getGotoTag().equals(subMenu.getUrl())) {
                                if (subMenu.getDescription() != null && !subMenu.getDescription().isEmpty()) {
                                    page.setTitle(subMenu.getDescription());
                                }
                            }
                        }
                    }
                }

            }
        }
        // The flag is set only after a pass over a non-empty menu list, and
        // createAvailableApplicationWorkflows clears it again.
        configuredMenuTitles = true;
    }

    /**
     * Returns true when any registered action, page or not, uses this exact tag; no authorization
     * is checked. A null argument never matches, because equals is called on the stored tag.
     */
    public static boolean checkGoToActionTagOnApp(String goToAction) {
        for (ApplicationAction applicationAction : getAllApplicationPagesWorkFlow()) {
            if (applicationAction.getGotoTag().equals(goToAction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks at every entry with the tag. A non-page action counts as authorized at once, while a
     * page counts only if checkTransactionIdAuthorization accepts its id. Unknown tags return
     * false. Example: GOTO_TRANSFERS_SAME_BANK_TAG is allowed only when the session configuration
     * enables that transaction, while GOTO_HOMEPAGE_TAG, with id 0, is always allowed.
     */
    public static boolean checkGoToActionTagAuthorization(String goToAction) {
        for (ApplicationAction applicationAction : getAllApplicationPagesWorkFlow()) {
            if (applicationAction.getGotoTag().equals(goToAction)) {
                if (applicationAction instanceof ApplicationPage) {
                    if (checkTransactionIdAuthorization(((ApplicationPage) applicationAction).getTransactionId())) {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Answers for a fragment class rather than a tag. It returns true as soon as one registration
     * of the class passes the transaction check. It returns false when the class is registered but
     * every registration fails, and true when the class is not registered at all. Example:
     * ProductsDetailsAndTransactionsFragment, registered with id 0, passes on its first entry.
     */
    public static boolean checkClassAuthorization(Class classObj) {
        boolean configured = false;
        for (ApplicationAction applicationAction : getAllApplicationPagesWorkFlow()) {
            if (applicationAction instanceof ApplicationPage) {
                ApplicationPage applicationPage = ((ApplicationPage) applicationAction);
                if (applicationPage.getClassObj().equals(classObj)) {
                    if (checkTransactionIdAuthorization(applicationPage.getTransactionId())) {
                        return true;
                    }
                    // Records that the class is registered but this registration failed. That lets
                    // the final return tell an unregistered class apart from a refused one.
                    configured = true;
                }
            }
        }
        return !configured;
    }

    /**
     * A transaction id of 0 means no restriction. Any other id must appear in the session's
     * configsIds and then among the configuration items, where the first item with that id decides
     * through its enable flag. A missing list, an id absent from either list, or a disabled first
     * match all give false. Example: a configured same-bank id whose item is disabled refuses the
     * transfer page.
     */
    public static boolean checkTransactionIdAuthorization(int transactionId) {
        if (transactionId == 0) return true;
        ArrayList<Integer> configsIds = SessionInformation.getSingleton().getConfigsIds();
        if (configsIds == null) return false;
        if (!configsIds.contains(transactionId)) return false;

        ArrayList<TransactionConfigurationItem> transactionConfigurationItems = SessionInformation.getSingleton().getTransactionConfigurationItems();
        if (transactionConfigurationItems == null) return false;

        for (TransactionConfigurationItem transactionConfigurationItem : transactionConfigurationItems) {
            // getContactTransactionID is compared with equals against the boxed id, so the match
            // is by value, not by reference.
            if (transactionConfigurationItem.getContactTransactionID().equals(transactionId)) {
                // The first item with this id decides; any later item with the same id is never
                // consulted.
                return transactionConfigurationItem.getEnable();
            }
        }
        return false;
    }

    /**
     * Requires both registry authorization and presence in the persisted drawer. The drawer check
     * is skipped when the first check already fails.
     */
    public static boolean checkGoToActionTagAuthorizationWithMenu(String goToAction) {
        return checkGoToActionTagAuthorization(goToAction) && checkGoToActionTagOnMenu(goToAction);
    }

    /**
     * Searches the drawer structure persisted in MobilePersistentData. A group with children is
     * matched only through those children, so a tag held by the group item itself is not found. A
     * childless top-level item is matched directly, and a missing persisted drawer gives false.
     */
    public static boolean checkGoToActionTagOnMenu(String goToAction) {
        ArrayList<NavigationDrawerObject> navigationDrawerArray = MobilePersistentData.getSingleton().getMenuConstructionArrayList();

        if (navigationDrawerArray != null) {
            for (NavigationDrawerObject navigationDrawerObject : navigationDrawerArray) {
                if (navigationDrawerObject.getChildren() != null) {
                    for (NavigationDrawerObject childItem : navigationDrawerObject.getChildren()) {
                        if (childItem.getGotoAction().equals(goToAction)) {
                            return true;
                        }
                    }
                } else {
                    if (navigationDrawerObject.getGotoAction().equals(goToAction)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds six fixed menus fresh on each call, independent of the persisted drawer. It returns
     * the group whose child holds the tag, or the childless top-level item that holds it itself,
     * and null when nothing matches. The menus are searched in the order added, so the earliest
     * one wins. equals is called on the argument, so goToAction must be non-null.
     */
    public static NavigationDrawerObject getParentNavigationDrawerObjectFromTag(String goToAction) {

        ArrayList<NavigationDrawerObject> menuConstruction = new ArrayList<>();
        menuConstruction.add(NavigationDrawerObject.generateContactUsPublicMenuOptions());
        menuConstruction.add(NavigationDrawerObject.generateMorePublicMenuOptions());
        menuConstruction.add(NavigationDrawerObject.generateProductsMenuOptions());
        menuConstruction.add(NavigationDrawerObject.generateContactUsMenuOptions());
        menuConstruction.add(NavigationDrawerObject.generatePaymentMenuOptions());
        menuConstruction.add(NavigationDrawerObject.generateMoreMenuOptions());


        for (NavigationDrawerObject navigationDrawerObject : menuConstruction) {
            if (navigationDrawerObject.getChildren() != null) {
                for (NavigationDrawerObject childItem : navigationDrawerObject.getChildren()) {
                    if (goToAction.equals(childItem.getGotoAction())) {
                        return navigationDrawerObject;
                    }
                }
            } else {
                if (goToAction.equals(navigationDrawerObject.getGotoAction())) {
                    return navigationDrawerObject;
                }
            }
        }

        return null;
    }

    /**
     * Combines a page's predefined PageData with the caller's. A null on either side returns the
     * other object as it is. Otherwise a new PageData takes favourite, selectedProductNumber and
     * selectedProduct from the caller when non-null, and from the predefined data when not.
     * Example: predefined otherData {tabSelected=0} merged with caller {tabSelected=2, extra=x}
     * yields {tabSelected=2, extra=x}.
     */
    public static PageData pageDataMerge(PageData predefinedPageData, PageData pageData) {
        if (pageData == null) return predefinedPageData;
        if (predefinedPageData == null) return pageData;

        PageData pageDataResult = new PageData(null, null, null, null);

        pageDataResult.setFavourite(pageData.getFavourite() != null ? pageData.getFavourite() : predefinedPageData.getFavourite());
        pageDataResult.setSelectedProductNumber(pageData.getSelectedProductNumber() != null ? pageData.getSelectedProductNumber() : predefinedPageData.getSelectedProductNumber());
        pageDataResult.setSelectedProduct(pageData.getSelectedProduct() != null ? pageData.getSelectedProduct() : predefinedPageData.getSelectedProduct());

        if (pageData.getOtherData() != null) {
            // Copying first keeps the registry's predefined map unchanged when the caller's keys
            // are laid over it.
            HashMap<String, Object> otherData = new HashMap<>(predefinedPageData.getOtherData());
            otherData.putAll(pageData.getOtherData());
            pageDataResult.setOtherData(otherData);
        } else {
            // The result shares the predefined map object rather than a copy of it.
            pageDataResult.setOtherData(predefinedPageData.getOtherData());
        }


        return pageDataResult;
    }

    /**
     * With a class, starts that activity with no extras. With a null class, starts PrivateActivity
     * with the tag under GOTO_ACTION_TAG and with FLAG_ACTIVITY_CLEAR_TOP. If a PrivateActivity
     * already exists in the task, it is reused and the activities above it are closed, instead of
     * a second one being stacked.
     */
    private static void navigateToActivity(BaseActivity baseActivity, Class classObj, String gotoAction) {
        Intent i;

        if (classObj != null) {
            i = new Intent(baseActivity, classObj);
        } else {
            i = new Intent(baseActivity, PrivateActivity.class);
            i.putExtra(GOTO_ACTION_TAG, gotoAction);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        baseActivity.startActivity(i);
    }

    private static void navigateToActivity(BaseActivity baseActivity, Class classObj) {
        navigateToActivity(baseActivity, classObj, null);
    }

    /**
     * Public variant for any activity. It copies the Bundle into the Intent and ORs in each flag
     * from the list, so flag order does not matter. A null class makes it do nothing, unlike the
     * private overload, which falls back to PrivateActivity.
     */
    public static void navigateToActivity(final Activity baseActivity, Class classObj, Bundle bundle, ArrayList<Integer> flags) {
        Intent i;

        if (classObj != null) {
            i = new Intent(baseActivity, classObj);
            if (bundle != null) {
                i.putExtras(bundle);
            }
            if (flags != null && !flags.isEmpty()) {
                for (int x = 0; x < flags.size(); x++) {
                    i.addFlags(flags.get(x));
                }
            }
            baseActivity.startActivity(i);
        }
    }


    /**
     * Tag-only navigation. It passes a null class, so the shared overload routes to
     * PrivateActivity carrying the tag.
     */
    private static void navigateToPrivateActivity(BaseActivity baseActivity, String gotoAction) {
        navigateToActivity(baseActivity, null, gotoAction);
    }

    public static void switchFragment(BaseActivity activity, Fragment fragment) {
        switchFragment(activity, fragment, null);
    }

    /**
     * Pages in the private area use R.id.content_frame as their container.
     */
    public static void switchFragment(BaseActivity activity, Fragment fragment, PageData pageData) {
        replaceFragment(activity, fragment, pageData, R.id.content_frame);
    }

    /**
     * Same as switchFragment, but targets R.id.login_fl, the container that switchFragmentPublic
     * uses for Login3Activity.
     */
    public static void switchPublicFragment(BaseActivity activity, Fragment fragment, PageData pageData) {
        replaceFragment(activity, fragment, pageData, R.id.login_fl);
    }

    /**
     * Swaps the fragment in the given container after clearing the other added fragments. A null
     * activity or fragment makes it return without doing anything. When the skip rule below
     * applies, the new PageData is not applied either, so reopening the shown page with different
     * PageData keeps the fragment's old data.
     */
    public static void replaceFragment(BaseActivity activity, Fragment fragment, PageData pageData, int frameResId) {
        if (activity == null || fragment == null) {
            return;
        }

        KeyboardUtils.showKeyboard(activity.getCurrentFocus());

        // The current occupant of the container is looked up to detect a request for the page
        // already on screen.
        Fragment currentFragmentReplaced = activity.getSupportFragmentManager().findFragmentById(frameResId);
        String currentFragment = null;
        if (currentFragmentReplaced != null) {
            currentFragment = currentFragmentReplaced.getClass().getCanonicalName();
        }
        String nextFragment = fragment.getClass().getCanonicalName();

        // Effective rule: skip when the class names match and either side has no arguments or both
        // share one arguments Bundle; different classes always proceed. Bundle does not override
        // equals, so two distinct bundles never match. Example: asking again for the inbox while
        // it is shown without arguments does nothing.
        if (currentFragmentReplaced != null && currentFragment.equals(nextFragment) && (!currentFragment.equals(nextFragment) || (fragment.getArguments() == null || currentFragmentReplaced.getArguments() == null || fragment.getArguments().equals(currentFragmentReplaced.getArguments())))) {
            return;
        }

        // PageData is handed to BaseFragment instances before the transaction, even when it is
        // null. Other fragments get the activity's toolbar formatting instead.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).formatToolbarIcons();
            ((BaseFragment) fragment).setPageData(pageData);
        } else {
            activity.formatToolbarIcons();
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragmentAddedList = fragmentManager.getFragments();
        int lastPosFromList = fragmentAddedList.size() - 1;
        // Every fragment except the last in the manager's list goes through removeFragmentOnTop,
        // which also re-shows the one beneath and restores its title. Example: with three added
        // fragments, indexes 0 and 1 are removed, then the replace swaps the container's content.
        for (int i = 0; i < lastPosFromList; i++) {
            removeFragmentOnTop(activity, fragmentAddedList.get(i));
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameResId, fragment);
        // commitAllowingStateLoss lets the switch go ahead after the activity has saved its state.
        // The change is lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Performs the same steps as replaceFragment, fixed to R.id.login_fl. openPage uses it when
     * the current activity is Login3Activity.
     */
    public static void switchFragmentPublic(BaseActivity activity, Fragment fragment, PageData pageData) {
        if (activity == null || fragment == null) {
            return;
        }

        KeyboardUtils.showKeyboard(activity.getCurrentFocus());

        Fragment currentFragmentReplaced = activity.getSupportFragmentManager().findFragmentById(R.id.login_fl);
        String currentFragment = null;
        if (currentFragmentReplaced != null) {
            currentFragment = currentFragmentReplaced.getClass().getCanonicalName();
        }
        String nextFragment = fragment.getClass().getCanonicalName();

        if (currentFragmentReplaced != null && currentFragment.equals(nextFragment) && (!currentFragment.equals(nextFragment) || (fragment.getArguments() == null || currentFragmentReplaced.getArguments() == null || fragment.getArguments().equals(currentFragmentReplaced.getArguments())))) {
            return;
        }

        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).formatToolbarIcons();
            ((BaseFragment) fragment).setPageData(pageData);
        } else {
            activity.formatToolbarIcons();
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragmentAddedList = fragmentManager.getFragments();
        int lastPosFromList = fragmentAddedList.size() - 1;
        for (int i = 0; i < lastPosFromList; i++) {
            removeFragmentOnTop(activity, fragmentAddedList.get(i));
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.login_fl, fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Returns the first page registered for the class, or null. For a class registered under
     * several tags, the build order decides: MessagesPhoneFragment gives the inbox entry with
     * tabSelected 0.
     */
    public static ApplicationPage getApplicationPageFromClass(Class classObj) {
        for (ApplicationAction applicationAction : getAllApplicationPagesWorkFlow()) {
            if (applicationAction instanceof ApplicationPage) {
                ApplicationPage applicationPage = ((ApplicationPage) applicationAction);
                if (applicationPage.getClassObj().equals(classObj)) {
                    return applicationPage;
                }
            }
        }
        return null;
    }

    /**
     * Returns the page entry for the tag, or null. An intent or link action with the same tag is
     * passed over.
     */
    public static ApplicationPage getApplicationPageFromGoToTag(String goToTag) {
        for (ApplicationAction applicationAction : getAllApplicationPagesWorkFlow()) {
            if (applicationAction instanceof ApplicationPage) {
                if (applicationAction.getGotoTag().equals(goToTag)) {
                    return (ApplicationPage) applicationAction;
                }
            }
        }
        return null;
    }

    /**
     * This overload replaces the current page rather than stacking on top of it.
     */
    public static boolean parseGotoAction(final BaseActivity baseActivity, String gotoTag, PageData pageData) {
        return parseGotoAction(false, baseActivity, gotoTag, pageData);
    }

    /**
     * Returns false only for a null activity or a null or empty tag. Otherwise it returns true
     * even when no entry has the tag and nothing happens, so true does not confirm a navigation.
     * Every entry with a matching tag is acted on, not just the first: pages go through openPage,
     * and other actions run executeAction.
     */
    public static boolean parseGotoAction(boolean addFragmentOnTop, final BaseActivity baseActivity, String gotoTag, PageData pageData) {
        if (baseActivity == null) {
            Log.e(TAG, "Received baseActivity is null. It shouldn't be. Investigate why.");
            return false;
        }

        // TextUtils.isEmpty also treats null as empty, so a null tag returns false here.
        if (TextUtils.isEmpty(gotoTag)) {
            return false;
        }
        ArrayList<ApplicationAction> applicationActionList = getAllApplicationPagesWorkFlow();
        for (ApplicationAction applicationAction : applicationActionList) {
            if (applicationAction.getGotoTag().equals(gotoTag)) {
                if (applicationAction instanceof ApplicationPage) {
                    openPage(addFragmentOnTop, baseActivity, gotoTag, pageData, (ApplicationPage) applicationAction);
                } else {
                    applicationAction.executeAction();
                }
            }
        }
        return true;
    }

    /**
     * Opens a page entry in whatever way the activity allows. The fragment is created by
     * reflection, and if that succeeds the predefined PageData is merged with the caller's.
     * PrivateActivity stacks or replaces the fragment in R.id.content_frame. Login3Activity
     * replaces in R.id.login_fl. Any other activity starts PrivateActivity with the tag, and the
     * fragment created here is dropped.
     */
    private static void openPage(boolean addFragmentOnTop, BaseActivity baseActivity, String gotoTag, PageData pageData, ApplicationPage applicationPage) {
        BaseFragment applicationFragment = null;
        BaseFragment applicationFragmentBknp = null;
        boolean gotoTagExists = false;
        PageData predefinedData = null;
        // A successful instantiation is what marks the page as usable here; the registry entry
        // itself was already found by the caller.
        if ((applicationFragment = getBaseFragmentInstantiationForClass(applicationPage.getClassObj())) != null) {
            gotoTagExists = true;
            predefinedData = applicationPage.getPageData();
            predefinedData = pageDataMerge(predefinedData, pageData);
        }

        // Backup of the dashboard, used when the page fragment could not be instantiated
        if (applicationPage.getGotoTag().equals(GOTO_HOMEPAGE_TAG)) {
            applicationFragmentBknp = getBaseFragmentInstantiationForClass(applicationPage.getClassObj());
        }

        if (!gotoTagExists) {
            Log.e(TAG, "Action not defined in the available application workflows. Please define it.");
            applicationFragment = applicationFragmentBknp;
            // The changed tag matters only for the last branch below, where PrivateActivity is
            // started with it. The fragment branches use applicationFragment, which stays null
            // when no spare exists, and replaceFragment and switchFragmentPublic return early on a
            // null fragment.
            gotoTag = GOTO_HOMEPAGE_TAG;
        }


        if (baseActivity instanceof PrivateActivity) {
            if (addFragmentOnTop) {
                addFragmentOnTop(baseActivity, applicationFragment, predefinedData);
            } else {
                switchFragment(baseActivity, applicationFragment, predefinedData);
            }

        } else if (baseActivity instanceof Login3Activity) {
            switchFragmentPublic(baseActivity, applicationFragment, predefinedData);
        } else {
            //Navigate creating a new Private activity
            navigateToPrivateActivity(baseActivity, gotoTag);
        }
    }

    private static void openUri(ApplicationLink applicationLink) {
        applicationLink.openUrl();
    }

    /**
     * Creates a fragment by reflection. The loop stops at the first declared constructor with no
     * parameters, and setAccessible allows a private one to be used. An empty constructor array
     * leaves the constructor null, giving a null result. The three caught reflection errors are
     * printed and also give null. The class must be a BaseFragment for the cast to hold.
     */
    public static BaseFragment getBaseFragmentInstantiationForClass(Class classObj) {
        BaseFragment newFragmentObject = null;
        Constructor<?> constructor = null;
        Constructor<?>[] constructors = classObj.getDeclaredConstructors();
        for (Constructor<?> candidate : constructors) {
            constructor = candidate;
            if (constructor.getGenericParameterTypes().length == 0) {
                break;
            }
        }

        if (constructor != null) {
            constructor.setAccessible(true);
            try {
                newFragmentObject = (BaseFragment) constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return newFragmentObject;
    }

    /**
     * The tag must belong to a page entry, because a null result from
     * getApplicationPageFromGoToTag is dereferenced directly.
     */
    public static BaseFragment getBaseFragmentInstantiationForGotoAction(String gotoTag) {
        ApplicationPage applicationPage = MobileApplicationWorkFlow.getApplicationPageFromGoToTag(gotoTag);
        return getBaseFragmentInstantiationForClass(applicationPage.getClassObj());
    }

    /**
     * Never touches the current activity's fragments; it always starts PrivateActivity with the
     * tag. A tag with no registry entry is replaced by GOTO_HOMEPAGE_TAG first. The tag must be
     * non-null, since equals is called on it. Intent and link tags are also forwarded to
     * PrivateActivity rather than executed here.
     */
    public static boolean parseGotoActionFromOtherActivity(final BaseActivity baseActivity, String gotoTag) {
        if (baseActivity == null) {
            Log.e(TAG, "Received baseActivity is null. It shouldn't be. Investigate why.");
            return false;
        }

        if (gotoTag.equals("")) {
            return false;
        }
        ArrayList<ApplicationAction> applicationActionList = getAllApplicationPagesWorkFlow();
        boolean gotoTagExists = false;

        // The search stops at the first match, and the kind of action found is not examined.
        for (ApplicationAction applicationAction : applicationActionList) {
            if (applicationAction.getGotoTag().equals(gotoTag)) {
                gotoTagExists = true;
                break;
            }
        }

        if (!gotoTagExists) {
            Log.e(TAG, "Action not defined in the available application workflows. Please define it.");
            gotoTag = GOTO_HOMEPAGE_TAG;
        }

        //Navigate creating a new Private activity
        navigateToPrivateActivity(baseActivity, gotoTag);
        return true;
    }

    /**
     * Stacks a fragment over the current one in R.id.content_frame. The current fragment is
     * hidden, not removed, and the new one is added with its canonical class name as its tag; then
     * back navigation is switched on. Activity and fragment must be non-null, because neither is
     * checked. The same skip rule as in replaceFragment applies. A null PageData leaves the
     * fragment's existing data untouched.
     */
    public static void addFragmentOnTop(BaseActivity activity, Fragment fragment, PageData pageData) {
        KeyboardUtils.showKeyboard(activity.getCurrentFocus());

        Fragment currentFragmentReplaced = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        String currentFragment = null;
        if (currentFragmentReplaced != null) {
            currentFragment = currentFragmentReplaced.getClass().getCanonicalName();
        }
        String nextFragment = fragment.getClass().getCanonicalName();

        if (currentFragmentReplaced != null && currentFragment.equals(nextFragment) && (!currentFragment.equals(nextFragment) || (fragment.getArguments() == null || currentFragmentReplaced.getArguments() == null || fragment.getArguments().equals(currentFragmentReplaced.getArguments())))) {
            return;
        }

        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).formatToolbarIcons();
            if (pageData != null)
                ((BaseFragment) fragment).setPageData(pageData);
        } else {
            activity.formatToolbarIcons();
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Hiding rather than removing keeps the fragment in the manager, so removeFragmentOnTop
        // can show it again.
        if (currentFragmentReplaced != null) {
            transaction.hide(currentFragmentReplaced);
        }

        // The class name doubles as the fragment tag, so two stacked instances of one class share
        // a tag.
        transaction.add(R.id.content_frame, fragment, nextFragment);
        transaction.commitAllowingStateLoss();
        activity.setupNavigationBack(true);
    }

    /**
     * Removes one fragment and re-shows the one that was beneath it. The fragment at index
     * count-2, counted before removal, becomes visible. If it is a BaseFragment it gets its action
     * bar title and, when it implements BaseFragmentNavigationInterface, onFragmentBackToTop.
     * Example: with [A, B, C] and C removed, count is 3 and index 1 shows B. With [A, B] and B
     * removed, index 0 shows A and back navigation is switched off.
     */
    public static void removeFragmentOnTop(BaseActivity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        int fragmentCount = fragmentManager.getFragments().size();

        // Nothing is removed when this is the only fragment or the argument is null, but the
        // re-show step below still runs.
        if (fragmentCount > 1 && fragment != null) {
            // Pops back-stack entries recorded under the class's canonical name, inclusive, before
            // removing the fragment itself.
            fragmentManager.popBackStack(fragment.getClass().getCanonicalName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);

            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();

            activity.formatToolbarIcons();
        }

        Fragment containerFragment;
        if (!fragmentManager.getFragments().isEmpty()) {
            // fragmentCount still holds the count from before removal, so count-2 is the fragment
            // directly beneath the removed one. With a single fragment the index is negative and
            // the method returns.
            fragmentCount = fragmentCount - 2;
            if (fragmentCount < 0) {
                return;
            }
            containerFragment = fragmentManager.getFragments().get(fragmentCount);
            fragmentManager.beginTransaction().show(containerFragment).commitAllowingStateLoss();
            if (containerFragment instanceof BaseFragment) {
                ((BaseFragment) containerFragment).setActionBarTitle();

                if (fragmentCount == 0) {
                    activity.setupNavigationBack(false);
                }

                if (containerFragment instanceof BaseFragmentNavigationInterface) {
                    ((BaseFragmentNavigationInterface) containerFragment).onFragmentBackToTop();
                }
            }
        }
    }


    /**
     * Handles back navigation for the content frame. A null activity is replaced by the top
     * activity. With a single added fragment it switches back navigation off and returns false,
     * leaving the caller to handle the press. Otherwise it removes the fragment shown in
     * R.id.content_frame and returns true.
     */
    public static boolean goBack(BaseActivity baseActivity) {
        if (baseActivity == null) {
            baseActivity = MobileApplicationClass.getInstance().getTopActivity();
        }
        if (baseActivity.getSupportFragmentManager().getFragments().size() == 1) {
            baseActivity.setupNavigationBack(false);
            return false;
        } else {
            Fragment presentFragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            removeFragmentOnTop(baseActivity, presentFragment);
            return true;
        }
    }


    public int getFrameResId(BaseActivity activity) {
        if (activity instanceof PublicActivity) {
            return R.id.content_frame;
        } else {
            return R.id.content_frame;
        }
    }

    /**
     * Forwards a bottom navigation selection to PrivateActivity and ignores other activity types.
     * Any exception from the activity is printed and swallowed, so a failed update does not
     * interrupt the redirect.
     */
    public static void BottomNavigationSelectionChangeOnRedirect(FragmentActivity fragmentActivity, int fragmentId) {
        try {
            if (fragmentActivity instanceof PrivateActivity)
                ((PrivateActivity) fragmentActivity).bottomNavigationSelectionChangeOnRedirect(fragmentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same forwarding for a caller that already holds a PrivateActivity; exceptions are
     * printed and swallowed.
     */
    public static void BottomNavigationSelectionChangeOnRedirect(PrivateActivity privateActivity, int fragmentId) {
        try {
            privateActivity.bottomNavigationSelectionChangeOnRedirect(fragmentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a back-navigation marker in PageData under NAVIGATION_BACK. The result is a map that
     * pageDataMerge can later combine with caller data, caller keys winning.
     */
    public static PageData generateOtherDataNavigationBack(String navigationBack) {
        HashMap<String, Object> otherData = new HashMap<>();
        otherData.put("NAVIGATION_BACK", navigationBack);
        return new PageData(null, "", null, otherData);
    }

    /**
     * Chooses the payments tag from the persisted FC14 flag. True gives GOTO_PAYMENTS_FC14_TAG,
     * which opens SimplePaymentFC14Fragment; false gives GOTO_PAYMENTS_TAG, which opens
     * SimplePaymentFragment.
     */
    public static String getGoToPaymentsTag() {
        if (MobilePersistentData.getSingleton().isUsingFC14()) {
            return GOTO_PAYMENTS_FC14_TAG;
        } else {
            return GOTO_PAYMENTS_TAG;
        }
    }
}
