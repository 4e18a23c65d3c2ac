/*
 * Holds a terms-and-conditions reply: "Result" maps to an object with a "ResultSet" list of
 * entries and a success flag. Each entry carries a URL, a secondary URL, a description and an int
 * transaction code. Besides the full-envelope constructor, a short constructor wraps a result with
 * null envelope values, and emptyObject builds a placeholder entry. All types have setters, so
 * replies can be assembled in code as well as parsed.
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

public class TermsAndConditionsResponse extends ResponseObject implements Serializable {

	@SerializedName("Result")
	private TermsAndConditionsResult result;

	public TermsAndConditionsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters, TermsAndConditionsResult result) {
		super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
		this.result = result;
	}

	/**
	 * Builds a response from a result alone by passing five nulls to the five-argument superclass
	 * constructor.
	 */
	public TermsAndConditionsResponse(TermsAndConditionsResult result) {
		super(null, null, null, null, null);
		this.result = result;
	}

	public TermsAndConditionsResult getResult() {
		return result;
	}

	public void setResult(TermsAndConditionsResult result) {
		this.result = result;
	}

	public static class TermsAndConditionsResult {

		/**
		 * The entry list sits under "ResultSet", not "Items", so it must be mapped here by that
		 * key.
		 */
		@SerializedName("ResultSet")
		private List<TermsAndCondition> resultset;
		@SerializedName("Success")
		private boolean success;

		public List<TermsAndCondition> getResultset() {
			return resultset;
		}

		public void setResultset(List<TermsAndCondition> resultset) {
			this.resultset = resultset;
		}

		public boolean getSuccess() {
			return success;
		}

		public void setSuccess(boolean success) {
			this.success = success;
		}
	}

	public static class TermsAndCondition {

		@SerializedName("SecondaryUrl")
		private String secondaryurl;
		@SerializedName("Url")
		private String url;
		@SerializedName("Description")
		private String description;
		/**
		 * A primitive int, so an entry without "TransactionCode" parses to 0.
		 */
		@SerializedName("TransactionCode")
		private int transactioncode;

		public String getSecondaryurl() {
			return secondaryurl;
		}

		public void setSecondaryurl(String secondaryurl) {
			this.secondaryurl = secondaryurl;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public int getTransactioncode() {
			return transactioncode;
		}

		public void setTransactioncode(int transactioncode) {
			this.transactioncode = transactioncode;
		}

		/**
		 * Gives a placeholder whose three strings are empty rather than null, so callers can read
		 * them without null checks. Its code of -1 differs from the 0 a parsed entry gets when the
		 * key is missing.
		 */
		public static TermsAndCondition emptyObject() {
			// Uses the implicit no-argument constructor and then sets all four fields through
			// their setters.
			TermsAndCondition termsAndCondition = new TermsAndCondition();
			termsAndCondition.setUrl("");
			termsAndCondition.setTransactioncode(-1);
			termsAndCondition.setSecondaryurl("");
			termsAndCondition.setDescription("");
			return termsAndCondition;
		}
	}
}

/*
* result termsAndConditionListResultBean {
  metaInfo messageMetaInfoBean {
		}
	error errorBean {
		}
	ResultSet [TermsAndCondition termsAndConditionBean {
			SecondaryUrl string
			Url string
			Description string
			TransactionCode int
			}
    ]
  Success boolean
	}
* */
