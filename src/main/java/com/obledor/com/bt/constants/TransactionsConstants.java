/*
 * Describes the bank app's transactions with three enums. TransactionsValues links each
 * transaction to a numeric id, a title string resource, an icon drawable and a navigation action
 * string. Its two static lookups scan the constants in declaration order and fall back to DEFAULT.
 * PendingOperationExtendedProperty holds string keys for pending operations.
 * TransactionsProgressStatus gives integer codes to the states a transaction can be in. The last
 * two enums have setters, so their values are shared, changeable state held on the enum constants.
 */
package com.obledor.com.bt.constants;

import com.obledor.com.bt.R;

public class TransactionsConstants {

    /**
     * Ids and actions are not unique across constants. Where two constants share a value, the
     * lookups return the one declared first, so the order of the constants matters.
     */
    public enum TransactionsValues {

        /**
         * DEFAULT is declared first and is returned by both lookups when nothing matches. It uses
         * the one-argument constructor, so it has the default title and icon.
         */
        DEFAULT(0),
        /**
         * The next constant uses the same id, 1000030, so getById(1000030) always returns this
         * constant. The menu variant below can be reached only through its action string.
         */
        UTILITY_PAYMENTS_CUSTOM_TRANSACTION(1000030, R.string.payments_utility_title, "utilityPaymentsPage"),
        UTILITY_PAYMENTS_CUSTOM_MENU_TRANSACTION(1000030, R.string.payments_utility_title, "utilityPaymentsMenuPage"),
        INTERNAL_BANK_TRANSFER_TRANSACTION_5(1000018, R.string.internal_transfers_title, "sameBankTransferPage"),
        INTERNAL_TRANSFER_CROSS_CURRENCY_TRANSACTION(2002453, R.string.internal_transfers_cross_currency_title, "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG"),
        CHANGE_CARD_PIN(1000022, R.string.card_change_pin_title, "cardChangePinPage"),
        CHANGE_CARD_STATUS_TRANSACTIONS(1000015, R.string.card_change_status_title, "cardChangeStatusPage"),
        CHANGE_ACCESS_CODE(2064, R.string.menu_change_password_for_ib, "changePasswordIbPage"),
        CARD_SMS_ALERT_TRANSACTION(1000021, R.string.card_sms_alert_title, "alertSmsPage"),
        CHANGE_CONTACT_TRANSACTION(1000019, R.string.change_contact_title, "changeContactPage"),
        STAR_POINT_TRANSACTION(1000028, R.string.card_star_points_transfer_title, "gotoStarPointsTransfer"),
        WITHDRAW_SAVINGS_TRANSACTION(1000027, R.string.withdraw_savings_title, "withdrawSavingsPage"),
        MOBILE_TOP_UP_TRANSACTION(1000038, R.string.mobile_topup_title, "utilityTopUpPage"),
        WESTERN_UNION_RECEIVE_MONEY(1000041, R.string.western_union_receive_money_step1_title, "westernUnionReceiveMoneyStep1"),
        WESTERN_UNION_SEND_MONEY_STEP1(2002437, R.string.western_union_send_money_menu_entry, "westernUnionSendMoneyStep1"),
        WESTERN_UNION_SEND_MONEY(1000042, R.string.western_union_send_money_menu_entry),
        CARDLESS_WITHDRAWAL_TRANSACTION(1000063, R.string.cardless_withdrawal_title, "gotocardlesswithdrawal"),
        REQUEST_CHEQUES_TRANSACTION(1000091, R.string.request_cheques_title, "issuedChequesPage"),
        LOAN_REPAYMENT(1000062, R.string.loan_repayment_title, "reimbursementPage"),
        CREATE_ACCOUNT(1000035, R.string.create_account_title, "openAccountPage"),
        LOAN_PAYMENT_PLAN(1000058, R.string.loan_payment_plan_title, "paimentPlanePage"),
        REQUEST_DEB_CARD(1000033, R.string.request_card_title, "GOTO_CARD_REQUEST_INDIVIDUAL_TAG"),
        REQUEST_NEW_CARD_CORPORATE(2002464, R.string.request_card_title, "GOTO_CARD_REQUEST_CORPORATE_TAG"),
        BUY_REDEEM_INVESTMENT_FUNDS(1000051, R.string.investment_funds_redeem_fund_units_title, "GOTO_INVESTMENT_FUNDS_BUY_REDEEM"),
        APPLY_FOR_INVESTMENT_FUNDS(1000057, R.string.investment_funds_apply_for_title, "investmentFundsPage"),
        APPLY_FOR_NEW_INVESTMENT_FUNDS(1000055, R.string.investment_funds_apply_to_title, "GOTO_INVESTMENT_FUNDS_APPLY_NEW_TAG"),
        CLASSIC_DEPOSIT(1000049, R.string.classic_deposit_title, "classicDepositPage"),
        NEGOTIATED_DEPOSIT(2002434, R.string.negotiated_deposit_title, "negotiatedDepositPage"),
        SAVING_DEPOSIT_ACCOUNT(2002435, R.string.saving_deposit_account_title, "savingDepositAccountPage"),
        KID_DEPOSIT_ACCOUNT(2002436, R.string.kid_deposit_account_title, "kidDepositAccountPage"),
        /**
         * This constant and the two change-card-limit constants below pass 0 for the image instead
         * of the default transaction icon.
         */
        VIGNETTE_PURCHASE_TRANSACTION(1000052, R.string.vignette_purchase_title, 0, "vignettePage"),
        /**
         * This constant goes through the deprecated three-argument constructor, so its action is
         * the default empty action, not a page name.
         */
        CHANGE_CARD_LIMIT_TRANSACTION(1000005, R.string.change_card_limits_title, 0),
        CHANGE_CARD_LIMIT_BUTTON(1000095, R.string.change_card_limits_title, 0, "changeCardLimits"),
        PAYMENTS(1000023, R.string.payment_transfers_title, "paymentsPage"),
        AUTHORIZE(1000072, R.string.sign_order_status_waiting_transactions_title, "orderStatusAllStatusPage"),
        /**
         * CANCEL has the same action as AUTHORIZE above, so getByAction with that action returns
         * AUTHORIZE. CANCEL can be found only by its own id.
         */
        CANCEL(2000072, R.string.sign_order_status_decline_transaction, "orderStatusAllStatusPage"),
        SCHEDULE_PAYMENTS_LIST(2002458, R.string.schedule_payments_title, "GOTO_SCHEDULED_PAYMENTS_LIST_TAG"),
        DELETE_SCHEDULE_PAYMENT(1000071, R.string.schedule_payments_title, "GOTO_SCHEDULED_PAYMENTS_DELETE_TAG"),
        SCHEDULED_PAYMENTS_BT24(1000086, R.string.scheduled_payments_bt24_title, "scheduledPaymentsBt24Page"),
        DELETE_SCHEDULED_PAYMENT_BT24(1000087, R.string.scheduled_payments_bt24_title, "deleteScheduledPaymentsBt24Page"),
        DELETE_BENEFICIARIES(2002442, R.string.manage_beneficiary_delete_pop_up_title, "gotoDeleteBeneficiariesPage"),
        CIP_ONLINE_NEW_REQUEST(2002438, R.string.cip_new_request_title, "cipNewRequestPage"),
        CIP_HISTORY(2002439, "cipHistoryPage"),
        /**
         * The id 1000024 is also used by MY_LOANS further down, so getById(1000024) returns this
         * constant, not MY_LOANS.
         */
        LOANS_TRANSACTIONS(1000024),
        CHEUQES_PROMISSORY_NOTES(1000000, R.string.cheques_promissory_notes_title),
        /**
         * The id 1000051 is also used by BUY_REDEEM_INVESTMENT_FUNDS, which is declared earlier,
         * so getById(1000051) never returns this constant.
         */
        SELL_ACQUISITION_INVESTMENT_FUNDS(1000051, R.string.investment_funds_fund_acquisition_title),
        MESSAGES_TRANSACTIONS(1000002, R.string.messages_title, "messagesInboxPage"),
        ACCOUNT_TRANSACTIONS(1000007, R.string.my_accounts_transactions),
        CARD_TRANSACTIONS(1000013, R.string.my_card_transactions),
        DEPOSIT_TRANSACTIONS(1000034, R.string.my_accounts_transactions),
        LOAN_TRANSACTIONS(1000059, R.string.loans_transactions_title),
        CHEQUES_NOTES_TRANSACTIONS(1000060, R.string.cheques_promissory_transaction_no_results, "chequesTransactionsPage"),
        DIGITAL_DOCUMENTS_TRANSACTIONS(1000061, R.string.my_account_daily_statements),
        OPERATIONS_HISTORY(1000064, R.string.transaction_history_title, "historyPage"),
        FAILED_LOGINS(2002463, R.string.failed_logins_title, "GOTO_FAILED_LOGINS_TAG"),
        ACCOUNT_DETAILS(1000032),
        CARD_DETAILS(1000009, "cardDetailsPage"),
        LOAN_DETAILS(1000010),
        DEPOSIT_DETAILS(1000012),
        ADD_ACCOUNTS_OTHER_BANK(2002440, R.string.add_account_other_bank_dashboard_button, "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK"),
        TRANSACTIONS_OTHER_BANK(2002444, R.string.other_bank_accounts_details),
        MANAGE_OTHER_BANK(2002441, R.string.add_account_other_bank_manage_title, "GOTO_OTHER_BANK_ACCOUNT_MANAGE"),
        MY_PRODUCTS(1000037, "productsListPage"),
        BULK_PAYMENTS(1000078),
        CONTACT_RM(1000088, "contactRmPage"),
        CUSTOMIZE_TALVIRA(2002431, "talviraConfigPage"),
        PERSONETIC_DASHBORD(2002447, "talviraDasboard"),
        PERSONETIC_INBOX(2002446, "talviraInboxPage"),
        DEVICE_MANAGEMENT(1000068, "deviceManagementPage"),
        CUSTOMIZE_FAVORITES(1000016, "customizeFavouritesPage"),
        FINANCIAL_OVERVIEW(59, "overViewPage"),
        MARKETING_AGREEMENT(1000093, "marketingAgreementPage"),
        SMART_BILL(1000092, R.string.menu_Smartbill, "GOTO_SMART_BILL_ENROLLMENT_TAG"),
        MY_ACCOUNTS(1000017, "accountsListPage"),
        MY_CARDS(1000008, "cardsListPage"),
        MY_DEPOSITS(1000011, "depositsListPage"),
        /**
         * The action here is also used by APPLY_FOR_INVESTMENT_FUNDS, which is declared earlier,
         * so a lookup by that action returns the other constant.
         */
        MY_INVEST_FUNDS(1000050, "investmentFundsPage"),
        MY_LOANS(1000024, "loansListPage"),
        LIST_CARD_PRODUCTS_REQUEST(1000039, "newCardPage"),
        LIST_DEPOSITS_PRODUCTS_REQUEST(1000044, "newDepositPage"),
        UPDATE_USER_DATA(2002451, "GOTO_UPDATE_USER_DATA"),
        UPDATE_USER_DATA_FINTECH(2002452, "GOTO_UPDATE_USER_DATA_FINTECH"),
        GHISEUL_TAXES_INFO(2002455, R.string.menu_ghiseul, "GOTO_GHISEUL_ENTRY_TAG"),
        GHISEUL_CREATE_ACCOUNT(2002456, R.string.menu_ghiseul, "GOTO_GHISEUL_CREATE_ACCOUNT_TAG"),
        GHISEUL_CONNECT_ACCOUNT(2002457, R.string.menu_ghiseul, "GOTO_GHISEUL_CONNECT_ACCOUNT_TAG"),
        GHISEUL_PAY_TAXES(2002459, R.string.ghiseul_taxes_list_my_taxes, "GOTO_GHISEUL_PAY_TAXES_TAG"),
        LOAN_SIMULATOR(1000070, "loanSimulationPage"),
        PSD2_MANAGE_OPEN_BANKING(2002465, R.string.manage_open_banking_agreement_title, "GOTO_MANAGE_OPEN_BANKING_ENTRY"),
        PSD2_MANAGE_OPEN_BANKING_DEEPLINK_GET_DETAILS(2002476, R.string.manage_open_banking_agreement_title, "GOTO_MANAGE_OPEN_BANKING_GET_DETAILS_DEEPLINK"),
        PSD2_MANAGE_OPEN_BANKING_DEEPLINK_CONFIRMATION(2002477, R.string.manage_open_banking_agreement_title, "GOTO_MANAGE_OPEN_BANKING_CONFIRM_DEEPLINK"),
        REQUEST_LOAN_CREDIT_ONLINE(2002466, R.string.menu_request_loan, "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP"),
        REQUEST_LOAN_CREDIT_ONLINE_CHECK_STATUS(2002467, R.string.menu_request_loan_submenu_check_status, "GOTO_REQUEST_LOAN_ONLINE_CREDIT_CHECK_STATUS"),
        ADD_MONEY(2002478, R.string.add_money_dashboard_quick_action_title, "GOTO_ADD_MONEY"),
        ROUND_UP_ACCOUNT_CREATE(2002469, R.string.round_up_create_title, "GOTO_ROUND_UP_ACCOUNT_ENTRY"),
        ROUND_UP_ACCOUNT_MODIFY(2002471, R.string.round_up_entry_menu, "GOTO_ROUND_UP_ACCOUNT_MODIFY"),
        ROUND_UP_ACCOUNT_DETAILS(2002473, R.string.round_up_entry_menu, "GOTO_ROUND_UP_ACCOUNT_DETAILS"),
        ROUND_UP_ACCOUNT_TRANSACTIONS(2002474, R.string.round_up_entry_menu, "GOTO_ROUND_UP_ACCOUNT_TRANSACTIONS"),
        ROUND_UP_ACCOUNT_CLOSE(2002475, R.string.round_up_close_account_title, "GOTO_ROUND_UP_ACCOUNT_CLOSE");

        /**
         * trxName and trxImg are Android resource ids from R: a string resource and a drawable
         * resource. trxId is the numeric transaction code that getById matches on.
         */
        final int trxId;
        final int trxName;
        final int trxImg;
        /**
         * getByAction calls equals on this field for every constant it scans, so it must never be
         * null. Each constructor path sets it, either to a given action or to the empty default.
         */
        String action;

        /**
         * Each shorter constructor delegates to the four-argument one. Any missing value takes a
         * default: the general_no_message title, the ic_transactions_details icon and an empty
         * action.
         */
        TransactionsValues(int trxId) {
            this(trxId, R.string.general_no_message, R.drawable.ic_transactions_details, "");
        }

        /**
         * Java picks this overload over the (int, int) one by the type of the second argument, so
         * a page name passed here becomes the action, not the title.
         */
        TransactionsValues(int trxId, String action) {
            this(trxId, R.string.general_no_message, R.drawable.ic_transactions_details, action);
        }

        TransactionsValues(int trxId, int trxName) {
            this(trxId, trxName, R.drawable.ic_transactions_details, "");
        }

        /**
         * This overload is still used by CHANGE_CARD_LIMIT_TRANSACTION, so removing it would stop
         * that constant from compiling.
         */
        @Deprecated
        TransactionsValues(int trxId, int trxName, int trxImg) {
            this(trxId, trxName, trxImg, "");
        }

        TransactionsValues(int trxId, int trxName, String action) {
            this(trxId, trxName, R.drawable.ic_transactions_details, action);
        }

        TransactionsValues(int trxId, int trxName, int trxImg, String action) {
            this.trxId = trxId;
            this.trxName = trxName;
            this.trxImg = trxImg;
            this.action = action;
        }

        public final int getTrxId() {
            return trxId;
        }

        public int getTrxName() {
            return trxName;
        }

        public int getTrxImg() {
            return trxImg;
        }

        public String getAction() {
            return action;
        }

        /**
         * Scans the constants linearly and returns the first one whose id equals the argument. If
         * nothing matches it returns DEFAULT and never null. Example: getById(1000030) stops at
         * UTILITY_PAYMENTS_CUSTOM_TRANSACTION, and getById(12345) returns DEFAULT.
         */
        public static TransactionsValues getById(int _id) {
            TransactionsValues result = DEFAULT;
            TransactionsValues[] transactionsValues = TransactionsValues.values();
            // values() returns the constants in declaration order, and the break keeps the first
            // match.
            for (TransactionsValues t : transactionsValues) {
                if (t.getTrxId() == _id) {
                    result = t;
                    break;
                }
            }
            return result;
        }

        /**
         * Works like getById but matches the action string, comparing case-sensitively. A null
         * argument matches no constant, because equals(null) is false, so the method returns
         * DEFAULT.
         */
        public static TransactionsValues getByAction(String action) {
            TransactionsValues result = DEFAULT;
            TransactionsValues[] transactionsValues = TransactionsValues.values();
            for (TransactionsValues t : transactionsValues) {
                // The call is made on the stored action, not on the argument, so a null argument
                // cannot throw here.
                if (t.getAction().equals(action)) {
                    result = t;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Holds the exact key strings, with their capitalisation, that the constants' names stand for.
     * getName returns the key.
     */
    public enum PendingOperationExtendedProperty {

        ISALREADYAUTHORIZED("IsAlreadyAuthorized"),
        ISUSERALLOWED("IsUserAllowed");

        private String name;

        PendingOperationExtendedProperty(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so calling this replaces the key for every
         * user of the constant for the rest of the process.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each constant holds an integer status code from 0 to 13. The codes follow the declaration
     * order, so each code equals the constant's ordinal, but only while neither the order nor
     * setStatus changes it.
     */
    public enum TransactionsProgressStatus {

        SF(0),
        WORKFLOW(1),
        TIMEOUT(2),
        UNKNOWN_ERROR(3),
        BUSINESS_ERROR(4),
        SUCCESS(5),
        OFFLINE(6),
        SESSION_TIMEOUT(7),
        SF_SENDED(8),
        PSD2(9),
        PENDING_AUTHORIZATION(10),
        CART_PROCESS(11),
        SCHEDULED(12),
        PARTIAL_EXECUTED(13);

        /**
         * Code that compares or stores statuses uses this value, not the ordinal. The two stay in
         * step only while both the declaration order and this field are unchanged.
         */
        private int status;

        TransactionsProgressStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
        /**
         * Changes the code on the shared constant itself, so every later getStatus call in the
         * process sees the new value.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

}
