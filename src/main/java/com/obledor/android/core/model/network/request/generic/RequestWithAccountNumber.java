/*
 * Carries a single AccountNumber string beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestWithAccountNumber extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3903555588559793291L;

    /**
     * Kept as a String, so leading zeros and separators survive; e.g. "0012" is sent as "0012",
     * not 12.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;

    public RequestWithAccountNumber(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Quotes the number and omits the extended properties, e.g.
     * RequestWithAccountNumber{accountNumber='0012'}.
     */
    @Override
    public String toString() {
        return "RequestWithAccountNumber{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
