/*
 * Gson maps a fee reply onto these classes: the ResponseObject envelope plus a Result with a
 * success flag, a message and a list of amount-and-currency items. getFirstItem takes the head of
 * that list for callers that need only one fee.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeResponse extends ResponseObject {

	@SerializedName("Result")
	@Expose
	private Result result;

	public FeeResponse(ErrorObj error,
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
		/**
		 * Primitive boolean, so a missing "Success" key reads as false, just like an explicit
		 * false.
		 */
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

		/**
		 * Returns null for an empty list, and also when Gson leaves items null because "Items" is
		 * absent.
		 */
		public Item getFirstItem() {
			// Checking for null first avoids a NullPointerException; checking isEmpty avoids an
			// IndexOutOfBoundsException from get(0).
			if (items != null && !items.isEmpty()) {
				return items.get(0);
			}
			return null;
		}
	}

	public static class Item {
		@SerializedName("Amount")
		@Expose
		private float amount;
		@SerializedName("Currency")
		@Expose
		private String currency;

		public float getAmount() {
			return amount;
		}

		public String getCurrency() {
			return currency;
		}
	}
}
