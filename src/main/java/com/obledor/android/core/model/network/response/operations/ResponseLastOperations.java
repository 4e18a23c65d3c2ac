/*
 * Models a response that lists operations with paging counts. Gson maps the inherited status
 * fields through ResponseObject and the "Result" object into ResponseOperationHistoricResult,
 * which holds PageCount, RecordCount and a list of Operation entries. Callers go through
 * getResult() and then the inner getters. Every value here is a reference type and may be null.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseLastOperations extends ResponseObject implements Serializable {

	private static final long serialVersionUID = 2781259414627051038L;

	@SerializedName("Result")
	private ResponseOperationHistoricResult result;

	public ResponseLastOperations(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseOperationHistoricResult result){
		super(error, messages, success, metaInfo, message);
		this.result = result;
	}

	public ResponseOperationHistoricResult getResult() {
		return result;
	}

	public void setResult(ResponseOperationHistoricResult result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ResponseLastOperations{" +
				"result=" + result +
				'}';
	}


	/**
	 * This is a non-static inner class, so each instance holds an implicit reference to an
	 * enclosing ResponseLastOperations. Creating one by hand needs outer.new
	 * ResponseOperationHistoricResult(...), and serializing it also writes that outer object.
	 */
	public class ResponseOperationHistoricResult extends ResponseResultObject implements Serializable {
		public ResponseOperationHistoricResult(List<ExtendedPropertie> extendedProperties, Integer pageCount, Integer recordCount, List<Operation> operationList) {
			super(extendedProperties);
			this.operationList = new ArrayList<>();
			this.pageCount = pageCount;
			this.recordCount = recordCount;
			// The field ends up holding the caller's own list, not the empty ArrayList created two
			// lines up, so a null argument leaves operationList null.
			this.operationList = operationList;
		}

		private static final long serialVersionUID = 4271359872667353829L;

		/**
		 * PageCount and RecordCount are stored as given and never checked against
		 * operationList.size(); for example, RecordCount 45 with a 10-entry list is kept
		 * unchanged.
		 */
		@SerializedName("PageCount")
    private Integer pageCount;

    @SerializedName("RecordCount")
    private Integer recordCount;

    @SerializedName("OperationList")
    private List<Operation> operationList;

		/**
		 * This returns the stored list reference, so changes made by the caller are visible
		 * through this object.
		 */
		public List<Operation> getOperationList() {
			return operationList;
		}

		public Integer getPageCount() {
			return pageCount;
		}

		public Integer getRecordCount() {
			return recordCount;
		}

		public void setOperationList(List<Operation> operationList) {
			this.operationList = operationList;
		}

		public void setPageCount(Integer pageCount) {
			this.pageCount = pageCount;
		}

		public void setRecordCount(Integer recordCount) {
			this.recordCount = recordCount;
		}

		@Override
		public String toString() {
			// Each Operation in the list is printed through its own toString, so the output length
			// grows with the list size.
			return "ResponseOperationHistoricResult{" +
					"pageCount=" + pageCount +
					", recordCount=" + recordCount +
					", operationList=" + operationList +
					'}';
		}
	}
}
