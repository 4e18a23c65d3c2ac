/*
 * Maps a JSON response whose "Result" holds three yes/no flags and three lists of entries (account
 * information, payment confirmation and balance check) onto nested Gson-annotated classes. The
 * outer class passes all envelope data to ResponseObject and adds only the Result. Each nested
 * class is a plain holder with getters and setters, so values stay exactly as Gson parsed them,
 * with no checks or defaults beyond Java's own. TransactionTypeEnum links the integer codes 0 to 2
 * declared at the top to Android string resources, so callers can turn a type code into a display
 * label.
 */
package com.obledor.com.bt.network.objects.responses.manageopenbanking;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Gson fills the result field by reflection; the constructor only forwards the envelope fields, so
 * result is null until parsing or setResult sets it.
 */
public class ManageOpenBankingAuthorizationsResponse extends ResponseObject {

    /**
     * These three codes are what TransactionTypeEnum.getType returns, so changing a value here
     * changes the code every enum constant carries.
     */
    public static final int ACCOUNT_INFORMATION_INT = 0;
    public static final int PAYMENT_CONFIRMATION_INT = 1;
    public static final int BALANCE_CHECK_INT = 2;


    /**
     * SerializedName binds the field to the exact JSON key "Result"; Expose matters when the Gson
     * instance is built to skip fields that lack it.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * All eight arguments go straight to ResponseObject unchanged; this class keeps no copy of
     * them.
     */
    public ManageOpenBankingAuthorizationsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String webServiceName, String methodName, ProgressObj progress, Boolean isString, String getterResponseMethodName) {
        super(error, apiMessages, metaInfo, webServiceName, methodName, progress, isString, getterResponseMethodName);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * The three flags and the three lists are separate JSON fields, and nothing here ties a flag
     * to its list, so a flag may be true while the matching list is null or empty.
     */
    public static class Result {

        /**
         * A primitive boolean falls back to false when the key is absent, so a missing flag reads
         * the same as an explicit false.
         */
        @SerializedName("HasBalanceCheck")
        @Expose
        private boolean hasbalancecheck;
        @SerializedName("HasPaymentConfirmation")
        @Expose
        private boolean haspaymentconfirmation;
        @SerializedName("HasAccountInformation")
        @Expose
        private boolean hasaccountinformation;
        /**
         * Absent keys leave the lists null rather than empty, so callers must null-check before
         * iterating.
         */
        @SerializedName("AccountInformationInfo")
        @Expose
        private List<AccountInformationInfo> accountinformationinfo;
        @SerializedName("PaymentConfirmationInfo")
        @Expose
        private List<PaymentConfirmationInfo> paymentconfirmationinfo;
        @SerializedName("BalanceCheckInfo")
        @Expose
        private List<BalanceCheckInfo> balancecheckinfo;

        public List<BalanceCheckInfo> getBalancecheckinfo() {
            return balancecheckinfo;
        }

        public void setBalancecheckinfo(List<BalanceCheckInfo> balancecheckinfo) {
            this.balancecheckinfo = balancecheckinfo;
        }

        public List<PaymentConfirmationInfo> getPaymentconfirmationinfo() {
            return paymentconfirmationinfo;
        }

        public void setPaymentconfirmationinfo(List<PaymentConfirmationInfo> paymentconfirmationinfo) {
            this.paymentconfirmationinfo = paymentconfirmationinfo;
        }

        public List<AccountInformationInfo> getAccountinformationinfo() {
            return accountinformationinfo;
        }

        public void setAccountinformationinfo(List<AccountInformationInfo> accountinformationinfo) {
            this.accountinformationinfo = accountinformationinfo;
        }

        /**
         * The getter uses a "get" prefix on a boolean, which matters to any code that finds
         * accessors by name.
         */
        public boolean getHasbalancecheck() {
            return hasbalancecheck;
        }

        public void setHasbalancecheck(boolean hasbalancecheck) {
            this.hasbalancecheck = hasbalancecheck;
        }

        public boolean getHaspaymentconfirmation() {
            return haspaymentconfirmation;
        }

        public void setHaspaymentconfirmation(boolean haspaymentconfirmation) {
            this.haspaymentconfirmation = haspaymentconfirmation;
        }

        public boolean getHasaccountinformation() {
            return hasaccountinformation;
        }

        public void setHasaccountinformation(boolean hasaccountinformation) {
            this.hasaccountinformation = hasaccountinformation;
        }

    }

    /**
     * Holds one account-information entry. Its card, consent and bank fields match
     * BalanceCheckInfo, but instead of one IBAN list it has three, one for each kind of access.
     */
    public static class AccountInformationInfo {

        @SerializedName("AuthType")
        @Expose
        private String authtype;
        @SerializedName("CardInformation")
        @Expose
        private String cardinformation;
        /**
         * Primitive booleans and the int below default to false and 0 when their keys are missing.
         */
        @SerializedName("CombinedServiceIndicator")
        @Expose
        private boolean combinedserviceindicator;
        @SerializedName("TppAuthNumber")
        @Expose
        private String tppauthnumber;
        @SerializedName("CardExpiryDate")
        @Expose
        private String cardexpirydate;
        @SerializedName("CardNumber")
        @Expose
        private String cardnumber;
        @SerializedName("ConsentStatus")
        @Expose
        private String consentstatus;
        @SerializedName("RecurringIndicator")
        @Expose
        private boolean recurringindicator;
        /**
         * Kept as a plain int with no range check, so a value of 0 may mean either an absent key
         * or an explicit zero.
         */
        @SerializedName("FrequencyPerDay")
        @Expose
        private int frequencyperday;
        /**
         * These three lists map to separate JSON keys and may each be null on their own.
         */
        @SerializedName("IbansTransactionsHistory")
        @Expose
        private List<String> ibanstransactionshistory;
        @SerializedName("IbansAccountsBalances")
        @Expose
        private List<String> ibansaccountsbalances;
        @SerializedName("IbansAccountDetails")
        @Expose
        private List<String> ibansaccountdetails;
        @SerializedName("PsuId")
        @Expose
        private String psuid;
        /**
         * The identifiers and the expiry date are kept as raw strings, and no format is parsed or
         * checked here.
         */
        @SerializedName("ConsentId")
        @Expose
        private String consentid;
        @SerializedName("BankName")
        @Expose
        private String bankname;

        public String getAuthtype() {
            return authtype;
        }

        public void setAuthtype(String authtype) {
            this.authtype = authtype;
        }

        public String getTppauthnumber() {
            return tppauthnumber;
        }

        public void setTppauthnumber(String tppauthnumber) {
            this.tppauthnumber = tppauthnumber;
        }

        public boolean getCombinedserviceindicator() {
            return combinedserviceindicator;
        }

        public void setCombinedserviceindicator(boolean combinedserviceindicator) {
            this.combinedserviceindicator = combinedserviceindicator;
        }

        public String getCardinformation() {
            return cardinformation;
        }

        public void setCardinformation(String cardinformation) {
            this.cardinformation = cardinformation;
        }

        public String getCardexpirydate() {
            return cardexpirydate;
        }

        public void setCardexpirydate(String cardexpirydate) {
            this.cardexpirydate = cardexpirydate;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public String getConsentstatus() {
            return consentstatus;
        }

        public void setConsentstatus(String consentstatus) {
            this.consentstatus = consentstatus;
        }

        public boolean getRecurringindicator() {
            return recurringindicator;
        }

        public void setRecurringindicator(boolean recurringindicator) {
            this.recurringindicator = recurringindicator;
        }

        public int getFrequencyperday() {
            return frequencyperday;
        }

        public void setFrequencyperday(int frequencyperday) {
            this.frequencyperday = frequencyperday;
        }

        public List<String> getIbanstransactionshistory() {
            return ibanstransactionshistory;
        }

        public void setIbanstransactionshistory(List<String> ibanstransactionshistory) {
            this.ibanstransactionshistory = ibanstransactionshistory;
        }

        public List<String> getIbansaccountsbalances() {
            return ibansaccountsbalances;
        }

        public void setIbansaccountsbalances(List<String> ibansaccountsbalances) {
            this.ibansaccountsbalances = ibansaccountsbalances;
        }

        public List<String> getIbansaccountdetails() {
            return ibansaccountdetails;
        }

        public void setIbansaccountdetails(List<String> ibansaccountdetails) {
            this.ibansaccountdetails = ibansaccountdetails;
        }

        public String getPsuid() {
            return psuid;
        }

        public void setPsuid(String psuid) {
            this.psuid = psuid;
        }

        public String getConsentid() {
            return consentid;
        }

        public void setConsentid(String consentid) {
            this.consentid = consentid;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

    }

    /**
     * Holds one payment-confirmation entry: the amount, currency, accounts, description and a
     * nested set of commission values.
     */
    public static class PaymentConfirmationInfo {

        /**
         * The JSON key is spelled "Comissions" and the field must keep that exact key to be
         * filled; changing the SerializedName text stops it from mapping.
         */
        @SerializedName("Comissions")
        @Expose
        private Commissions comissions;
        @SerializedName("Currency")
        @Expose
        private String currency;
        @SerializedName("TppAuthNumber")
        @Expose
        private String tppauthnumber;
        @SerializedName("PaymentDescription")
        @Expose
        private String paymentdescription;
        @SerializedName("BankName")
        @Expose
        private String bankname;
        /**
         * BigDecimal keeps the amount's exact decimal digits from the JSON, so no binary
         * floating-point rounding happens while parsing.
         */
        @SerializedName("Amount")
        @Expose
        private BigDecimal amount;
        @SerializedName("BeneficiaryAccount")
        @Expose
        private String beneficiaryaccount;
        @SerializedName("SourceAccount")
        @Expose
        private String sourceaccount;
        @SerializedName("TransactionID")
        @Expose
        private String transactionid;

        public Commissions getComissions() {
            return comissions;
        }

        public void setComissions(Commissions comissions) {
            this.comissions = comissions;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getTppauthnumber() {
            return tppauthnumber;
        }

        public void setTppauthnumber(String tppauthnumber) {
            this.tppauthnumber = tppauthnumber;
        }

        public String getPaymentdescription() {
            return paymentdescription;
        }

        public void setPaymentdescription(String paymentdescription) {
            this.paymentdescription = paymentdescription;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getBeneficiaryaccount() {
            return beneficiaryaccount;
        }

        public void setBeneficiaryaccount(String beneficiaryaccount) {
            this.beneficiaryaccount = beneficiaryaccount;
        }

        public String getSourceaccount() {
            return sourceaccount;
        }

        public void setSourceaccount(String sourceaccount) {
            this.sourceaccount = sourceaccount;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        /**
         * Gives one commission value for each transfer speed as a string, with no numeric parsing.
         * ManageOpenBankingDeeplinkGetPaymentCommissionsResponse reuses this class too, so changes
         * here affect both responses.
         */
        public static class Commissions {

            /**
             * These constants are also the JSON keys used in the SerializedName annotations below,
             * so editing one renames the field on the wire.
             */
            public static final String INSTANT = "instant";
            public static final String STANDARD = "standard";
            public static final String URGENT = "urgent";
            /**
             * Fields that resolve to JSON keys "urgent", "instant" and "standard" respectively; a
             * key that is absent leaves its field null.
             */
            @SerializedName(URGENT)
            @Expose
            private String urgent;
            @SerializedName(INSTANT)
            @Expose
            private String instant;
            @SerializedName(STANDARD)
            @Expose
            private String standard;


            public String getUrgent() {
                return urgent;
            }

            public void setUrgent(String urgent) {
                this.urgent = urgent;
            }

            public String getInstant() {
                return instant;
            }

            public void setInstant(String instant) {
                this.instant = instant;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

        }
    }

    /**
     * Holds one balance-check entry. It has the same shape as AccountInformationInfo except that a
     * single IbansBalanceCheck list replaces the three IBAN lists.
     */
    public static class BalanceCheckInfo {
        @SerializedName("AuthType")
        @Expose
        private String authtype;
        @SerializedName("CardInformation")
        @Expose
        private String cardinformation;
        @SerializedName("CombinedServiceIndicator")
        @Expose
        private boolean combinedserviceindicator;
        @SerializedName("TppAuthNumber")
        @Expose
        private String tppauthnumber;
        @SerializedName("CardExpiryDate")
        @Expose
        private String cardexpirydate;
        @SerializedName("CardNumber")
        @Expose
        private String cardnumber;
        @SerializedName("ConsentStatus")
        @Expose
        private String consentstatus;
        @SerializedName("RecurringIndicator")
        @Expose
        private boolean recurringindicator;
        @SerializedName("FrequencyPerDay")
        @Expose
        private int frequencyperday;
        /**
         * Null when the key is absent; no empty list is put in its place.
         */
        @SerializedName("IbansBalanceCheck")
        @Expose
        private List<String> ibansbalancecheck;
        @SerializedName("PsuId")
        @Expose
        private String psuid;
        @SerializedName("ConsentId")
        @Expose
        private String consentid;
        @SerializedName("BankName")
        @Expose
        private String bankname;


        public String getAuthtype() {
            return authtype;
        }

        public void setAuthtype(String authtype) {
            this.authtype = authtype;
        }

        public String getTppauthnumber() {
            return tppauthnumber;
        }

        public void setTppauthnumber(String tppauthnumber) {
            this.tppauthnumber = tppauthnumber;
        }

        public boolean getCombinedserviceindicator() {
            return combinedserviceindicator;
        }

        public void setCombinedserviceindicator(boolean combinedserviceindicator) {
            this.combinedserviceindicator = combinedserviceindicator;
        }

        public String getCardinformation() {
            return cardinformation;
        }

        public void setCardinformation(String cardinformation) {
            this.cardinformation = cardinformation;
        }

        public String getCardexpirydate() {
            return cardexpirydate;
        }

        public void setCardexpirydate(String cardexpirydate) {
            this.cardexpirydate = cardexpirydate;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public String getConsentstatus() {
            return consentstatus;
        }

        public void setConsentstatus(String consentstatus) {
            this.consentstatus = consentstatus;
        }

        public boolean getRecurringindicator() {
            return recurringindicator;
        }

        public void setRecurringindicator(boolean recurringindicator) {
            this.recurringindicator = recurringindicator;
        }

        public int getFrequencyperday() {
            return frequencyperday;
        }

        public void setFrequencyperday(int frequencyperday) {
            this.frequencyperday = frequencyperday;
        }

        public List<String> getIbansbalancecheck() {
            return ibansbalancecheck;
        }

        public void setIbansbalancecheck(List<String> ibansbalancecheck) {
            this.ibansbalancecheck = ibansbalancecheck;
        }


        public String getPsuid() {
            return psuid;
        }

        public void setPsuid(String psuid) {
            this.psuid = psuid;
        }

        public String getConsentid() {
            return consentid;
        }

        public void setConsentid(String consentid) {
            this.consentid = consentid;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

    }

    /**
     * Each constant pairs one of the integer codes with a string resource id; for example,
     * BALANCE_CHECK carries type 2 and the balance-check label.
     */
    public enum TransactionTypeEnum {
        ACCOUNT_INFORMATION(ACCOUNT_INFORMATION_INT, R.string.manage_open_banking_agreement_account_information),
        PAYMENT_CONFIRMATION(PAYMENT_CONFIRMATION_INT, R.string.manage_open_banking_agreement_payment_confirmation),
        BALANCE_CHECK(BALANCE_CHECK_INT, R.string.manage_open_banking_agreement_balance_check);

        /**
         * type is the integer code from the constants above, and resource is an Android string
         * resource id that callers must resolve through a Context.
         */
        private final int type;
        private final int resource;

        TransactionTypeEnum(int type, int resource) {
            this.type = type;
            this.resource = resource;
        }

        /**
         * Returns the integer code; no method here maps a code back to its constant, so callers
         * that need that must search values().
         */
        public int getType() {
            return type;
        }


        /**
         * Returns a resource id, not text; passing it where a literal string is expected would
         * show the number.
         */
        public int getResource() {
            return resource;
        }

    }
}
