/*
 * Builds the JSON body that confirms an open-banking consent. The constructor stores every value
 * as given, and Gson writes each @Expose field under its @SerializedName key. The nested Accounts
 * object is filled through one of its two constructors, and the lists that constructor leaves
 * unset stay null.
 */
package com.obledor.com.bt.network.objects.request.manageopenbanking;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Confirms an account-information or balance-check consent with the IBANs the user selected. The
 * other fields echo the consent as the authorizations list returned it.
 */
public class ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest extends RequestObject {

    @Expose
    @SerializedName("Accounts")
    private Accounts accounts;
    @Expose
    @SerializedName("AuthType")
    private String authType;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("TppAuthNumber")
    private String tppAuthNumber;
    /**
     * Primitive fields are never null, so Gson writes this flag on every request, as false if the
     * caller passes false. The same holds for RecurringIndicator and for FrequencyPerDay, which
     * goes out as 0 when the caller passes 0.
     */
    @Expose
    @SerializedName("CombinedServiceIndicator")
    private boolean combinedServiceIndicator;
    @Expose
    @SerializedName("CardInformation")
    private String cardInformation;
    @Expose
    @SerializedName("CardExpiryDate")
    private String cardExpiryDate;
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("ConsentStatus")
    private String consentStatus;
    @Expose
    @SerializedName("RecurringIndicator")
    private boolean recurringIndicator;
    @Expose
    @SerializedName("FrequencyPerDay")
    private int frequencyPerDay;
    @Expose
    @SerializedName("ConsentId")
    private String consentId;

    /**
     * Checks nothing and copies nothing: a null String or Accounts is stored as null. Under Gson's
     * default settings a null field is left out of the JSON rather than written as null.
     */
    public ManageOpenBankingConfirmAccountDetailsBalanceCheckRequest(Accounts accounts, String authType, String bankName, String tppAuthNumber,
                                                                     boolean combinedServiceIndicator, String cardInformation, String cardExpiryDate,
                                                                     String cardNumber, String consentStatus, boolean recurringIndicator,
                                                                     int frequencyPerDay, String consentId) {
        this.accounts = accounts;
        this.authType = authType;
        this.bankName = bankName;
        this.tppAuthNumber = tppAuthNumber;
        this.combinedServiceIndicator = combinedServiceIndicator;
        this.cardInformation = cardInformation;
        this.cardExpiryDate = cardExpiryDate;
        this.cardNumber = cardNumber;
        this.consentStatus = consentStatus;
        this.recurringIndicator = recurringIndicator;
        this.frequencyPerDay = frequencyPerDay;
        this.consentId = consentId;
    }

    /**
     * A balance check carries only IBANs to check; an account-information consent carries the
     * IBANs per kind of access.
     */
    public static class Accounts {

        @Expose
        @SerializedName("IbansBalanceCheck")
        private List<String> ibansBalanceCheck;
        @Expose
        @SerializedName("IbansAccountDetails")
        private List<String> ibansAccountDetails;
        @Expose
        @SerializedName("IbansTransactionsHistory")
        private List<String> ibansTransactionsHistory;
        @Expose
        @SerializedName("IbansAccountsBalances")
        private List<String> ibansAccountsBalances;

        /**
         * Balance-check form: only IbansBalanceCheck is set, so the three access lists stay null
         * and, unless the Gson instance serializes nulls, are absent from the body. The caller's
         * list reference is kept, so changing that list before serialization changes what is sent.
         */
        public Accounts(List<String> ibansBalanceCheck) {
            this.ibansBalanceCheck = ibansBalanceCheck;
        }

        /**
         * Account-information form: IbansBalanceCheck stays null. Nothing here stops one IBAN from
         * appearing in several lists. An empty list is still written as [] while a null one is
         * dropped under default Gson settings.
         */
        public Accounts(List<String> ibansAccountDetails, List<String> ibansTransactionsHistory, List<String> ibansAccountsBalances) {
            this.ibansAccountDetails = ibansAccountDetails;
            this.ibansTransactionsHistory = ibansTransactionsHistory;
            this.ibansAccountsBalances = ibansAccountsBalances;
        }
    }
}
