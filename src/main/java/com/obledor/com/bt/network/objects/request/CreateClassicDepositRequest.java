/*
 * Gathers everything needed to open a classic deposit: the account name, number and IBAN, the
 * deposit type and description, the amount, currency, period and interest rate, the rollover and
 * capitalisation flags, an IntProd code, a schedule start date and a notification flag. The single
 * constructor passes the extended property list to RequestObject and fills every field. Gson then
 * writes each field under its @SerializedName key, with Schedule nested as a JSON object.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CreateClassicDepositRequest extends RequestObject implements Serializable {

    @SerializedName("AccountName")
    @Expose
    private String accountname;
    @SerializedName("AccountNumber")
    @Expose
    private String accountnumber;
    @SerializedName("IbanAccountNumber")
    @Expose
    private String ibanaccountnumber;
    @SerializedName("DepositType")
    @Expose
    private String deposittype;
    @SerializedName("DepositDescription")
    @Expose
    private String depositdescription;
    /**
     * A BigDecimal rather than a String, so Gson writes it as a JSON number with its exact digits;
     * for example 1500.50 goes out as 1500.50, not as a rounded double.
     */
    @SerializedName("DepositAmount")
    @Expose
    private BigDecimal depositamount;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Period and InterestRate are text and are sent exactly as the caller formats them.
     */
    @SerializedName("Period")
    @Expose
    private String period;
    @SerializedName("InterestRate")
    @Expose
    private String interestrate;
    /**
     * Primitive booleans, so Rollover and Capitalisation are always sent, as false when not
     * chosen.
     */
    @SerializedName("Rollover")
    @Expose
    private boolean rollover;
    @SerializedName("Capitalisation")
    @Expose
    private boolean capitalisation;
    @SerializedName("IntProd")
    @Expose
    private String intprod;
    @SerializedName("Schedule")
    @Expose
    private Schedule schedule;
    /**
     * A boxed Boolean, so unlike rollover and capitalisation it can be null, and with default Gson
     * settings it then drops out of the JSON.
     */
    @SerializedName("NotificationScheduledActive")
    @Expose
    public Boolean notificationScheduledActive;

    /**
     * Arguments run mostly in reverse field order, from schedule down to accountname, then
     * accountnumber, then notificationScheduledActive. Many neighbours are Strings, so a swap
     * compiles; for example, currency must be the seventh argument after the list, right before
     * depositamount.
     */
    public CreateClassicDepositRequest(List<ExtendedPropertie> extendedPropertyList, Schedule schedule, String intprod, boolean capitalisation, boolean rollover, String interestrate, String period, String currency, BigDecimal depositamount, String depositdescription, String deposittype, String ibanaccountnumber, String accountname, String accountnumber, Boolean notificationScheduledActive) {
        super(extendedPropertyList);
        this.schedule = schedule;
        this.intprod = intprod;
        this.capitalisation = capitalisation;
        this.rollover = rollover;
        this.interestrate = interestrate;
        this.period = period;
        this.currency = currency;
        this.depositamount = depositamount;
        this.depositdescription = depositdescription;
        this.deposittype = deposittype;
        this.ibanaccountnumber = ibanaccountnumber;
        this.accountname = accountname;
        this.accountnumber = accountnumber;
        this.notificationScheduledActive = notificationScheduledActive;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public String getIntprod() {
        return intprod;
    }

    public void setIntprod(String intprod) {
        this.intprod = intprod;
    }

    public boolean isCapitalisation() {
        return capitalisation;
    }

    public void setCapitalisation(boolean capitalisation) {
        this.capitalisation = capitalisation;
    }

    public boolean isRollover() {
        return rollover;
    }

    public void setRollover(boolean rollover) {
        this.rollover = rollover;
    }

    public String getInterestrate() {
        return interestrate;
    }

    public void setInterestrate(String interestrate) {
        this.interestrate = interestrate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getDepositamount() {
        return depositamount;
    }

    public void setDepositamount(BigDecimal depositamount) {
        this.depositamount = depositamount;
    }

    public String getDepositdescription() {
        return depositdescription;
    }

    public void setDepositdescription(String depositdescription) {
        this.depositdescription = depositdescription;
    }

    public String getDeposittype() {
        return deposittype;
    }

    public void setDeposittype(String deposittype) {
        this.deposittype = deposittype;
    }

    public String getIbanaccountnumber() {
        return ibanaccountnumber;
    }

    public void setIbanaccountnumber(String ibanaccountnumber) {
        this.ibanaccountnumber = ibanaccountnumber;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    /**
     * Nested holder for the permanent schedule start date, written as the Schedule object. It
     * implements Serializable so that the outer request stays serializable with it.
     */
    public static class Schedule implements Serializable {

        /**
         * The date is kept as text and its format is not enforced here.
         */
        @SerializedName("PermanentScheduleStartDate")
        @Expose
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
