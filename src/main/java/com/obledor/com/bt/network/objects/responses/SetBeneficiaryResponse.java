/*
 * Holds the reply to a set-beneficiary call, where Gson maps the "Result" key onto a nested
 * Result. That Result carries a list of Items, a message and a success flag, and each item wraps a
 * single string value. The constructor passes only the envelope values to ResponseObject, so the
 * result field is filled by Gson's reflective field assignment and stays null otherwise.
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

public class SetBeneficiaryResponse extends ResponseObject {

	@Expose
	@SerializedName("Result")
	private Result result;

	public SetBeneficiaryResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
	}

	public Result getResult() {
		return result;
	}

	public static class Result {

		@Expose
		@SerializedName("Items")
		private List<Items> items;
		@Expose
		@SerializedName("Message")
		private String message;
		@Expose
		@SerializedName("Success")
		private boolean success;

		public List<Items> getItems() {
			return items;
		}

		public String getMessage() {
			return message;
		}

		/**
		 * A primitive boolean, so a reply that omits "Success" reads as false rather than null.
		 */
		public boolean getSuccess() {
			return success;
		}
	}

	public static class Items {

		@Expose
		@SerializedName("Value")
		private String value;

		public String getValue() {
			return value;
		}
	}
}
