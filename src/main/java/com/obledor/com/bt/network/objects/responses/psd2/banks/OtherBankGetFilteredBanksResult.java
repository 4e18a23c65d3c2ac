/*
 * Holds the filtered-banks payload: the banks and their header nested in BanksSkills, a HasBanks
 * flag, and a Resources object, all read from one JSON level. Only plain getters and setters are
 * provided.
 */
package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.obledor.com.bt.network.objects.responses.requestloan.Resources;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherBankGetFilteredBanksResult implements Serializable {

	@SerializedName("BanksSkills")
	@Expose
	private BanksSkills banksSkills;

	@SerializedName("HasBanks")
	@Expose
	private Boolean hasBanks;

	@SerializedName("Resources")
	@Expose
	private Resources resources;

	public BanksSkills getBanksSkills() {
		return banksSkills;
	}

	public void setBanksSkills(BanksSkills banksSkills) {
		this.banksSkills = banksSkills;
	}

	/**
	 * Returns the boxed value, which is null when HasBanks is absent; unboxing it straight into a
	 * boolean then throws NullPointerException.
	 */
	public Boolean getHasBanks() {
		return hasBanks;
	}

	public void setHasBanks(Boolean hasBanks) {
		this.hasBanks = hasBanks;
	}

	public Resources getResources() {
		return resources;
	}

	public void setResources(Resources resources) {
		this.resources = resources;
	}
}
