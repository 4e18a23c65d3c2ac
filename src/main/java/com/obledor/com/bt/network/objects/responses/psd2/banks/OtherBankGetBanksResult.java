/*
 * Holds the Result payload of the bank-list response, a header plus the OtherBank list, read from
 * the same two JSON keys that BanksSkills uses. The with-methods return this, so both fields can
 * be set in one chained expression.
 */
package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OtherBankGetBanksResult implements Serializable {

	private static final long serialVersionUID = -6262426473309223453L;

	@SerializedName("<Header>k__BackingField")
	@Expose
	private Header header;

	/**
	 * Null when the key is missing; an empty JSON array yields an empty list instead.
	 */
	@SerializedName("<Result>k__BackingField")
	@Expose
	private List<OtherBank> banksList = null;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public OtherBankGetBanksResult withHeader(Header header) {
		this.header = header;
		return this;
	}

	public List<OtherBank> getBanksList() {
		return banksList;
	}

	public void setBanksList(List<OtherBank> banksList) {
		this.banksList = banksList;
	}

	public OtherBankGetBanksResult withBanksList(List<OtherBank> banksList) {
		this.banksList = banksList;
		return this;
	}
}
