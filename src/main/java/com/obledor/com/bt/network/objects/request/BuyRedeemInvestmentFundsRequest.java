/*
 * Describes one buy or redeem order on an investment fund: the IsPurchase flag sets the direction,
 * alongside the boolean Integral, the investment and cash account numbers, the fund name and id, a
 * terms-contract date string, the amount and a total value. Gson writes each field under its
 * SerializedName key. The one constructor sets every field at once, so its argument order is the
 * only guard against mixing up neighbours of the same type.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BuyRedeemInvestmentFundsRequest extends RequestObject implements Serializable {
    @Expose
    @SerializedName("InvestmentAccountNumber")
    private String investmentAccountNumber;

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Primitive boolean, so it always goes out as true or false and defaults to false; it has no
     * unset state.
     */
    @Expose
    @SerializedName("Integral")
    private boolean integral;

    /**
     * Kept as BigDecimal so the decimal amount is sent without binary floating point rounding.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;

    /**
     * Direction flag sent as IsPurchase; it is read and written through getPurchase and
     * setPurchase rather than an is-prefixed getter.
     */
    @Expose
    @SerializedName("IsPurchase")
    private boolean isPurchase;

    @Expose
    @SerializedName("ClientBTAM")
    private String clientBtam;

    @Expose
    @SerializedName("InvestmentName")
    private String investmentName;

    /**
     * Primitive int, so an id that was never set is sent as 0 rather than left out.
     */
    @Expose
    @SerializedName("InvestmentID")
    private int investmentId;

    /**
     * Kept as a preformatted string; no date parsing or formatting happens here, so callers supply
     * the exact text the server receives.
     */
    @Expose
    @SerializedName("DateTermsAccessContract")
    private String dateTermsAccessContract;
    @Expose
    @SerializedName("TotalValue")
    private BigDecimal totalValue;

    /**
     * Two booleans, two BigDecimals and several Strings sit next to each other in this list, so
     * swapping arguments of the same type compiles without any error.
     */
    public BuyRedeemInvestmentFundsRequest(List<ExtendedPropertie> extendedProperties, String investmentAccountNumber, String accountNumber, boolean integral,
                                           BigDecimal amount, boolean isPurchase, String clientBtam, String investmentName, int investmentId, String dateTermsAccessContract, BigDecimal totalValue) {
        super(extendedProperties);
        this.investmentAccountNumber = investmentAccountNumber;
        this.accountNumber = accountNumber;
        this.integral = integral;
        this.amount = amount;
        this.isPurchase = isPurchase;
        this.clientBtam = clientBtam;
        this.investmentName = investmentName;
        this.investmentId = investmentId;
        this.dateTermsAccessContract = dateTermsAccessContract;
        this.totalValue = totalValue;
    }

    public String getInvestmentAccountNumber() {
        return investmentAccountNumber;
    }

    public void setInvestmentAccountNumber(String investmentAccountNumber) {
        this.investmentAccountNumber = investmentAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public boolean getIntegral() {
        return integral;
    }

    public void setIntegral(boolean integral) {
        this.integral = integral;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public boolean getPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }

    public String getClientBtam() {
        return clientBtam;
    }

    public void setClientBtam(String clientBtam) {
        this.clientBtam = clientBtam;
    }

    public String getInvestmentName() {
        return investmentName;
    }

    public void setInvestmentName(String investmentName) {
        this.investmentName = investmentName;
    }

    public int getInvestmentId() {
        return investmentId;
    }

    public void setInvestmentId(int investmentId) {
        this.investmentId = investmentId;
    }

    public String getDateTermsAccessContract() {
        return dateTermsAccessContract;
    }

    public void setDateTermsAccessContract(String dateTermsAccessContract) {
        this.dateTermsAccessContract = dateTermsAccessContract;
    }

}
