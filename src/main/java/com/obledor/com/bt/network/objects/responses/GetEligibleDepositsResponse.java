/*
 * Maps the list of deposit products a customer may open: Gson reads the "Result" object into
 * GetEligibleDepositsResponseResult, whose "Items" array becomes a list of EligibleDeposit. Each
 * EligibleDeposit keeps the server's upper-case string codes as they arrive and adds two derived
 * flags, rollover and capitalization, which are computed only when an object is built through its
 * constructor. All three types implement Serializable, so an instance can be written through Java
 * serialization as long as every nested value is serializable as well.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetEligibleDepositsResponse extends ResponseObject implements Serializable {

	@SerializedName("Result")
	private GetEligibleDepositsResponseResult result;

	public GetEligibleDepositsResponseResult getResult() {
		return result;
	}

	public void setResult(GetEligibleDepositsResponseResult result) {
		this.result = result;
	}

	public GetEligibleDepositsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String errorMessage, GetEligibleDepositsResponseResult result) {
		super(error, apiMessages, metaInfo, requestId, sessionToken, progress, success, errorMessage);
		this.result = result;
	}


	public static class GetEligibleDepositsResponseResult implements Serializable {

		/**
		 * Bound to the JSON key "Items", not to a key named after the field; the list is null when
		 * the key is absent.
		 */
		@SerializedName("Items")
		private List<EligibleDeposit> eligibleDepositList;

		public List<EligibleDeposit> getEligibleDepositList() {
			return eligibleDepositList;
		}

		public void setEligibleDepositList(List<EligibleDeposit> eligibleDepositList) {
			this.eligibleDepositList = eligibleDepositList;
		}
	}

	/**
	 * One offered deposit product. Nearly every attribute is a raw string exactly as the server
	 * sends it, including numeric ones such as the interest rate, period and minimum amount, so
	 * callers parse or format them themselves.
	 */
	public static class EligibleDeposit implements Serializable {
		@SerializedName("PERIODINDICATOR")
		private String periodindicator;
		@SerializedName("INTERESTAPPLICATIONMETHOD")
		private String interestapplicationmethod;
		@SerializedName("AUTOROLL")
		private String autoroll;
		@SerializedName("CATEGORY")
		private String category;
		@SerializedName("CUSTOMERTYPEINDICATOR")
		private String customertypeindicator;
		@SerializedName("CURRENCYANDACCMEMO")
		private String currencyandaccmemo;
		@SerializedName("ACCOUNTMEMOS")
		private String accountmemos;
		@SerializedName("INTERESTRATE")
		private String interestrate;
		@SerializedName("PERIOD")
		private String period;
		@SerializedName("MINIMUMAMOUNT")
		private String minimumamount;
		@SerializedName("CURRENCY")
		private String currency;
		@SerializedName("DEPOSITTYPE")
		private String deposittype;
		@SerializedName("DEPOSITTENORE")
		private String deposittenore;
		@SerializedName("DESCRIPTION")
		private String description;
		@SerializedName("DEPOSITTYPEID")
		private String deposittypeid;
		@SerializedName("Resources")
		private List<GenericItem> resources;
		@SerializedName("InformativeMessage")
		private String informativeMessage;
		/**
		 * Filled from "INTERESTRATE_FORMATING"; unlike interestrate it has no setter and is not
		 * passed to the constructor, so it only gets a value through deserialization or stays
		 * null.
		 */
		@SerializedName("INTERESTRATE_FORMATING")
		private String interestRateFormatted;
		/**
		 * Boxed Boolean, so an absent "UseNewFlag" key gives null, not false; callers must handle
		 * three states.
		 */
		@SerializedName("UseNewFlag")
		private Boolean useNewFlag;
		private Boolean rollover = false;
		private Boolean capitalization = false;

		/**
		 * Copies the fifteen codes as given and derives the two flags; resources,
		 * informativeMessage, interestRateFormatted and useNewFlag are left null. autoroll and
		 * interestapplicationmethod must be non-null, since equals and equalsIgnoreCase are called
		 * on them and a null value throws NullPointerException.
		 */
		public EligibleDeposit(String periodindicator, String interestapplicationmethod, String autoroll, String category, String customertypeindicator, String currencyandaccmemo, String accountmemos, String interestrate, String period, String minimumamount, String currency, String deposittype, String deposittenore, String description, String deposittypeid) {

			this.periodindicator = periodindicator;
			this.interestapplicationmethod = interestapplicationmethod;
			this.autoroll = autoroll;
			this.category = category;
			this.customertypeindicator = customertypeindicator;
			this.currencyandaccmemo = currencyandaccmemo;
			this.accountmemos = accountmemos;
			this.interestrate = interestrate;
			this.period = period;
			this.minimumamount = minimumamount;
			this.currency = currency;
			this.deposittype = deposittype;
			this.deposittenore = deposittenore;
			this.description = description;
			this.deposittypeid = deposittypeid;
			// Any autoroll other than the exact string "0" means rollover: "0" gives false, while
			// "1", "Y" or an empty string all give true.
			this.rollover = !autoroll.equals("0");
			// Capitalization is true only when the method code is "0" (the case-insensitive match
			// makes no difference for a digit); "1" gives false.
			this.capitalization = interestapplicationmethod.equalsIgnoreCase("0");
		}

		public String getPeriodindicator() {
			return periodindicator;
		}

		public void setPeriodindicator(String periodindicator) {
			this.periodindicator = periodindicator;
		}

		public String getInterestapplicationmethod() {
			return interestapplicationmethod;
		}

		public void setInterestapplicationmethod(String interestapplicationmethod) {
			this.interestapplicationmethod = interestapplicationmethod;
		}

		public String getAutoroll() {
			return autoroll;
		}

		public void setAutoroll(String autoroll) {
			this.autoroll = autoroll;
		}

		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public String getCustomertypeindicator() {
			return customertypeindicator;
		}

		public void setCustomertypeindicator(String customertypeindicator) {
			this.customertypeindicator = customertypeindicator;
		}

		public String getCurrencyandaccmemo() {
			return currencyandaccmemo;
		}

		public void setCurrencyandaccmemo(String currencyandaccmemo) {
			this.currencyandaccmemo = currencyandaccmemo;
		}

		public String getAccountmemos() {
			return accountmemos;
		}

		public void setAccountmemos(String accountmemos) {
			this.accountmemos = accountmemos;
		}

		public String getInterestrate() {
			return interestrate;
		}

		public void setInterestrate(String interestrate) {
			this.interestrate = interestrate;
		}

		public String getPeriod() {
			return period;
		}

		public void setPeriod(String period) {
			this.period = period;
		}

		public String getMinimumamount() {
			return minimumamount;
		}

		public void setMinimumamount(String minimumamount) {
			this.minimumamount = minimumamount;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getDeposittype() {
			return deposittype;
		}

		public void setDeposittype(String deposittype) {
			this.deposittype = deposittype;
		}

		public String getDeposittenore() {
			return deposittenore;
		}

		public void setDeposittenore(String deposittenore) {
			this.deposittenore = deposittenore;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDeposittypeid() {
			return deposittypeid;
		}

		public void setDeposittypeid(String deposittypeid) {
			this.deposittypeid = deposittypeid;
		}

		/**
		 * Returns the value derived in the constructor unless setRollover has replaced it;
		 * changing autoroll later through setAutoroll does not update it.
		 */
		public Boolean getRollover() {
			return rollover;
		}

		public void setRollover(Boolean rollover) {
			this.rollover = rollover;
		}

		/**
		 * Like getRollover, this is not recomputed when setInterestapplicationmethod changes the
		 * source code.
		 */
		public Boolean getCapitalization() {
			return capitalization;
		}

		public void setCapitalization(Boolean capitalization) {
			this.capitalization = capitalization;
		}

		public String getInformativeMessage() {
			return informativeMessage;
		}

		public String getInterestRateFormatted() {
			return interestRateFormatted;
		}

		public List<GenericItem> getResources() {
			return resources;
		}

		public Boolean getUseNewFlag() {
			return useNewFlag;
		}
	}

}
