/*
 * Response listing account transaction types: "Result" holds Success, Message, TotalCount and an
 * Items list of Key/Value string pairs. Each nested type has setters as well as getters, so a
 * result can also be assembled in code.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountTransactionTypesResponse extends ResponseObject implements Serializable {

	@Expose
	@SerializedName("Result")
	private AccountTransactionTypesResult result;


	/**
	 * Uses the five-argument ResponseObject constructor, so no response ID, server ID or progress
	 * is passed here; the given result is stored as is.
	 */
	public AccountTransactionTypesResponse(ErrorObj errorObj, List<ApiMessages> message, Boolean success, MetaInfoObj metainfo, String traceId,  AccountTransactionTypesResult result) {
		super(errorObj, message, success, metainfo, traceId);
		this.result = result;
	}

	public AccountTransactionTypesResult getResult() {
		return result;
	}

	public void setResult(AccountTransactionTypesResult result) {
		this.result = result;
	}

	public static class AccountTransactionTypesResult implements Serializable {

		/**
		 * Fields use capitalised names matching the JSON keys; the Items field shares its name
		 * with the Items type, which Java allows because fields and types live in separate
		 * namespaces.
		 */
		@Expose
		@SerializedName("Success")
		private boolean Success;
		@Expose
		@SerializedName("Message")
		private String Message;
		/**
		 * TotalCount is kept as sent; nothing here compares it with the size of Items.
		 */
		@Expose
		@SerializedName("TotalCount")
		private int TotalCount;
		@Expose
		@SerializedName("Items")
		private List<Items> Items;

		public boolean getSuccess() {
			return Success;
		}

		public void setSuccess(boolean success) {
			Success = success;
		}

		public String getMessage() {
			return Message;
		}

		public void setMessage(String message) {
			Message = message;
		}

		public int getTotalCount() {
			return TotalCount;
		}

		public void setTotalCount(int totalCount) {
			TotalCount = totalCount;
		}

		public List<Items> getItems() {
			return Items;
		}

		public void setItems(List<Items> items) {
			Items = items;
		}
	}

	/**
	 * One Key/Value pair; both are strings, and either is null if its key is missing from the
	 * JSON.
	 */
	public static class Items {
		@Expose
		@SerializedName("Value")
		private String Value;
		@Expose
		@SerializedName("Key")
		private String Key;

		public String getValue() {
			return Value;
		}

		public void setValue(String value) {
			Value = value;
		}

		public String getKey() {
			return Key;
		}

		public void setKey(String key) {
			Key = key;
		}
	}
}
