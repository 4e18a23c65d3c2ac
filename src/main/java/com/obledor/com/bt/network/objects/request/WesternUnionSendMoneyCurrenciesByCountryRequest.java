/*
 * Request body naming a beneficiary country code and an originating currency, sent under the keys
 * BeneficaryCodeCountry and OriginatingCurrency.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WesternUnionSendMoneyCurrenciesByCountryRequest extends RequestObject {


    /**
     * The key is spelled BeneficaryCodeCountry, which differs from BeneficiaryCodeCountry in the
     * send-money creation request; each class sends its own key exactly as annotated.
     */
    @Expose
    @SerializedName("BeneficaryCodeCountry")
    private String beneficaryCodeCountry;

    @Expose
    @SerializedName("OriginatingCurrency")
    private String originatingCurrency;

    public WesternUnionSendMoneyCurrenciesByCountryRequest(String beneficaryCodeCountry, String originatingCurrency)
    {
        // An explicit no-argument super call, so no extended properties are passed to
        // RequestObject.
        super();
        this.beneficaryCodeCountry= beneficaryCodeCountry;
        this.originatingCurrency=originatingCurrency;

    }

    public String getBeneficaryCodeCountry() {
        return beneficaryCodeCountry;
    }

    public void setBeneficaryCodeCountry(String beneficaryCodeCountry) {
        this.beneficaryCodeCountry = beneficaryCodeCountry;
    }

    public String getOriginatingCurrency() {
        return originatingCurrency;
    }

    public void setOriginatingCurrency(String originatingCurrency) {
        this.originatingCurrency = originatingCurrency;
    }
}
