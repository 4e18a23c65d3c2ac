/*
 * One account at another bank, as Gson maps it from the accounts list. It also converts itself
 * into the app's OtherBanksAccount. getOtherBanksAccount builds that object on first call from the
 * mapped name, id, IBAN, BIC, the currency inside data, the available balance and skill. It then
 * caches the result, so later changes to those fields are not reflected unless the cache is reset
 * through setOtherBanksAccount(null).
 */
package com.obledor.com.bt.network.objects.responses.psd2.accounts;

import android.text.TextUtils;

import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ResultKBackingField {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("servicerId")
    @Expose
    private String servicerId;
    @SerializedName("servicerName")
    @Expose
    private String servicerName;
    @SerializedName("skill")
    @Expose
    private String skill;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * The "Ext_" prefixed keys sit beside the plain ones in the same JSON object. The balance is a
     * BigDecimal, and a missing key leaves it null, which is passed on unchanged.
     */
    @SerializedName("Ext_AvailableBalance")
    @Expose
    private BigDecimal availableBalance;

    @SerializedName("Ext_IBAN")
    @Expose
    private String iban;

    @SerializedName("Ext_BICFI")
    @Expose
    private String bic;

    @SerializedName("Ext_Name")
    @Expose
    private String name;

    /**
     * The cached conversion. It has no Gson annotations, unlike the mapped fields, and null means
     * it has not been built yet.
     */
    private OtherBanksAccount otherBanksAccount;

    /**
     * If a non-null OtherBanksAccount is passed here, getOtherBanksAccount returns it as is and
     * never builds one from the other fields.
     */
    public ResultKBackingField(String id, String servicerId, String servicerName, String skill, Data data, OtherBanksAccount otherBanksAccount) {
        this.id = id;
        this.servicerId = servicerId;
        this.servicerName = servicerName;
        this.skill = skill;
        this.data = data;
        this.otherBanksAccount = otherBanksAccount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServicerId() {
        return servicerId;
    }

    public void setServicerId(String servicerId) {
        this.servicerId = servicerId;
    }

    public String getServicerName() {
        return servicerName;
    }

    public void setServicerName(String servicerName) {
        this.servicerName = servicerName;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds lazily and only while the cache is null. Each empty or null text value is replaced by
     * "-". For example, a null name and an IBAN of "RO12" give account name "-" and IBAN "RO12".
     * The order in which values are passed differs from the order in which they are read: IBAN and
     * BIC come before currency.
     */
    public OtherBanksAccount getOtherBanksAccount() {
        if(otherBanksAccount == null) {
            try {
                String accountname, accountnumber, currency, accountiban, acountbic;
                accountname = TextUtils.isEmpty(getName()) ? "-" : getName();
                accountnumber = TextUtils.isEmpty(getId()) ? "-" : getId();
                // data is dereferenced without a check. A missing "data" object throws here, and
                // the catch below handles that.
                currency = TextUtils.isEmpty(data.getCurrency()) ? "-" : data.getCurrency();
                accountiban = TextUtils.isEmpty(getIban()) ? "-" : getIban();
                acountbic = TextUtils.isEmpty(getBic()) ? "-" : getBic();

                String linkedBankId;

                // The skill value is passed as the linked bank id with no empty check, so it may
                // be null, unlike the text fields above.
                linkedBankId = skill;
                otherBanksAccount = new OtherBanksAccount(accountname, accountnumber, accountiban, acountbic, currency, availableBalance, linkedBankId);
            }catch (Exception e){
                return null;
            }
        }
        return otherBanksAccount;
    }

    public void setOtherBanksAccount(OtherBanksAccount otherBanksAccount) {
        this.otherBanksAccount = otherBanksAccount;
    }
}
