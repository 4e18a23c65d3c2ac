/*
 * Holds the user-action names and custom error codes reported to Dynatrace, plus one helper that
 * renames the current user action. The name strings are plain constants, and the only call into
 * Dynatrace here is modifyUserAction. That helper skips null names and catches any exception from
 * the agent, logging the exception's message so that a failure in monitoring does not reach the
 * caller. No state is kept apart from the error codes in the enum.
 */
package com.obledor.com.bt.utils;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.ModifiableUserAction;

public class DynatraceUtils {
    /**
     * Each constant's string value, not its Java name, is the text callers hand on. Renaming a
     * constant changes nothing that gets recorded, while editing its string changes the recorded
     * text.
     */
    public final static String DYNAT_DEVICE_ID_RECOVERED = "device_id_recovered";

    /**
     * Entries starting with "BottomMnu_" are bottom-menu items; this one and the others below
     * follow the same prefix.
     */
    public final static String DYNAT_BOTTOMMENU_HOME = "BottomMnu_Home";
    /**
     * Quick-action names share the "DBoard_QuikActn" prefix, with the action appended after an
     * underscore.
     */
    public final static String DYNAT_QUICKACTION = "DBoard_QuikActn";
    public final static String DYNAT_QUICKACTION_LOAN = "DBoard_QuikActn_Loan";
    public final static String DYNAT_QUICKACTION_TRANSFERSAMEBANK = "DBoard_QuikActn_TransferSameBank";
    public final static String DYNAT_QUICKACTION_PAYMENTSFAVOURITE = "DBoard_QuikActn_PaymentsFavourite";
    public final static String DYNAT_QUICKACTION_PAYMENTS = "DBoard_QuikActn_Payments";
    public final static String DYNAT_QUICKACTION_PAYBILLS = "DBoard_QuikActn_PayBills";
    public final static String DYNAT_QUICKACTION_ADDMONEY = "DBoard_QuikActn_AddMoney";
    public final static String DYNAT_QUICKACTION_EXCHANGE = "DBoard_QuikActn_Exchange";
    public final static String DYNAT_QUICKACTION_CARDSSTATUS = "DBoard_QuikActn_CardsStatus";
    public final static String DYNAT_QUICKACTION_CARDLESSWITHDRAWAL = "DBoard_QuikActn_CardlessWithdrawal";
    public final static String DYNAT_QUICKACTION_ROUNDUP = "DBoard_QuikActn_RoundUp";
    /**
     * The remaining "DBoard_" names cover dashboard header elements before the per-product lists
     * below.
     */
    public final static String DYNAT_DBOARD_PROFILEPICTURE = "DBoard_ProfilePicture";
    public final static String DYNAT_DBOARD_MESSAGES = "DBoard_Messages";
    public final static String DYNAT_DBOARD_MYACTIVITY = "DBoard_MyActivity";

    //Accounts view
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE = "DBoard_AccntsList_More";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_ACCOUNTDETAILS = "DBoard_AccntsList_More_AccntDetails";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_ADDMONEY = "DBoard_AccntsList_More_AddMoney";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_NEWPAYMENT = "DBoard_AccntsList_NewPayment";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_TRANSACTIONS = "DBoard_AccntsList_Transactions";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_SHAREIBAN = "DBoard_AccntsList_More_SharIban";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_SHAREIBAN_SHARE = "DBoard_AccntsList_More_SharIban_Shar";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_SHAREIBAN_COPY = "DBoard_AccntsList_More_SharIban_Cpy";
    public final static String DYNAT_DBOARD_ACCOUNTSLIST_MORE_SHAREIBAN_SAVE = "DBoard_AccntsList_More_SharIban_Sav";


    //Cards view
    public final static String DYNAT_DBOARD_CARDSLIST_DETAILS = "DBoard_CardsList_Details";
    public final static String DYNAT_DBOARD_CARDSLIST_STATUS = "DBoard_CardsList_Status";
    public final static String DYNAT_DBOARD_CARDSLIST_CARDLESS = "DBoard_CardsList_Cardless";


    //Loans view
    public final static String DYNAT_DBOARD_LOANSLIST_DETAILS = "DBoard_LoansList_Details";
    public final static String DYNAT_DBOARD_LOANSLIST_REPAYMENT = "DBoard_LoansList_Repayment";
    public final static String DYNAT_DBOARD_LOANSLIST_PLAN = "DBoard_LoansList_Plan";

    //Deposits view
    public final static String DYNAT_DBOARD_DEPOSITSLIST_DETAILS = "DBoard_DpositsList_Details";
    public final static String DYNAT_DBOARD_DEPOSITSLIST_HISTORY = "DBoard_DpositsList_History";
    public final static String DYNAT_DBOARD_DEPOSITSLIST_SENDMONEYTOMYSELF = "DBoard_DpositsList_SndMoneyToMslf";

    public final static String DYNAT_BOTTOMMENU_MORE = "BottomMnu_More";

    public final static String DYNAT_ADAPTIVEAUTH_REQUEST = "AdaptiveAuth_Request";
    public final static String DYNAT_ADAPTIVEAUTH_REQUESTFAILED = "AdaptiveAuth_RequestFailed";
    public final static String DYNAT_BOTTOMMENU_CONTACTUS = "BottomMnu_ContactUs";
    /**
     * Button and empty-state names for each dashboard list use "_Btn_" and "_Empty_" segments
     * after the list's prefix.
     */
    public static final String DYNAT_DBOARD_ACCOUNTSLIST_BTN_ADDACCOUNTSOTHERBANK = "DBoard_AccntsList_Btn_AddAccntsOthrBank";
    public static final String DYNAT_DBOARD_ACCOUNTSLIST_BTN_MYACCOUNTS = "DBoard_AccntsList_Btn_MyAccnts";
    public static final String DYNAT_DBOARD_ACCOUNTSLIST_BTN_NEWACCOUNT = "DBoard_AccntsList_Btn_NewAccnt";
    public static final String DYNAT_DBOARD_ACCOUNTSLIST_EMPTY_MYACCOUNTS = "DBoard_AccntsList_Empty_MyAccnts";
    public static final String DYNAT_DBOARD_CARDSLIST_BTN_MYCARDS = "DBoard_CardsList_Btn_MyCards";
    public static final String DYNAT_DBOARD_CARDSLIST_BTN_NEWCARD = "DBoard_CardsList_Btn_NewCard";
    public static final String DYNAT_DBOARD_CARDSLIST_EMPTY_MYCARDS = "DBoard_CardsList_Empty_MyCards";
    public static final String DYNAT_DBOARD_LOANSLIST_BTN_LOANSIMULATOR = "DBoard_LoansList_Btn_LoanSimulator";
    public static final String DYNAT_DBOARD_LOANSLIST_BTN_MYLOANS = "DBoard_LoansList_Btn_MyLoans";
    public static final String DYNAT_DBOARD_LOANSLIST_EMPTY_LOANSIMULATOR = "DBoard_LoansList_Empty_LoanSimulator";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_BTN_MYDEPOSITS = "DBoard_DpositsList_Btn_MyDposits";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_BTN_NEWDEPOSIT = "DBoard_DpositsList_Btn_NewDposit";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_EMPTY_MYDEPOSITS = "DBoard_DpositsList_Empty_MyDposits";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_MORE = "DBoard_DpositsList_More";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_MORE_DETAILS = "DBoard_DpositsList_More_Details";
    public static final String DYNAT_BOTTOMMENU_PAYMENTS = "BottomMnu_Payments";
    public static final String DYNAT_BOTTOMMENU_PRODUCTS = "BottomMnu_Products";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_MORE_LIQUIDATEDEPOSIT = "DBoard_DpositsList_More_LiquidtDposit";
    public static final String DYNAT_DBOARD_DEPOSITSLIST_LIQUIDATEDEPOSIT = "DBoard_DpositsList_LiquidtDposit";

    /**
     * Numeric codes for custom error logs, numbered one to five in declaration order.
     */
    public enum DynatraceCustomLogErrorCodes{
        LOAD_SECRET_KEY(1),
        INVALID_CREDENTIAL(2),
        INVALID_DEVICE_ID(3),
        ADAPTIVE_AUTH_FAILED_MESSAGE(4),
        ADAPTIVE_AUTH_FAILED_ERROR_OBJ(5);

        private int errorCode;

        DynatraceCustomLogErrorCodes(int errorCode){
            this.errorCode = errorCode;
        }

        public int getCode() {
            return errorCode;
        }

        /**
         * Enum constants are single shared instances, so setCode changes the code for every user
         * of that constant for the rest of the process.
         */
        public void setCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    /**
     * A null name does nothing.
     */
    public static void modifyUserAction(String userActionName) {
        if (userActionName != null) {
            try {
                // The lambda renames the action the agent hands back through setActionName.
                Dynatrace.modifyUserAction((ModifiableUserAction action) -> action.setActionName(userActionName));
            } catch (Exception ex) {
                // Any exception is reduced to its message and passed to L.e under the "Dynatrace"
                // label, so it does not reach the caller.
                L.e("Dynatrace", "modifyUserAction: " + ex.getMessage());
            }
        }
    }
}
