package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a simple payment reply. Its shape matches the schema sketch after the class.
 */
public class SimplePaymentResponse extends ResponseObject {

	@Expose
	@SerializedName("Result")
	private Result result;

	public SimplePaymentResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
	}

	public Result getResult() {
		return result;
	}

	public static class Result {

		@Expose
		@SerializedName("Message")
		private String message;
		@Expose
		@SerializedName("Items")
		private List<Item> items;
		@Expose
		@SerializedName("Success")
		private boolean success;
		/**
		 * This is the server's count and is not derived from items.size(). It is 0 when absent.
		 */
		@Expose
		@SerializedName("TotalCount")
		private int totalCount;

		public boolean getSuccess() {
			return success;
		}

		public String getMessage() {
			return message;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public List<Item> getItems() {
			return items;
		}

		/**
		 * Returns null for a missing or empty list, otherwise the first entry in the order the server sent.
		 * A reply without an items key leaves the items list null.
		 */
		public Item getFirstItem() {
			return items == null || items.isEmpty() ? null : items.get(0);
		}
	}

	public static class Item {

		@Expose
		@SerializedName("TransactionId")
		private String transactionId;
		@Expose
		@SerializedName("Message")
		private String message;
		/**
		 * This flag is per item, so one reply can mix requeued and non-requeued transactions.
		 */
		@Expose
		@SerializedName("Requeued")
		private boolean requeued;

		public String getMessage() {
			return message;
		}

		public boolean getRequeued() {
			return requeued;
		}

		public String getTransactionId() {
			return transactionId;
		}
	}
}
/*
* SimplePaymentResult simplePaymentResultBean {
	success bool
	totalCount int
	message string
	items [SimplePaymentResultObject simplePaymentResultObjectBean {
		requeued bool
		message string
		transactionId string
		}
  ]
	}
* */
