/*
 * Holds one foreign exchange operation: source and destination accounts, debit and credit sides
 * each with an amount and a currency, the rate and its base, and delivery options. All fields are
 * public and set by the constructor, so callers may also edit them directly before Gson writes the
 * body. The extended properties go to RequestObject first.
 */
package com.obledor.com.bt.network.objects.request.internaltransfers;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ForeignExchangeRequest extends RequestObject {

    @Expose
    @SerializedName("PaymentType")
    public String paymentType;
    @Expose
    @SerializedName("SourceAccount")
    public String sourceAccount;
    @Expose
    @SerializedName("DestAccount")
    public String destAccount;
    @Expose
    @SerializedName("Amount")
    public BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    public String currency;
    /**
     * Set independently of Amount and Currency; nothing here derives one side from the other or
     * from ExchangeRate.
     */
    @Expose
    @SerializedName("CreditAmount")
    public BigDecimal creditAmount;
    @Expose
    @SerializedName("CreditCurrency")
    public String creditCurrency;
    /**
     * Two rates are carried, the one applied and a base one. Both are BigDecimal, so no rounding
     * happens before sending.
     */
    @Expose
    @SerializedName("ExchangeRate")
    public BigDecimal exchangeRate;
    @Expose
    @SerializedName("BaseExchangeRate")
    public BigDecimal baseExchangeRate;
    @Expose
    @SerializedName("DealerName")
    public String dealerName;
    /**
     * A boxed Integer, so null leaves the key out of default Gson output, whereas the two boolean
     * flags below are always written.
     */
    @Expose
    @SerializedName("CrossSellCurrency")
    public Integer crossSellCurrency;
    @Expose
    @SerializedName("EmailTo")
    public String emailTo;
    @Expose
    @SerializedName("IsExchangeRateChanged")
    public boolean isExchangeRateChanged;
    @Expose
    @SerializedName("IsExchangeRateNegociated")
    public boolean isExchangeRateNegociated;
    @Expose
    @SerializedName("OperationType")
    public String operationType;

    /**
     * Takes sixteen positional parameters, several of them adjacent Strings and BigDecimals, so
     * swapped arguments compile silently. Keep call sites in this exact order.
     */
    public ForeignExchangeRequest(List<ExtendedPropertie> extendedProperties, String paymentType, String sourceAccount, String destAccount, BigDecimal amount, String currency, BigDecimal creditAmount, String creditCurrency, BigDecimal exchangeRate, BigDecimal baseExchangeRate, String dealerName, Integer crossSellCurrency, String emailTo, boolean isExchangeRateChanged, boolean isExchangeRateNegociated, String operationType) {
        super(extendedProperties);
        this.paymentType = paymentType;
        this.sourceAccount = sourceAccount;
        this.destAccount = destAccount;
        this.amount = amount;
        this.currency = currency;
        this.creditAmount = creditAmount;
        this.creditCurrency = creditCurrency;
        this.exchangeRate = exchangeRate;
        this.baseExchangeRate = baseExchangeRate;
        this.dealerName = dealerName;
        this.crossSellCurrency = crossSellCurrency;
        this.emailTo = emailTo;
        this.isExchangeRateChanged = isExchangeRateChanged;
        this.isExchangeRateNegociated = isExchangeRateNegociated;
        this.operationType = operationType;
    }
}
