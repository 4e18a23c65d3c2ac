/*
 * Request body with a base account number, a card type and an account branch, each sent under the
 * JSON key in its SerializedName annotation. No extended properties are passed, so the no-argument
 * RequestObject constructor runs implicitly.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerInfoCorporateIMMRequest extends RequestObject implements Serializable {


    /**
     * Expose only affects output when the Gson instance is built to exclude fields that lack it.
     */
    @Expose
    @SerializedName("BaseAccountNr")
    private String baseAccountNr;
    @Expose
    @SerializedName("CardType")
    private String cardType;
    @Expose
    @SerializedName("AccountBranch")
    private String accountBranch;


    public CustomerInfoCorporateIMMRequest(String baseAccountNr, String cardType, String accountBranch) {
        this.baseAccountNr = baseAccountNr;
        this.cardType = cardType;
        this.accountBranch = accountBranch;
    }

    public String getBaseAccountNr() {
        return baseAccountNr;
    }

    public void setBaseAccountNr(String baseAccountNr) {
        this.baseAccountNr = baseAccountNr;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAccountBranch() {
        return accountBranch;
    }

    public void setAccountBranch(String accountBranch) {
        this.accountBranch = accountBranch;
    }

}
