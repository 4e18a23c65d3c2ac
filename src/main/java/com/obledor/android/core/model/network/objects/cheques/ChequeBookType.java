/*
 * Describes one cheque book type that Gson maps from JSON through the SerializedName keys, with
 * accessors for four text fields and a list of extended properties. Each value is stored as given,
 * with no checks. A fixed serialVersionUID keeps Java serialization from depending on the default
 * computed from the class shape.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeBookType implements Serializable {

	private static final long serialVersionUID = 1196985653693478359L;

	@SerializedName("ChequeBookTypeId")
	private String chequeBookTypeId;
	
	@SerializedName("ChequeBookType")
	private String chequeBookType;
	
	@SerializedName("EntityTypeId")
	private String entityTypeId;
	
	/**
	 * The quantity is text, not a number, so arithmetic needs parsing first, and Integer.parseInt
	 * throws NumberFormatException on non-numeric text.
	 */
	@SerializedName("ChequeQuantity")
	private String chequeQuantity;
	
	/**
	 * Both ways of building the object bypass this empty list. The constructor replaces it with
	 * its argument. Gson has no no-argument constructor to call, so it usually allocates the
	 * object without running initializers, which leaves null when the key is absent.
	 */
	@SerializedName("ExtendedProperties")
	private List<ExtendedPropertie> extendedProperties = new ArrayList<ExtendedPropertie>();

	public ChequeBookType(String chequeBookTypeId, String chequeBookType, String entityTypeId, String chequeQuantity,
			List<ExtendedPropertie> extendedProperties) {
		super();
		this.chequeBookTypeId = chequeBookTypeId;
		this.chequeBookType = chequeBookType;
		this.entityTypeId = entityTypeId;
		this.chequeQuantity = chequeQuantity;
		this.extendedProperties = extendedProperties;
	}

	public String getChequeBookType() {
		return chequeBookType;
	}

	public String getChequeBookTypeId() {
		return chequeBookTypeId;
	}

	public String getChequeQuantity() {
		return chequeQuantity;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public List<ExtendedPropertie> getExtendedProperties() {
		return extendedProperties;
	}

	public void setChequeBookType(String chequeBookType) {
		this.chequeBookType = chequeBookType;
	}

	public void setChequeBookTypeId(String chequeBookTypeId) {
		this.chequeBookTypeId = chequeBookTypeId;
	}

	public void setChequeQuantity(String chequeQuantity) {
		this.chequeQuantity = chequeQuantity;
	}

	public void setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	@Override
	public String toString() {
		return "ChequeBookType{chequeBookTypeId='" + chequeBookTypeId + "', chequeBookType='" + chequeBookType
				+ "', entityTypeId='" + entityTypeId + "', chequeQuantity='" + chequeQuantity + "', extendedProperties="
				+ extendedProperties + "}";
	}
	
	
}
