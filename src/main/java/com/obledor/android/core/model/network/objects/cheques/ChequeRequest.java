/*
 * Holds price, charge and identifier fields for a cheque request, which Gson maps from JSON
 * through the SerializedName keys. Price, taxes, expenditure, committees and other debits are all
 * strings, so no sum or comparison happens here, and taxesCurrency is the only currency field. The
 * constructor, getters and setters pass values through unchanged. A fixed serialVersionUID pins
 * the Java serialization version.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeRequest implements Serializable {

	private static final long serialVersionUID = 5649254208573385231L;

	/**
	 * Amounts stay as text, so adding price and taxes with + concatenates them ("10" + "2" gives
	 * "102"). Summing them needs parsing, for example with new BigDecimal, which throws
	 * NumberFormatException on non-numeric text.
	 */
	@SerializedName("Price")
	private String price;
	
	@SerializedName("Taxes")
	private String taxes;
	
	@SerializedName("Expenditure")
	private String expenditure;
	
	@SerializedName("Committees")
	private String committees;
	
	@SerializedName("OtherDebits")
	private String otherDebits;
	
	@SerializedName("TaxesCurrency")
	private String taxesCurrency;
	
	/**
	 * Unlike the UUID operationId of CartTransactionItem, this id is a plain String, so Gson
	 * enforces no format when parsing it.
	 */
	@SerializedName("OperationId")
	private String operationId;
	
	/**
	 * The constructor argument overwrites this list. Gson, with no no-argument constructor to
	 * call, usually skips the initializer, so an absent key leaves it null.
	 */
	@SerializedName("ExtendedProperties")
	private List<ExtendedPropertie> extendedProperties = new ArrayList<ExtendedPropertie>();
	
	public ChequeRequest(String price, String taxes, String expenditure, String committees, String otherDebits,
			String taxesCurrency, String operationId, List<ExtendedPropertie> extendedProperties) {
		super();
		this.price = price;
		this.taxes = taxes;
		this.expenditure = expenditure;
		this.committees = committees;
		this.otherDebits = otherDebits;
		this.taxesCurrency = taxesCurrency;
		this.operationId = operationId;
		this.extendedProperties = extendedProperties;
	}

	public String getCommittees() {
		return committees;
	}

	public String getExpenditure() {
		return expenditure;
	}

	public List<ExtendedPropertie> getExtendedProperties() {
		return extendedProperties;
	}

	public String getOperationId() {
		return operationId;
	}

	public String getOtherDebits() {
		return otherDebits;
	}

	public String getPrice() {
		return price;
	}

	public String getTaxes() {
		return taxes;
	}

	public String getTaxesCurrency() {
		return taxesCurrency;
	}

	public void setCommittees(String committees) {
		this.committees = committees;
	}

	public void setExpenditure(String expenditure) {
		this.expenditure = expenditure;
	}

	public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setOtherDebits(String otherDebits) {
		this.otherDebits = otherDebits;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public void setTaxesCurrency(String taxesCurrency) {
		this.taxesCurrency = taxesCurrency;
	}

	@Override
	public String toString() {
		return "ChequeRequest{price='" + price + "', taxes='" + taxes + "', expenditure='" + expenditure
				+ "', committees='" + committees + "', otherDebits='" + otherDebits + "', taxesCurrency='"
				+ taxesCurrency + "', operationId='" + operationId + "', extendedProperties=" + extendedProperties + "}";
	}
	
	
}
