/*
 * Gson maps a fee-type reply onto these classes: the ResponseObject envelope plus a Result with a
 * success flag, a message and a list of items that each carry one fee-type string. Item offers
 * string constants for comparing with getFeeType().
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class FeeTypeResponse extends ResponseObject {

	@SerializedName("Result")
	@Expose
	private Result result;

	public FeeTypeResponse(ErrorObj error,
						   List<ApiMessages> messages,
						   MetaInfoObj metaInfo,
						   String transactionId,
						   String transactionDate,
						   ProgressObj progress,
						   Boolean requeued,
						   String message) {
		super(error, messages, metaInfo, transactionId, transactionDate, progress, requeued, message);
	}

	public Result getResult() {
		return result;
	}

	public static class Result {

		@SerializedName("Items")
		@Expose
		private List<Item> items;
		@SerializedName("Success")
		@Expose
		private boolean success;
		@SerializedName("Message")
		@Expose
		 private String message;

		public boolean getSuccess() {
			return success;
		}

		public String getMessage() {
			return message;
		}

		public List<Item> getItems() {
			return items;
		}
	}

	public static class Item {

		/**
		 * Compare getFeeType() against these three constants with equals, not ==, because Gson
		 * creates new String instances.
		 */
		public static final String OUR = "OUR";
		public static final String SHA = "SHA";
		public static final String BEN = "BEN";

		/**
		 * With SOURCE retention the annotation is dropped at compile time and nothing checks it at
		 * runtime.
		 */
		@Retention(RetentionPolicy.SOURCE)
		public @interface FeeType {
		}

		@SerializedName("FeeType")
		@Expose
		private String feeType;

		/**
		 * Because Item has no no-argument constructor, Gson creates Items without running this
		 * constructor, so for parsed items feeType comes only from the "FeeType" key.
		 */
		public Item(@FeeType String feeType) {
			this.feeType = feeType;
		}

		public String getFeeType() {
			return feeType;
		}
	}

}
