/*
 * Request body for the debit card products of one account code and currency. The extended
 * properties go to the RequestObject constructor, and the two strings are sent under the
 * AccountCode and Currency keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DebitCardProductsRequest extends RequestObject implements Serializable {


    @Expose
    @SerializedName("AccountCode")
    private String accountcode;
    @Expose
    @SerializedName("Currency")
    private String currency;


    public DebitCardProductsRequest(List<ExtendedPropertie> extendedProperties, String accountcode, String currency) {
        super(extendedProperties);
        this.accountcode = accountcode;
        this.currency = currency;
    }


    public String getAccountcode() {
        return accountcode;
    }

    public void setAccountcode(String accountcode) {
        this.accountcode = accountcode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
