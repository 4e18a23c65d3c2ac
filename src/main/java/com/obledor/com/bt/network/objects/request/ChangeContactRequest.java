/*
 * Carries a contact change request: a contact id, a numeric phone type, a user alias and the new
 * phone number, serialized under the keys given by @SerializedName. The constructor passes the
 * extended property list on to RequestObject and sets all four fields.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangeContactRequest extends RequestObject implements Serializable {
    @SerializedName("ContactId")
    @Expose
	private String contactId;
    /**
     * An int, so an unset value would serialize as 0, but the constructor always sets it from its
     * argument.
     */
    @SerializedName("PhoneTypeId")
    @Expose
	private int phoneTypeId;
    @SerializedName("UserAlias")
    @Expose
	private String userAlias;
    @SerializedName("NewPhone")
    @Expose
	private String newPhone;


	/**
	 * Takes phoneTypeId first and contactId last; userAlias, newPhone and contactId are all
	 * Strings, so their order must be matched by hand.
	 */
	public ChangeContactRequest(List<ExtendedPropertie> extendedPropertyList, int phoneTypeId, String userAlias, String newPhone, String contactId) {
		super(extendedPropertyList);
		this.phoneTypeId = phoneTypeId;
		this.userAlias = userAlias;
		this.newPhone = newPhone;
		this.contactId = contactId;
	}

	public int getPhoneTypeId() {
		return phoneTypeId;
	}

	public void setPhoneTypeId(int phoneTypeId) {
		this.phoneTypeId = phoneTypeId;
	}

	public String getUserAlias() {
		return userAlias;
	}

	public void setUserAlias(String userAlias) {
		this.userAlias = userAlias;
	}

	public String getNewPhone() {
		return newPhone;
	}

	public void setNewPhone(String newPhone) {
		this.newPhone = newPhone;
	}

	public String getContactId() {
		return contactId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
}
