/*
 * Opens a round-up account. The constructor stores the currency, fee, rounding multiple and the
 * linked account's branch, number, name and IBAN, and Gson writes them under their annotated keys.
 */
package com.obledor.com.bt.network.objects.request.roundup;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class RoundUpCreateAccountRequest extends RequestObject {

    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Fee")
    private BigDecimal fee;
    /**
     * Fee and RoundingMultiple are BigDecimal, so values such as 0.50 are sent with their exact
     * digits. Nothing here checks their sign or range.
     */
    @Expose
    @SerializedName("RoundingMultiple")
    private BigDecimal roundingMultiple;
    @Expose
    @SerializedName("BranchId")
    private String branchId;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("AccountName")
    private String accountName;
    @Expose
    @SerializedName("AccountIban")
    private String accountIban;

    public RoundUpCreateAccountRequest(String currency, BigDecimal fee, BigDecimal roundingMultiple, String branchId, String accountNumber, String accountName, String accountIban) {
        this.currency = currency;
        this.fee = fee;
        this.roundingMultiple = roundingMultiple;
        this.branchId = branchId;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.accountIban = accountIban;
    }
}
