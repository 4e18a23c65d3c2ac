/*
 * Carries every value of an internal transfer between accounts: source and destination accounts,
 * amount, commission, exchange-rate data, dates, and the settings of a recurring transfer. All
 * fields are public, so callers can change them after construction as well as set them through the
 * long constructor. That constructor assigns each argument to the field of the same name, in
 * order, and passes the extended properties to RequestObject. The nested TransactionPeriodicity
 * extends Periodicity and is sent under the TransactionPeriodicity key.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.input.transactions.schedule.PeriodicityInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InternalTransferRequest extends RequestObject implements Serializable {

    /**
     * The recurrence appears both as this code and as the TransactionPeriodicity object below.
     * Nothing here ties the two together, so the caller sets each one separately.
     */
    @Expose
    @SerializedName("PeriodicityCode")
    public String periodicitycode;
    /**
     * Money and rate values here and in exchangerate and amount are BigDecimal, so Gson writes
     * them as exact decimal numbers.
     */
    @Expose
    @SerializedName("Comission")
    public BigDecimal comission;
    @Expose
    @SerializedName("TransactionPeriodicity")
    public TransactionPeriodicity transactionPeriodicity;
    /**
     * These three flags are primitives, so they are written even when false.
     */
    @Expose
    @SerializedName("IsDiffCurrencyTransfer")
    public boolean isdiffcurrencytransfer;
    @Expose
    @SerializedName("IsExchangeRateNegociated")
    public boolean isexchangeratenegociated;
    @Expose
    @SerializedName("IsRecurrent")
    public boolean isrecurrent;
    @Expose
    @SerializedName("EmailTo")
    public String emailto;
    @Expose
    @SerializedName("Description")
    public String description;
    /**
     * All dates in this class are plain Strings, stored unparsed, so their format is whatever the
     * caller passes.
     */
    @Expose
    @SerializedName("ExchangeRateDateValue")
    public String exchangeratedatevalue;
    @Expose
    @SerializedName("ExchangeRateDate")
    public String exchangeratedate;
    @Expose
    @SerializedName("TransactionDate")
    public String transactiondate;
    @Expose
    @SerializedName("RecurrentEndDate")
    public String recurrentenddate;
    @Expose
    @SerializedName("RecurrentStartDate")
    public String recurrentstartdate;
    @Expose
    @SerializedName("OrderNumber")
    public String ordernumber;
    @Expose
    @SerializedName("DestName")
    public String destname;
    @Expose
    @SerializedName("DestAccIban")
    public String destacciban;
    @Expose
    @SerializedName("DestAccount")
    public String destaccount;
    @Expose
    @SerializedName("Currency")
    public String currency;
    @Expose
    @SerializedName("Account")
    public String account;
    @Expose
    @SerializedName("AccountName")
    public String accountname;
    @Expose
    @SerializedName("ExchangeRate")
    public BigDecimal exchangerate;
    @Expose
    @SerializedName("Amount")
    public BigDecimal amount;


    /**
     * Takes twenty-three parameters in field order. Many share the type String, so a swapped pair
     * such as destaccount and destacciban still compiles and is sent under the wrong keys.
     */
    public InternalTransferRequest(List<ExtendedPropertie> extendedProperties, String periodicitycode, BigDecimal comission, TransactionPeriodicity transactionPeriodicity, boolean isdiffcurrencytransfer, boolean isexchangeratenegociated, boolean isrecurrent, String emailto, String description, String exchangeratedatevalue, String exchangeratedate, String transactiondate, String recurrentenddate, String recurrentstartdate, String ordernumber, String destname, String destacciban, String destaccount, String currency, String account, String accountname, BigDecimal exchangerate, BigDecimal amount) {
        super(extendedProperties);
        this.periodicitycode = periodicitycode;
        this.comission = comission;
        this.transactionPeriodicity = transactionPeriodicity;
        this.isdiffcurrencytransfer = isdiffcurrencytransfer;
        this.isexchangeratenegociated = isexchangeratenegociated;
        this.isrecurrent = isrecurrent;
        this.emailto = emailto;
        this.description = description;
        this.exchangeratedatevalue = exchangeratedatevalue;
        this.exchangeratedate = exchangeratedate;
        this.transactiondate = transactiondate;
        this.recurrentenddate = recurrentenddate;
        this.recurrentstartdate = recurrentstartdate;
        this.ordernumber = ordernumber;
        this.destname = destname;
        this.destacciban = destacciban;
        this.destaccount = destaccount;
        this.currency = currency;
        this.account = account;
        this.accountname = accountname;
        this.exchangerate = exchangerate;
        this.amount = amount;
    }

    /**
     * A Periodicity subtype whose toString returns the description, so String.valueOf or string
     * concatenation shows it as that text.
     */
    public static class TransactionPeriodicity extends Periodicity {

        public TransactionPeriodicity(String description, String descriptionCode) {
            super(description, descriptionCode);
        }

        /**
         * Builds the periodicity from an input model and leaves the mapping to the Periodicity
         * constructor.
         */
        public TransactionPeriodicity(PeriodicityInput input) {
            super(input);
        }

        @Override
        public String toString() {
            return getDescription();
        }
    }
}
