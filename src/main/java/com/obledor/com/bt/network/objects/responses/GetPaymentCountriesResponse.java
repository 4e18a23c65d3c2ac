/*
 * Maps the list of countries offered for payments: Gson fills Result from the "Result" key, and
 * each entry of "Items" becomes an Item holding a display name and ISO code. The constructor only
 * forwards envelope values to ResponseObject, so result is set solely by deserialization and has
 * no setter.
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

public class GetPaymentCountriesResponse extends ResponseObject {

	@Expose
	@SerializedName("Result")
	private Result result;

	public GetPaymentCountriesResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String errorMessage) {
		super(error, apiMessages, metaInfo, requestId, sessionToken, progress, success, errorMessage);
	}

	public Result getResult() {
		return result;
	}

	public static class Result {
		@Expose
		@SerializedName("Success")
		private boolean success;
		@Expose
		@SerializedName("Message")
		private String message;
		@Expose
		@SerializedName("TotalCount")
		private int totalCount;
		@Expose
		@SerializedName("Items")
		private List<Item> items;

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
		 * Returns the first country, or null for an empty list; items must not be null, because an
		 * absent "Items" key leaves it null and isEmpty then throws NullPointerException.
		 */
		public Item getFirstItem() {
			if (!items.isEmpty()) {
				return items.get(0);
			}

			return null;
		}
	}

	public static class Item {
		@Expose
		@SerializedName("Name")
		private String name;
		@Expose
		@SerializedName("IsoCode")
		private String isoCode;

		public String getName() {
			return name;
		}

		public String getIsoCode() {
			return isoCode;
		}

		/**
		 * Returns the name so any list or adapter that displays objects through toString shows the
		 * country name; a missing name yields null.
		 */
		@Override
		public String toString() {
			return getName() ;
		}
	}
}
