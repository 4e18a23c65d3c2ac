/*
 * Holds an access code change: an alias, the old and new codes, and a code type id. Unlike most
 * requests here, the constructor takes no extended property list and relies on the implicit
 * no-argument RequestObject constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeIBAcessCodeRequest extends RequestObject implements Serializable {
    @SerializedName("Alias")
    @Expose
	private String Alias;
    /**
     * The key is spelled OldAcessCode, and NewAcessCode likewise, while the accessors spell it
     * OldAccessCode; they still work on this field.
     */
    @SerializedName("OldAcessCode")
    @Expose
	private String OldAcessCode;
    @SerializedName("NewAcessCode")
    @Expose
	private String NewAcessCode;
    /**
     * The accessors use the name AccessCodeId, but the field and its JSON key are
     * AccessCodeTypeId.
     */
    @SerializedName("AccessCodeTypeId")
    @Expose
	private int AccessCodeTypeId;


	public ChangeIBAcessCodeRequest(String alias, String oldAccessCode, String newAccessCode, int accessCodeId) {
		Alias = alias;
		OldAcessCode = oldAccessCode;
		NewAcessCode = newAccessCode;
		this.AccessCodeTypeId = accessCodeId;
	}

	public String getAlias() {
		return Alias;
	}

	public void setAlias(String alias) {
		Alias = alias;
	}

	public String getOldAccessCode() {
		return OldAcessCode;
	}

	public void setOldAccessCode(String oldAccessCode) {
		this.OldAcessCode = oldAccessCode;
	}

	public String getNewAccessCode() {
		return NewAcessCode;
	}

	public void setNewAccessCode(String newAccessCode) {
		this.NewAcessCode = newAccessCode;
	}

	public int getAccessCodeId() {
		return AccessCodeTypeId;
	}

	public void setAccessCodeId(int accessCodeId) {
		this.AccessCodeTypeId = accessCodeId;
	}
}
