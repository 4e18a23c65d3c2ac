/*
 * Gives the typed shape of a reply that wraps account details in the shared ResponseObject
 * envelope: the envelope fields go to the superclass, and the payload sits under the Result key.
 * Result holds lookup items, a currency, a creation date string and a Roundupaccountdetails block,
 * which lists available accounts using the AvailableAccounts type of RoundUpModifyInfoResponse.
 * Availableaccounts is a further nested shape with similar account fields typed as int and
 * boolean.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundUpGetAccountDetailsResponse extends ResponseObject {
	@Expose
	@SerializedName("Result")
	private Result result;

	/**
	 * Gson cannot call this constructor, since it takes arguments and there is no no-argument one,
	 * so parsed replies get their fields filled reflectively; the constructor only matters when a
	 * reply is built directly in code.
	 */
	public RoundUpGetAccountDetailsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj meta, String code, String message, ProgressObj progress, Boolean success, String transactionKey, Result result) {
		super(error, apiMessages, meta, code, message, progress, success, transactionKey);
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Has no declared constructor, so Gson uses the implicit no-argument one; every reference
	 * field is null when its key is missing.
	 */
	public static class Result {
		@Expose
		@SerializedName("Resources")
		private List<GenericItemsTableNameResponse.GenericItemsEntity> resources;

		@Expose
		@SerializedName("RoundingMultipleCur")
		private String roundingmultiplecur;

		/**
		 * Kept as the raw JSON string with no date parsing here, so callers must parse it
		 * themselves.
		 */
		@Expose
		@SerializedName("CreationDate")
		private String creationdate;

		@Expose
		@SerializedName("RoundUpAccountDetails")
		private Roundupaccountdetails roundupaccountdetails;

		public String getRoundingmultiplecur() {
			return roundingmultiplecur;
		}

		public void setRoundingmultiplecur(String roundingmultiplecur) {
			this.roundingmultiplecur = roundingmultiplecur;
		}

		public String getCreationdate() {
			return creationdate;
		}

		public void setCreationdate(String creationdate) {
			this.creationdate = creationdate;
		}

		public Roundupaccountdetails getRoundupaccountdetails() {
			return roundupaccountdetails;
		}

		public void setRoundupaccountdetails(Roundupaccountdetails roundupaccountdetails) {
			this.roundupaccountdetails = roundupaccountdetails;
		}

		public List<GenericItemsTableNameResponse.GenericItemsEntity> getResources() {
			return resources;
		}

		public void setResources(List<GenericItemsTableNameResponse.GenericItemsEntity> resources) {
			this.resources = resources;
		}
	}

	/**
	 * Primitive int and boolean fields default to 0 and false when a key is absent, so a missing
	 * AvailableBalance cannot be told apart from a zero balance; a value like 12.5 for an int
	 * field makes parsing fail.
	 */
	public static class Availableaccounts {
		@Expose
		@SerializedName("IsEnabled")
		private boolean isenabled;

		@Expose
		@SerializedName("RoundingMultiple")
		private int roundingmultiple;

		@Expose
		@SerializedName("AvailableBalance")
		private int availablebalance;

		@Expose
		@SerializedName("AccountName")
		private String accountname;

		@Expose
		@SerializedName("AccountNumber")
		private String accountnumber;

		@Expose
		@SerializedName("Currency")
		private String currency;

		@Expose
		@SerializedName("AccountIban")
		private String accountiban;

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getAccountname() {
			return accountname;
		}

		public void setAccountname(String accountname) {
			this.accountname = accountname;
		}

		public String getAccountiban() {
			return accountiban;
		}

		public void setAccountiban(String accountiban) {
			this.accountiban = accountiban;
		}

		public boolean getIsenabled() {
			return isenabled;
		}

		public void setIsenabled(boolean isenabled) {
			this.isenabled = isenabled;
		}

		public int getRoundingmultiple() {
			return roundingmultiple;
		}

		public void setRoundingmultiple(int roundingmultiple) {
			this.roundingmultiple = roundingmultiple;
		}

		public int getAvailablebalance() {
			return availablebalance;
		}

		public void setAvailablebalance(int availablebalance) {
			this.availablebalance = availablebalance;
		}

		public String getAccountnumber() {
			return accountnumber;
		}

		public void setAccountnumber(String accountnumber) {
			this.accountnumber = accountnumber;
		}
	}

	public static class Roundupaccountdetails {
		@Expose
		@SerializedName("Currency")
		private String currency;

		@Expose
		@SerializedName("InterestRate")
		private String InterestRate;


		public String getInterestRate() {
			return InterestRate;
		}

		@Expose
		@SerializedName("AvailableAccounts")
		private List<RoundUpModifyInfoResponse.AvailableAccounts> availableaccounts;

		@Expose
		@SerializedName("AccountRoundUpName")
		private String accountroundupname;

		/**
		 * Unlike Availableaccounts, balance and rounding multiple are Strings here; Gson also
		 * accepts JSON numbers for them and keeps their text, so 12.5 arrives as "12.5" and any
		 * arithmetic needs an explicit parse.
		 */
		@Expose
		@SerializedName("AvailableBalance")
		private String availablebalance;

		@Expose
		@SerializedName("RoundingMultiple")
		private String roundingmultiple;

		@Expose
		@SerializedName("HasAccount")
		private boolean hasaccount;

		@Expose
		@SerializedName("AccountRoundUpNumber")
		private String accountroundupnumber;

		@Expose
		@SerializedName("AccountRoundUpIban")
		private String accountroundupiban;

		/**
		 * Primitive boolean, so an absent Success key reads as false, the same as an explicit
		 * failure.
		 */
		@Expose
		@SerializedName("Success")
		private boolean success;

		public List<RoundUpModifyInfoResponse.AvailableAccounts> getAvailableaccounts() {
			return availableaccounts;
		}

		public void setAvailableaccounts(List<RoundUpModifyInfoResponse.AvailableAccounts> availableAccounts) {
			this.availableaccounts = availableAccounts;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getAvailablebalance() {
			return availablebalance;
		}

		public void setAvailablebalance(String availablebalance) {
			this.availablebalance = availablebalance;
		}

		public String getRoundingmultiple() {
			return roundingmultiple;
		}

		public void setRoundingmultiple(String roundingmultiple) {
			this.roundingmultiple = roundingmultiple;
		}

		public String getAccountroundupiban() {
			return accountroundupiban;
		}

		public void setAccountroundupiban(String accountroundupiban) {
			this.accountroundupiban = accountroundupiban;
		}

		public String getAccountroundupname() {
			return accountroundupname;
		}

		public void setAccountroundupname(String accountroundupname) {
			this.accountroundupname = accountroundupname;
		}

		public String getAccountroundupnumber() {
			return accountroundupnumber;
		}

		public void setAccountroundupnumber(String accountroundupnumber) {
			this.accountroundupnumber = accountroundupnumber;
		}

		public boolean getHasaccount() {
			return hasaccount;
		}

		public void setHasaccount(boolean hasaccount) {
			this.hasaccount = hasaccount;
		}

		public boolean getSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}
	}

}
