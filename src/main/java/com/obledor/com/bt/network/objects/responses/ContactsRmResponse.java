/*
 * Wraps a reply whose Result holds a Message, a Success value and a list of ContactsRM entries,
 * the list being the only part with accessors.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.objects.ContactsRM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactsRmResponse extends ResponseObject implements Serializable {

	/**
	 * The field shares its name with the nested type. In expressions such as Result = result the
	 * name means this field, and in declarations it means the type.
	 */
	@SerializedName("Result")
	private Result Result;

	public ContactsRmResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
							  String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
							  String requestLabel, Result result) {
		super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
		Result = result;
	}

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	public static class Result {
		@SerializedName("Message")
		private String message;

		/**
		 * Declared as a String, so a JSON true arrives as the text "true" rather than a boolean.
		 */
		@SerializedName("Success")
		private String success;

		@SerializedName("Items")
		private List<ContactsRM> Items;

		public List<ContactsRM> getItems() {
			return Items;
		}

		public void setItems(List<ContactsRM> items) {
			Items = items;
		}
	}


}
