/*
 * Carries an amount and a currency for a QR code request, and passes the extended properties up to
 * RequestObject. Gson writes them under the Amount and Currency keys.
 */
package com.obledor.android.core.model.network.request.qrCode;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestQrCodeGenerator extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3923716784773573557L;

    /**
     * Held as a String, so it is sent exactly as typed, with no parsing or decimal formatting
     * here.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * amount and currency are both Strings next to each other, so passing them in swapped order
     * still compiles.
     */
    public RequestQrCodeGenerator(List<ExtendedPropertie> extendedProperties, String amount, String currency) {
        super(extendedProperties);
        this.amount = amount;
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "RequestQrCodeGenerator{" +
                "amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
