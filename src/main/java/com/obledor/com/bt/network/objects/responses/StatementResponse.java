/*
 * Holds a statement-list reply: "Result" maps to a StatementResponseResult with an item list, a
 * message and a success flag. Each Statement carries a number, a PDF field, an id, an IBAN, a
 * frequency type, an EOD string, a generation date, and client and account numbers. Statement and
 * the result type implement Serializable and expose setters, so a list can be built or edited by
 * hand as well as parsed. Statements order themselves by their EOD strings parsed through
 * DateUtils.getDateFromString.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class StatementResponse extends ResponseObject  implements Serializable {

	@SerializedName("Result")
	private StatementResponseResult Result;

	/**
	 * Unlike a purely parsed reply, this constructor takes the result directly, so a response can
	 * be assembled in code with its statements already set.
	 */
	public StatementResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId,
							 String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters,
							 StatementResponseResult result) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
		Result = result;
	}

	public StatementResponseResult getResult() {
		return Result;
	}

	public void setResult(StatementResponseResult result) {
		Result = result;
	}

	public static class StatementResponseResult implements Serializable {

		@SerializedName("Items")
		private List<Statement> items;
		@SerializedName("Message")
		private String message;
		@SerializedName("Success")
		private boolean success;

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

		public List<Statement> getItems() {
			return items;
		}

		public void setItems(List<Statement> items) {
			this.items = items;
		}
	}

	/**
	 * Natural ordering compares only the parsed EOD values; the other eight fields play no part in
	 * compareTo.
	 */
	public static class Statement implements Comparable<Statement>, Serializable {

		/**
		 * A primitive int, so a statement without "StatementNumber" gets 0.
		 */
		@SerializedName("StatementNumber")
		private int statementnumber;
		@SerializedName("PDF")
		private String pdf;
		@SerializedName("ID")
		private String id;
		@SerializedName("IBAN")
		private String iban;
		@SerializedName("FrequencyType")
		private String frequencytype;
		@SerializedName("EOD")
		private String eod;
		@SerializedName("DateGen")
		private String dategen;
		@SerializedName("ClientID")
		private String clientid;
		@SerializedName("AccNumber")
		private String accnumber;

		/**
		 * Assigns all nine fields straight from the arguments, with no parsing or null checks, so
		 * the EOD string is not validated until compareTo parses it.
		 */
		public Statement(int statementnumber, String pdf, String id, String iban, String frequencytype, String eod, String dategen, String clientid, String accnumber) {
			this.statementnumber = statementnumber;
			this.pdf = pdf;
			this.id = id;
			this.iban = iban;
			this.frequencytype = frequencytype;
			this.eod = eod;
			this.dategen = dategen;
			this.clientid = clientid;
			this.accnumber = accnumber;
		}

		public int getStatementnumber() {
			return statementnumber;
		}

		public void  setStatementnumber(int statementnumber) {
			this.statementnumber = statementnumber;
		}

		public String getPdf() {
			return pdf;
		}

		public void  setPdf(String pdf) {
			this.pdf = pdf;
		}

		public String getId() {
			return id;
		}

		public void  setId(String id) {
			this.id = id;
		}

		public String getIban() {
			return iban;
		}

		public void  setIban(String iban) {
			this.iban = iban;
		}

		public String getFrequencytype() {
			return frequencytype;
		}

		public void  setFrequencytype(String frequencytype) {
			this.frequencytype = frequencytype;
		}

		public String getEod() {
			return eod;
		}

		public void  setEod(String eod) {
			this.eod = eod;
		}

		public String getDategen() {
			return dategen;
		}

		public void  setDategen(String dategen) {
			this.dategen = dategen;
		}

		public String getClientid() {
			return clientid;
		}

		public void  setClientid(String clientid) {
			this.clientid = clientid;
		}

		public String getAccnumber() {
			return accnumber;
		}

		public void  setAccnumber(String accnumber) {
			this.accnumber = accnumber;
		}

		@Override
		public int compareTo(Statement statement) {
			int compareResult = 0;
			// Each side's EOD is parsed here for the null test and parsed again on the next line,
			// so getDateFromString runs up to four times per comparison.
			if(DateUtils.getDateFromString(this.getEod())!=null && DateUtils.getDateFromString(statement.getEod())!=null) {
				// requireNonNull wraps a fresh parse of this statement's EOD, the same string the
				// line above already found to parse non-null.
				compareResult = Objects.requireNonNull(DateUtils.getDateFromString(this.getEod())).compareTo(DateUtils.getDateFromString(statement.getEod()));
			}
			return compareResult;
		}
	}
}
