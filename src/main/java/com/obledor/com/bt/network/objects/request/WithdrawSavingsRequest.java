/*
 * Groups the data of a withdrawal for Gson serialization: fields named for a deposit (account
 * number, IBAN, name, expiry date), fields for a current account (number, IBAN, name), the amount
 * and currency, a notification flag and a nested Schedule holding a start date as text. The
 * constructor hands the extended-property list to RequestObject and then fills all eleven fields;
 * getters and setters read or replace them afterwards. The class implements Serializable, and
 * Schedule implements it too, because Java serialization of this object fails on any field value
 * that is not serializable.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WithdrawSavingsRequest extends RequestObject implements Serializable {

    /**
     * Written as a nested JSON object under "Schedule"; a null schedule is left out entirely under
     * Gson's default null handling.
     */
    @Expose
    @SerializedName("Schedule")
    private Schedule schedule;
    /**
     * Public, unlike the other fields, and a Boolean wrapper, so it can be null as well as true or
     * false; it has no getter or setter, so it is read and written directly or set through the
     * constructor.
     */
    @Expose
    @SerializedName("NotificationScheduledActive")
    public Boolean notificationScheduledActive;
    @Expose
    @SerializedName("CurrentAccountName")
    private String currentaccountname;
    @Expose
    @SerializedName("IBANCurrentAccount")
    private String ibancurrentaccount;
    @Expose
    @SerializedName("CurrentAccount")
    private String currentaccount;
    /**
     * BigDecimal keeps the amount exact: 100.50 is written with those same digits rather than as a
     * binary-rounded double.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("AccountNumber")
    private String accountnumber;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * The expiry date is plain text with no format check here, so the caller must supply the form
     * the server expects.
     */
    @Expose
    @SerializedName("DateExpiry")
    private String dateexpiry;
    @Expose
    @SerializedName("IBANDeposit")
    private String ibandeposit;
    @Expose
    @SerializedName("DepositName")
    private String depositname;

    /**
     * Parameter order differs from field order, with notificationScheduledActive last. Two runs of
     * String parameters (current-account name, IBAN, number, then account number, currency,
     * expiry, deposit IBAN, deposit name) mean the compiler cannot catch two swapped arguments.
     */
    public WithdrawSavingsRequest(List<ExtendedPropertie> extendedPropertieList, Schedule schedule, String currentaccountname, String ibancurrentaccount,
                                  String currentaccount, BigDecimal amount, String accountnumber, String currency,
                                  String dateexpiry, String ibandeposit, String depositname, Boolean notificationScheduledActive) {
        super(extendedPropertieList);
        this.schedule = schedule;
        this.notificationScheduledActive = notificationScheduledActive;
        this.currentaccountname = currentaccountname;
        this.ibancurrentaccount = ibancurrentaccount;
        this.currentaccount = currentaccount;
        this.amount = amount;
        this.accountnumber = accountnumber;
        this.currency = currency;
        this.dateexpiry = dateexpiry;
        this.ibandeposit = ibandeposit;
        this.depositname = depositname;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public String getCurrentaccountname() {
        return currentaccountname;
    }

    public void setCurrentaccountname(String currentaccountname) {
        this.currentaccountname = currentaccountname;
    }

    public String getIbancurrentaccount() {
        return ibancurrentaccount;
    }

    public void setIbancurrentaccount(String ibancurrentaccount) {
        this.ibancurrentaccount = ibancurrentaccount;
    }

    public String getCurrentaccount() {
        return currentaccount;
    }

    public void setCurrentaccount(String currentaccount) {
        this.currentaccount = currentaccount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDateexpiry() {
        return dateexpiry;
    }

    public void setDateexpiry(String dateexpiry) {
        this.dateexpiry = dateexpiry;
    }

    public String getIbandeposit() {
        return ibandeposit;
    }

    public void setIbandeposit(String ibandeposit) {
        this.ibandeposit = ibandeposit;
    }

    public String getDepositname() {
        return depositname;
    }

    public void setDepositname(String depositname) {
        this.depositname = depositname;
    }

    /**
     * Holds only the start date of a permanent schedule, as text, and is sent as
     * {"PermanentScheduleStartDate": ...} inside the parent's "Schedule" key.
     */
    public static class Schedule implements Serializable {

        @Expose
        @SerializedName("PermanentScheduleStartDate")
        private String permanentschedulestartdate;

        public Schedule(String permanentschedulestartdate) {
            this.permanentschedulestartdate = permanentschedulestartdate;
        }

        public String getPermanentschedulestartdate() {
            return permanentschedulestartdate;
        }

        public void setPermanentschedulestartdate(String permanentschedulestartdate) {
            this.permanentschedulestartdate = permanentschedulestartdate;
        }

    }
}
