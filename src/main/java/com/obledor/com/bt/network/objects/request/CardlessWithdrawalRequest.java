/*
 * Holds a cardless withdrawal request: card number, amount, expiration time, a flag about printing
 * the account balance and, in the longer form, a delivery method, a recipient and a fee. Both
 * constructors hand the extended property list to RequestObject and copy the rest. The short
 * constructor leaves method, sendTo and feeAmount null.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardlessWithdrawalRequest extends RequestObject implements Serializable {
    @SerializedName("CardNumber")
    private String cardNumber;
    /**
     * Amount is held as text, so its format, such as the decimal separator and scale, is set by
     * whoever builds the request, not here.
     */
    @SerializedName("Amount")
    private String amount;
    /**
     * Plain int with no unit conversion; the caller's value is sent as is.
     */
    @SerializedName("ExpirationTime")
    private int expirationTime;
    @SerializedName("AccountBalancePrintingDisabled")
    private boolean accountBalancePrintingDisabled;
    @SerializedName("Method")
    private String method;
    @SerializedName("SendTo")
    private String sendTo;
    /**
     * Also text, like amount, and sent exactly as given.
     */
    @SerializedName("FeeAmount")
    private String feeAmount;


    /**
     * Short form: method, sendTo and feeAmount stay null, so with default Gson settings those keys
     * do not appear in the JSON.
     */
    public CardlessWithdrawalRequest(List<ExtendedPropertie> extendedProperties, String cardNumber, String amount, int expirationTime, boolean accountBalancePrintingDisabled) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.expirationTime = expirationTime;
        this.accountBalancePrintingDisabled = accountBalancePrintingDisabled;
    }

    /**
     * Full form; the boolean comes last here but directly after expirationTime in the short form,
     * so the argument order differs between the two kinds of call.
     */
    public CardlessWithdrawalRequest(List<ExtendedPropertie> extendedProperties, String cardNumber, String amount, int expirationTime, String method, String sendTo, String feeAmount, boolean accountBalancePrintingDisabled) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.expirationTime = expirationTime;
        this.method = method;
        this.sendTo = sendTo;
        this.feeAmount = feeAmount;
        this.accountBalancePrintingDisabled = accountBalancePrintingDisabled;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public boolean isAccountBalancePrintingDisabled() {
        return accountBalancePrintingDisabled;
    }

    public void setAccountBalancePrintingDisabled(boolean accountBalancePrintingDisabled) {
        this.accountBalancePrintingDisabled = accountBalancePrintingDisabled;
    }
}
