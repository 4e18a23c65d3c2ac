/*
 * Carries the data for a first login: an alias and its type, an SMS token, and the old and new
 * access codes with their type. The extended properties go to RequestObject. The six fields are
 * stored as given, with no check that the token is present or that the two codes differ.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FirstLoginRequest extends RequestObject implements Serializable {

    @SerializedName("Alias")
    private String alias;
    /**
     * The type IDs are boxed Shorts, so null is allowed, and under default Gson settings a null
     * drops the key from the JSON.
     */
    @SerializedName("AliasTypeId")
    private Short aliasTypeId;
    @SerializedName("SmsToken")
    private String smsToken;
    @SerializedName("OldAccessCode")
    private String oldAccessCode;
    @SerializedName("NewAccessCode")
    private String newAccessCode;
    @SerializedName("AccessCodeTypeId")
    private Short accessCodeTypeId;


    /**
     * The parameters follow the field order: alias, alias type, SMS token, old code, new code,
     * code type. Both codes are Strings, so swapping them still compiles.
     */
    public FirstLoginRequest(List<ExtendedPropertie> extendedProperties, String alias, Short aliasTypeId, String smsToken, String oldAccessCode, String newAccessCode, Short accessCodeTypeId) {
        super(extendedProperties);
        this.alias = alias;
        this.aliasTypeId = aliasTypeId;
        this.smsToken = smsToken;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Short getAliasTypeId() {
        return aliasTypeId;
    }

    public void setAliasTypeId(Short aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public Short getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Short accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }


}
