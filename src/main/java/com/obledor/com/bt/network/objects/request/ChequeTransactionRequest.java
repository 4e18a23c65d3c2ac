/*
 * Filters cheque transactions by operation type, document type and a date range given as DateFrom
 * and DateTo strings. The constructor passes the extended property list to RequestObject and sets
 * all four fields; neither the date format nor the order of the range is checked here.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable, so it cannot be passed where a Serializable is required.
 */
public class ChequeTransactionRequest extends RequestObject{
    @SerializedName("OperationType")
    @Expose
	private String operationtype;
    @SerializedName("DocumentType")
    @Expose
	private String documenttype;
    @SerializedName("DateFrom")
    @Expose
	private String datefrom;
    @SerializedName("DateTo")
    @Expose
	private String dateto;

	/**
	 * Takes dateto before datefrom, the reverse of the field order; both are Strings, so a swapped
	 * call compiles and sends the range backwards.
	 */
	public ChequeTransactionRequest(List<ExtendedPropertie> extendedPropertyList, String documenttype, String operationtype, String dateto, String datefrom) {
		super(extendedPropertyList);
		this.documenttype = documenttype;
		this.operationtype = operationtype;
		this.dateto = dateto;
		this.datefrom = datefrom;
	}

	public String getDocumenttype() {
		return documenttype;
	}

	public void setDocumenttype(String documenttype) {
		this.documenttype = documenttype;
	}

	public String getOperationtype() {
		return operationtype;
	}

	public void setOperationtype(String operationtype) {
		this.operationtype = operationtype;
	}

	public String getDateto() {
		return dateto;
	}

	public void setDateto(String dateto) {
		this.dateto = dateto;
	}

	public String getDatefrom() {
		return datefrom;
	}

	public void setDatefrom(String datefrom) {
		this.datefrom = datefrom;
	}


}
