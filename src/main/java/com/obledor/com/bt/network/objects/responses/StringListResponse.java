/*
 * Holds a reply whose "Result" object carries an "Items" array of plain strings, read and written
 * through getItems and setItems. The constructor and both setters let the whole structure be built
 * in code without parsing.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StringListResponse extends ResponseObject implements Serializable {

	@SerializedName("Result")
	private StringListResult result;

	public StringListResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo,
							  String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters, StringListResult result) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
		this.result = result;
	}

	public StringListResult getResult() {
		return result;
	}

	public void setResult(StringListResult result) {
		this.result = result;
	}

	public static class StringListResult implements Serializable {

		/**
		 * The JSON key "Items" maps to a field named stringsList. Parsing depends only on the
		 * annotation, so the accessors can keep the name Items.
		 */
		@SerializedName("Items")
		private List<String> stringsList;

		public List<String> getItems() {
			return stringsList;
		}

		public void setItems(List<String> items) {
			this.stringsList = items;
		}
	}
}
