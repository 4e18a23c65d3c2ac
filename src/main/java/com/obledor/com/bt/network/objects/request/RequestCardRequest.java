/*
 * Holds a card request body with account, card type id, phone and two branch codes, all Strings.
 * The constructor sets every field and passes the extended-property list to RequestObject. Gson
 * writes the fields under their @SerializedName keys.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestCardRequest extends RequestObject implements Serializable {
    @Expose
    @SerializedName(value = "AccountNumber")
    private String accountnumber;
    @Expose
    @SerializedName(value = "CardTypeID")
    private String cardtypeid;
    @Expose
    @SerializedName(value = "PhoneNumber")
    private String phonenumber;
    @Expose
    @SerializedName(value = "CountyBranchCode")
    private String countybranchcode;
    @Expose
    @SerializedName(value = "DeliveryBranchCode")
    private String deliverybranchcode;

    /**
     * Parameters arrive in the reverse of field declaration order, delivery branch first and
     * account last. All five are Strings, so a caller that follows field order still compiles but
     * sends, for example, the account number as DeliveryBranchCode.
     */
    public RequestCardRequest(List<ExtendedPropertie> extendedPropertie, String deliverybranchcode, String countybranchcode, String phonenumber, String cardtypeid, String accountnumber) {
        super(extendedPropertie);
        this.deliverybranchcode = deliverybranchcode;
        this.countybranchcode = countybranchcode;
        this.phonenumber = phonenumber;
        this.cardtypeid = cardtypeid;
        this.accountnumber = accountnumber;
    }

    public String getDeliverybranchcode() {
        return deliverybranchcode;
    }

    public void setDeliverybranchcode(String deliverybranchcode) {
        this.deliverybranchcode = deliverybranchcode;
    }

    public String getCountybranchcode() {
        return countybranchcode;
    }

    public void setCountybranchcode(String countybranchcode) {
        this.countybranchcode = countybranchcode;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }
}
