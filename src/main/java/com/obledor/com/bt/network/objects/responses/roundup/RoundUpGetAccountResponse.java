/*
 * Gives the typed shape of a reply that wraps a Result payload in the shared ResponseObject
 * envelope. Result gathers every field such a reply may carry: status flags, messages, transaction
 * identifiers, balance, fee and interest as BigDecimal, page content both as a structured
 * UmbracoResponse and as a plain string, a list of AvailableRoundingMultiples lookup rows and a
 * list of Accounts. The nested Result is a different type from the Result in
 * RoundUpGetAccountDetailsResponse despite the shared simple name, so imports must name the right
 * one.
 */
package com.obledor.com.bt.network.objects.responses.roundup;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.network.objects.responses.UmbracoResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class RoundUpGetAccountResponse extends ResponseObject {
	@Expose
	@SerializedName("Result")
	private Result result;

	/**
	 * Unlike the details response, result is not a constructor argument; it is filled by Gson
	 * reflectively or later through setResult, and stays null until then.
	 */
	public RoundUpGetAccountResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj meta, String code, String message, ProgressObj progress, Boolean success, String transactionKey) {
		super(error, apiMessages, meta, code, message, progress, success, transactionKey);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Every field is a String, so numeric-looking values such as Value stay as text and must be
	 * parsed by callers; missing keys leave fields null.
	 */
	public static class AvailableRoundingMultiples {
		@Expose
		@SerializedName("Value")
		private String value;

		@Expose
		@SerializedName("EntityId")
		private String entityid;

		@Expose
		@SerializedName("Language")
		private String language;

		@Expose
		@SerializedName("Description")
		private String description;

		@Expose
		@SerializedName("Display")
		private String display;

		@Expose
		@SerializedName("TableName")
		private String tablename;

		@Expose
		@SerializedName("TableDescription")
		private String tabledescription;

		@Expose
		@SerializedName("ParentTableName")
		private String parenttablename;

		@Expose
		@SerializedName("ParentTableValue")
		private String parenttablevalue;

		public String getParenttablevalue() {
			return parenttablevalue;
		}

		public void setParenttablevalue(String parenttablevalue) {
			this.parenttablevalue = parenttablevalue;
		}

		public String getParenttablename() {
			return parenttablename;
		}

		public void setParenttablename(String parenttablename) {
			this.parenttablename = parenttablename;
		}

		public String getTabledescription() {
			return tabledescription;
		}

		public void setTabledescription(String tabledescription) {
			this.tabledescription = tabledescription;
		}

		public String getTablename() {
			return tablename;
		}

		public void setTablename(String tablename) {
			this.tablename = tablename;
		}

		public String getDisplay() {
			return display;
		}

		public void setDisplay(String display) {
			this.display = display;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getLanguage() {
			return language;
		}

		public void setLanguage(String language) {
			this.language = language;
		}

		public String getEntityid() {
			return entityid;
		}

		public void setEntityid(String entityid) {
			this.entityid = entityid;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Primitive fields: an absent IsEnabled reads as false and an absent RoundingMultiple as 0,
	 * which cannot be told apart from those values actually being sent.
	 */
	public static class Accounts {
		@Expose
		@SerializedName("IsEnabled")
		private boolean isenabled;

		@Expose
		@SerializedName("RoundingMultiple")
		private int roundingmultiple;

		@Expose
		@SerializedName("AccountNumber")
		private String accountnumber;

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

		public String getAccountnumber() {
			return accountnumber;
		}

		public void setAccountnumber(String accountnumber) {
			this.accountnumber = accountnumber;
		}
	}

	public static class Result {
		@Expose
		@SerializedName("InformativeMessage")
		private String informativeMessage;

		@Expose
		@SerializedName("Items")
		private List<GenericItemsTableNameResponse.GenericItemsEntity> items;

		/**
		 * BigDecimal keeps the decimal text exactly, because Gson builds it from the number's
		 * digits; 0.10 stays 0.10 with scale 2, where a double would hold an approximation.
		 * Compare values with compareTo rather than equals, since 0.10 and 0.1 are not equal under
		 * equals.
		 */
		@Expose
		@SerializedName("Fee")
		private BigDecimal fee;

		@Expose
		@SerializedName("Message")
		private String message;

		@Expose
		@SerializedName("Success")
		private boolean success;

		@Expose
		@SerializedName("AvailableBalance")
		private BigDecimal availableBalance;

		/**
		 * Two separate keys carry page content: UmbracoPageContent is parsed into an object, while
		 * UmbracoContent below stays a raw string; each is null when its key is absent.
		 */
		@Expose
		@SerializedName("UmbracoPageContent")
		private UmbracoResponse umbracoPageContent;

		@Expose
		@SerializedName("UmbracoContent")
		private String umbracocontent;

		/**
		 * Uses the nested lookup type declared above, while Items uses the shared
		 * GenericItemsEntity type, so the two lists are parsed by different classes even if their
		 * JSON rows look alike.
		 */
		@Expose
		@SerializedName("AvailableRoundingMultiples")
		private List<AvailableRoundingMultiples> availableRoundingMultiples;

		/**
		 * Kept as text, so leading zeros or non-digit characters in the identifier survive
		 * parsing.
		 */
		@Expose
		@SerializedName("TransactionID")
		private String transactionid;

		@Expose
		@SerializedName("AccountNumber")
		private String accountNumber;

		/**
		 * All booleans in Result are primitives, so absent HasAccount, Success, Completed or
		 * Requeued keys all read as false.
		 */
		@Expose
		@SerializedName("HasAccount")
		private boolean hasAccount;

		@Expose
		@SerializedName("Completed")
		private boolean completed;

		@Expose
		@SerializedName("Accounts")
		private List<Accounts> accounts;

		/**
		 * Has only a getter below, so this value is set only through deserialization and is null
		 * when the key is absent.
		 */
		@Expose
		@SerializedName("InterestRate")
		private BigDecimal interestRate;

		/**
		 * Kept as the raw JSON string with no date parsing.
		 */
		@Expose
		@SerializedName("TransactionDate")
		private String transactiondate;

		@Expose
		@SerializedName("Requeued")
		private boolean requeued;

		public List<GenericItemsTableNameResponse.GenericItemsEntity> getItems() {
			return items;
		}

		public void setItems(List<GenericItemsTableNameResponse.GenericItemsEntity> items) {
			this.items = items;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public boolean getSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public String getUmbracocontent() {
			return umbracocontent;
		}

		public void setUmbracocontent(String umbracocontent) {
			this.umbracocontent = umbracocontent;
		}

		public boolean getCompleted() {
			return completed;
		}

		public void setCompleted(boolean completed) {
			this.completed = completed;
		}

		public String getTransactiondate() {
			return transactiondate;
		}

		public void setTransactiondate(String transactiondate) {
			this.transactiondate = transactiondate;
		}

		public boolean getRequeued() {
			return requeued;
		}

		public void setRequeued(boolean requeued) {
			this.requeued = requeued;
		}

		public String getTransactionid() {
			return transactionid;
		}

		public void setTransactionid(String transactionid) {
			this.transactionid = transactionid;
		}

		public String getInformativeMessage() {
			return informativeMessage;
		}

		public void setInformativeMessage(String informativeMessage) {
			this.informativeMessage = informativeMessage;
		}

		public UmbracoResponse getUmbracoPageContent() {
			return umbracoPageContent;
		}

		public void setUmbracoPageContent(UmbracoResponse umbracoPageContent) {
			this.umbracoPageContent = umbracoPageContent;
		}

		public List<AvailableRoundingMultiples> getAvailableRoundingMultiples() {
			return availableRoundingMultiples;
		}

		public void setAvailableRoundingMultiples(List<AvailableRoundingMultiples> availableRoundingMultiples) {
			this.availableRoundingMultiples = availableRoundingMultiples;
		}

		public List<Accounts> getAccounts() {
			return accounts;
		}

		public void setAccounts(List<Accounts> accounts) {
			this.accounts = accounts;
		}

		public BigDecimal getFee() {
			return fee;
		}

		public void setFee(BigDecimal fee) {
			this.fee = fee;
		}

		public BigDecimal getAvailableBalance() {
			return availableBalance;
		}

		public void setAvailableBalance(BigDecimal availableBalance) {
			this.availableBalance = availableBalance;
		}

		public String getAccountNumber() {
			return accountNumber;
		}

		public void setAccountNumber(String accountNumber) {
			this.accountNumber = accountNumber;
		}

		public boolean getHasAccount() {
			return hasAccount;
		}

		public void setHasAccount(boolean hasAccount) {
			this.hasAccount = hasAccount;
		}

		public BigDecimal getInterestRate() {
			return interestRate;
		}
	}

}
