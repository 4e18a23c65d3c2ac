/*
 * Maps a customer's investment fund holdings: Gson reads "Result" into Result, whose "Items" array
 * becomes InvestmentFundItem objects, each pointing to the InvestmentAccount that holds it.
 * Several getters on InvestmentFundItem are named differently from their fields and JSON keys, so
 * the mapping must be followed through the annotations rather than the accessor names. Every shown
 * type implements Serializable, and String and BigDecimal are serializable too, so a deserialized
 * tree can go through Java serialization provided the list implementation is serializable as well.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InvestmentFundsResponse extends ResponseObject implements Serializable {

	@Expose
	@SerializedName("Result")
	private Result result;

	public InvestmentFundsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String errorMessage, Result result) {
		super(error, apiMessages, metaInfo, requestId, sessionToken, progress, success, errorMessage);
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}


	public static class Result implements Serializable {

		@Expose
		@SerializedName("Success")
		private boolean success;
		@Expose
		@SerializedName("Message")
		private String message;
		/**
		 * Bound to "TotalCount"; it comes from the server separately from items and is not
		 * computed from the list size, so the two can differ.
		 */
		@Expose
		@SerializedName("TotalCount")
		private int totalcount;
		@Expose
		@SerializedName("Items")
		private List<InvestmentFundItem> items;


		/**
		 * Builds a result in code; nothing checks that totalcount equals items.size(), so a caller
		 * passing three items with totalcount 5 keeps both values as given.
		 */
		public Result(boolean success, String message, int totalcount, List<InvestmentFundItem> items) {
			this.success = success;
			this.message = message;
			this.totalcount = totalcount;
			this.items = items;
		}

		public boolean getSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public int getTotalcount() {
			return totalcount;
		}

		public void setTotalcount(int totalcount) {
			this.totalcount = totalcount;
		}

		public List<InvestmentFundItem> getItems() {
			return items;
		}

		public void setItems(List<InvestmentFundItem> items) {
			this.items = items;
		}
	}



	/**
	 * One fund position. Amounts arrive in mixed forms: totalValue is a BigDecimal while
	 * fundUnitValue and unitsNumber stay strings, so arithmetic on them needs parsing first.
	 */
	public static class InvestmentFundItem implements Serializable {
		@Expose
		@SerializedName("InvestmentAccount")
		private InvestmentAccount investmentAccount;
		@Expose
		@SerializedName("SequenceOrder")
		private int sequenceOrder;
		@Expose
		@SerializedName("SignatureDateIntermediationContract")
		private String signatureDateIntermediationContract;
		/**
		 * Read from the "MiFID" key as an int and exposed through getMiFID(); an absent key reads
		 * 0.
		 */
		@Expose
		@SerializedName("MiFID")
		private int mifid;
		@Expose
		@SerializedName("OperUlt")
		private String operUlt;
		@Expose
		@SerializedName("Currency")
		private String currency;
		/**
		 * Gson reads a JSON number into BigDecimal from its text, so 1234.50 keeps its two decimal
		 * places and no binary rounding occurs; a missing key leaves it null.
		 */
		@Expose
		@SerializedName("TotalValue")
		private BigDecimal totalValue;
		@Expose
		@SerializedName("FundUnitValue")
		private String fundUnitValue;
		@Expose
		@SerializedName("UnitsNumber")
		private String unitsNumber;
		@Expose
		@SerializedName("InvestmentFundDate")
		private String investmentFundDate;
		@Expose
		@SerializedName("ClientBTAM")
		private String clientBtam;
		@Expose
		@SerializedName("Name")
		private String name;
		/**
		 * Filled from "InvestmentID" and read through getIDFund(), not through a getter named
		 * after the field.
		 */
		@Expose
		@SerializedName("InvestmentID")
		private int investmentId;
		@Expose
		@SerializedName("SaveOperationAllowed")
		private boolean saveOperationAllowed;
		@Expose
		@SerializedName("InvestmentCode")
		private String investmentCode;


		/**
		 * Parameter order differs from field order: saveOperationAllowed comes first and
		 * investmentCode last, so callers must match arguments by position with care, since
		 * several neighbouring parameters are Strings the compiler cannot tell apart.
		 */
		public InvestmentFundItem(boolean saveOperationAllowed, InvestmentAccount investmentAccount, int sequenceOrder, String signatureDateIntermediationContract, int mifid, String operUlt, String currency, BigDecimal totalValue, String fundUnitValue, String unitsNumber, String investmentFundDate, String clientBtam, String name, int investmentId, String investmentCode) {
			this.saveOperationAllowed = saveOperationAllowed;
			this.investmentAccount = investmentAccount;
			this.sequenceOrder = sequenceOrder;
			this.signatureDateIntermediationContract = signatureDateIntermediationContract;
			this.mifid = mifid;
			this.operUlt = operUlt;
			this.currency = currency;
			this.totalValue = totalValue;
			this.fundUnitValue = fundUnitValue;
			this.unitsNumber = unitsNumber;
			this.investmentFundDate = investmentFundDate;
			this.clientBtam = clientBtam;
			this.name = name;
			this.investmentId = investmentId;
			this.investmentCode = investmentCode;
		}

		public String getInvestmentCode() {
			return investmentCode;
		}

		public void setInvestmentCode(String investmentCode) {
			this.investmentCode = investmentCode;
		}

		public boolean isSaveOperationAllowed() {
			return saveOperationAllowed;
		}

		public void setSaveOperationAllowed(boolean saveOperationAllowed) {
			this.saveOperationAllowed = saveOperationAllowed;
		}

		public InvestmentAccount getInvestmentAccount() {
			return investmentAccount;
		}

		public void setInvestmentAccount(InvestmentAccount investmentAccount) {
			this.investmentAccount = investmentAccount;
		}

		public int getSequenceOrder() {
			return sequenceOrder;
		}

		public void setSequenceOrder(int sequenceOrder) {
			this.sequenceOrder = sequenceOrder;
		}

		public String getSignatureDateIntermediationContract() {
			return signatureDateIntermediationContract;
		}

		public void setSignatureDateIntermediationContract(String signatureDateIntermediationContract) {
			this.signatureDateIntermediationContract = signatureDateIntermediationContract;
		}

		public int getMiFID() {
			return mifid;
		}

		public void setMiFID(int mifid) {
			this.mifid = mifid;
		}

		public String getOperUlt() {
			return operUlt;
		}

		public void setOperUlt(String operUlt) {
			this.operUlt = operUlt;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public BigDecimal getTotalValue() {
			return totalValue;
		}

		public void setTotalValue(BigDecimal totalValue) {
			this.totalValue = totalValue;
		}

		public String getFundUnitValue() {
			return fundUnitValue;
		}

		public void setFundUnitValue(String fundUnitValue) {
			this.fundUnitValue = fundUnitValue;
		}

		public String getUnitsNumber() {
			return unitsNumber;
		}

		public void setUnitsNumber(String unitsNumber) {
			this.unitsNumber = unitsNumber;
		}

		/**
		 * Returns investmentFundDate, from the "InvestmentFundDate" key, as the raw string sent by
		 * the server; its setter keeps the full field name.
		 */
		public String getFundDate() {
			return investmentFundDate;
		}

		public void setInvestmentFundDate(String investmentFundDate) {
			this.investmentFundDate = investmentFundDate;
		}

		/**
		 * Returns clientBtam, filled from the "ClientBTAM" key; the matching setter is
		 * setClientBtam.
		 */
		public String getIDClientBtam() {
			return clientBtam;
		}

		public void setClientBtam(String clientBtam) {
			this.clientBtam = clientBtam;
		}

		/**
		 * Returns name from the "Name" key; the matching setter is setName.
		 */
		public String getFundName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getIDFund() {
			return investmentId;
		}

		public void setInvestmentId(int investmentId) {
			this.investmentId = investmentId;
		}
	}

	/**
	 * Identifies the account holding a fund position by branch code, account number and IBAN, all
	 * kept as the strings the server sends.
	 */
	public static class InvestmentAccount implements Serializable {
		@Expose
		@SerializedName("BranchCode")
		private String branchCode;
		@Expose
		@SerializedName("AccountNumber")
		private String accountNumber;
		@Expose
		@SerializedName("IBAN")
		private String iban;


		public InvestmentAccount(String branchCode, String accountNumber, String iban) {
			this.branchCode = branchCode;
			this.accountNumber = accountNumber;
			this.iban = iban;
		}

		public String getBranchCode() {
			return branchCode;
		}

		public void setBranchCode(String branchCode) {
			this.branchCode = branchCode;
		}

		public String getAccountNumber() {
			return accountNumber;
		}

		public void setAccountNumber(String accountNumber) {
			this.accountNumber = accountNumber;
		}

		public String getIban() {
			return iban;
		}

		public void setIban(String iban) {
			this.iban = iban;
		}
	}

}
