/*
 * Models the detailed view of one operation returned by the server. Gson fills the inherited
 * status fields through ResponseObject and maps the "Result" object onto
 * ResponseOperationsDetailResult, a flat holder of alias, transaction, account, contact, status
 * and authorization data. Every field is a reference type, so any value may be null when its key
 * is missing. Amounts and dates arrive as strings and are stored unparsed, which leaves conversion
 * to callers. The inner class offers only getters and setters, with no checks or derived values.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizationsDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseOperationDetail extends ResponseObject implements Serializable {

	private static final long serialVersionUID = 2781259414627051038L;

	@SerializedName("Result")
	private ResponseOperationsDetailResult result;

	/**
	 * The first five arguments go to the base ResponseObject in the same order it declares them,
	 * and only result is kept here.
	 */
	public ResponseOperationDetail(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseOperationsDetailResult result){
		super(error, messages, success, metaInfo, message);
		this.result = result;
	}



	/**
	 * This is a non-static inner class, so every instance keeps an implicit reference to an
	 * enclosing ResponseOperationDetail. Creating one by hand needs outer.new
	 * ResponseOperationsDetailResult(...), and Java serialization of it also writes that outer
	 * object.
	 */
	public class ResponseOperationsDetailResult extends ResponseResultObject implements Serializable {

		/**
		 * The constructor takes 32 positional arguments, and after the first one they follow the
		 * field order below. Swapping two arguments of the same type, such as aliasValue and
		 * aliasName or two Integer ids, still compiles but stores the data in the wrong fields.
		 */
		public ResponseOperationsDetailResult(List<ExtendedPropertie> extendedProperties, String aliasValue, String aliasName, Integer aliasTypeId, Integer assetImpactTypeId, Integer transactionId, String transactionValue, String transactionCurrency, Integer accountSourceId, Integer accountCompanyId, String accountProduct, String accountNumber, String shortDescription, String externalId, String contactId, Integer contactDetailId, String combinationGroup, Boolean isAccessRestricted, Boolean isBankInternal, String creationDate, String transactionEffectiveDate, String fileInternalPath, String profileValue, Boolean isUserAdherent, List<ContactDetailValue> contactDetailValues, OperationAuthorizationsDetail operationAuthorizationDetails, List<ExtendedPropertie> extendedPropertieList, Integer channelId, Integer operationStatusId, String operationStatusDescription, String transactionDescription, String customerId) {
			// This first list goes to ResponseResultObject. It is a different list from
			// extendedPropertieList, which is stored in this class and read from the
			// "ExtendedPropertyList" key.
			super(extendedProperties);
			this.aliasValue = aliasValue;
			this.aliasName = aliasName;
			this.aliasTypeId = aliasTypeId;
			this.assetImpactTypeId = assetImpactTypeId;
			this.transactionId = transactionId;
			this.transactionValue = transactionValue;
			this.transactionCurrency = transactionCurrency;
			this.accountSourceId = accountSourceId;
			this.accountCompanyId = accountCompanyId;
			this.accountProduct = accountProduct;
			this.accountNumber = accountNumber;
			this.shortDescription = shortDescription;
			this.externalId = externalId;
			this.contactId = contactId;
			this.contactDetailId = contactDetailId;
			this.combinationGroup = combinationGroup;
			this.isAccessRestricted = isAccessRestricted;
			this.isBankInternal = isBankInternal;
			this.creationDate = creationDate;
			this.transactionEffectiveDate = transactionEffectiveDate;
			this.fileInternalPath = fileInternalPath;
			this.profileValue = profileValue;
			this.isUserAdherent = isUserAdherent;
			this.contactDetailValues = contactDetailValues;
			this.operationAuthorizationDetails = operationAuthorizationDetails;
			this.extendedPropertieList = extendedPropertieList;
			this.channelId = channelId;
			this.operationStatusId = operationStatusId;
			this.operationStatusDescription = operationStatusDescription;
			this.transactionDescription = transactionDescription;
			this.customerId = customerId;
		}

		/**
		 * AliasValue, AliasName and AliasTypeId are stored independently, and nothing here checks
		 * that they describe the same alias.
		 */
		@SerializedName("AliasValue")
		private String aliasValue;

		@SerializedName("AliasName")
		private String aliasName;

		@SerializedName("AliasTypeId")
		private Integer aliasTypeId;

		@SerializedName("AssetImpactTypeId")
		private Integer assetImpactTypeId;

		@SerializedName("TransactionId")
		private Integer transactionId;

		/**
		 * TransactionValue and TransactionCurrency are both kept as the raw strings received. Any
		 * arithmetic on the amount must parse it first and handle null or malformed text.
		 */
		@SerializedName("TransactionValue")
		private String transactionValue;

		@SerializedName("TransactionCurrency")
		private String transactionCurrency;

		@SerializedName("AccountSourceId")
		private Integer accountSourceId;

		@SerializedName("AccountCompanyId")
		private Integer accountCompanyId;

		@SerializedName("AccountProduct")
		private String accountProduct;

		@SerializedName("AccountNumber")
		private String accountNumber;

		@SerializedName("ShortDescription")
		private String shortDescription;

		@SerializedName("ExternalId")
		private String externalId;

		/**
		 * contactId is a String while contactDetailId is an Integer, so the two ids cannot be
		 * compared or swapped without conversion.
		 */
		@SerializedName("ContactId")
		private String contactId;

		@SerializedName("ContactDetailId")
		private Integer contactDetailId;

		@SerializedName("CombinationGroup")
		private String combinationGroup;

		/**
		 * The three Boolean fields named with an "is" prefix have accessors without it, such as
		 * getAccessRestricted and setAccessRestricted. Each can be null, so unboxing one directly
		 * into a boolean throws NullPointerException when its key was missing.
		 */
		@SerializedName("IsAccessRestricted")
		private Boolean isAccessRestricted;

		@SerializedName("IsBankInternal")
		private Boolean isBankInternal;

		/**
		 * CreationDate and TransactionEffectiveDate are stored as unparsed strings, and no date
		 * format is enforced here.
		 */
		@SerializedName("CreationDate")
		private String creationDate;

		@SerializedName("TransactionEffectiveDate")
		private String transactionEffectiveDate;

		@SerializedName("FileInternalPath")
		private String fileInternalPath;

		@SerializedName("ProfileValue")
		private String profileValue;

		@SerializedName("IsUserAdherent")
		private Boolean isUserAdherent;

		/**
		 * The list is stored by reference and may be null, which differs from an empty list when
		 * the key is present with no entries.
		 */
		@SerializedName("ContactDetailValues")
		private List<ContactDetailValue> contactDetailValues;

		/**
		 * The JSON key "OperationAuthorizationsDetail" differs from the Java name
		 * operationAuthorizationDetails. Only the annotation string has to match what the server
		 * sends.
		 */
		@SerializedName("OperationAuthorizationsDetail")
    private OperationAuthorizationsDetail operationAuthorizationDetails;


    /**
     * The key is spelled "ExtendedPropertyList" while the field and its accessors use
     * "ExtendedPropertie". Gson goes only by the annotation, so keep that string as it is.
     */
    @SerializedName("ExtendedPropertyList")
    private List<ExtendedPropertie> extendedPropertieList;

		/**
		 * Unlike the neighbouring keys, "Channel_Id" and "OperationStatus_Id" use an underscore
		 * before Id. Gson matches keys literally, so writing "ChannelId" would leave channelId
		 * null.
		 */
		@SerializedName("Channel_Id")
		private Integer channelId;

		/**
		 * operationStatusId and operationStatusDescription are set separately, and nothing here
		 * keeps the description consistent with the id.
		 */
		@SerializedName("OperationStatus_Id")
		private Integer operationStatusId;

		@SerializedName("OperationStatusDescription")
		private String operationStatusDescription;

		@SerializedName("TransactionDescription")
		private String transactionDescription;

		@SerializedName("CustomerId")
		private String customerId;


		/**
		 * This returns the boxed value as stored, so Boolean.TRUE.equals(getAccessRestricted())
		 * treats null as false without throwing.
		 */
		public Boolean getAccessRestricted() {
			return isAccessRestricted;
		}

		public Integer getAccountCompanyId() {
			return accountCompanyId;
		}

		public String getAccountNumber() {
			return accountNumber;
		}

		public String getAccountProduct() {
			return accountProduct;
		}

		public Integer getAccountSourceId() {
			return accountSourceId;
		}

		public String getAliasName() {
			return aliasName;
		}

		public Integer getAliasTypeId() {
			return aliasTypeId;
		}

		public String getAliasValue() {
			return aliasValue;
		}

		public Integer getAssetImpactTypeId() {
			return assetImpactTypeId;
		}

		public Boolean getBankInternal() {
			return isBankInternal;
		}

		public Integer getChannelId() {
			return channelId;
		}

		public String getCombinationGroup() {
			return combinationGroup;
		}

		public Integer getContactDetailId() {
			return contactDetailId;
		}

		/**
		 * This returns the stored list reference, so edits by the caller change this object.
		 */
		public List<ContactDetailValue> getContactDetailValues() {
			return contactDetailValues;
		}

		public String getContactId() {
			return contactId;
		}

		public String getCreationDate() {
			return creationDate;
		}

		public String getCustomerId() {
			return customerId;
		}

		/**
		 * This returns the list read from "ExtendedPropertyList", not the list the constructor
		 * passed to the base class.
		 */
		public List<ExtendedPropertie> getExtendedPropertieList() {
			return extendedPropertieList;
		}

		public String getExternalId() {
			return externalId;
		}

		public String getFileInternalPath() {
			return fileInternalPath;
		}

		/**
		 * The result may be null when the response carries no authorization details.
		 */
		public OperationAuthorizationsDetail getOperationAuthorizationDetails() {
			return operationAuthorizationDetails;
		}

		public String getOperationStatusDescription() {
			return operationStatusDescription;
		}

		public Integer getOperationStatusId() {
			return operationStatusId;
		}

		public String getProfileValue() {
			return profileValue;
		}

		public String getShortDescription() {
			return shortDescription;
		}

		public String getTransactionCurrency() {
			return transactionCurrency;
		}

		public String getTransactionDescription() {
			return transactionDescription;
		}

		public String getTransactionEffectiveDate() {
			return transactionEffectiveDate;
		}

		public Integer getTransactionId() {
			return transactionId;
		}

		public String getTransactionValue() {
			return transactionValue;
		}

		public Boolean getUserAdherent() {
			return isUserAdherent;
		}

		/**
		 * The parameter lacks the "is" prefix, and the statement assigns it to the prefixed field
		 * isAccessRestricted; setBankInternal and setUserAdherent work the same way.
		 */
		public void setAccessRestricted(Boolean accessRestricted) {
			isAccessRestricted = accessRestricted;
		}

		public void setAccountCompanyId(Integer accountCompanyId) {
			this.accountCompanyId = accountCompanyId;
		}

		public void setAccountNumber(String accountNumber) {
			this.accountNumber = accountNumber;
		}

		public void setAccountProduct(String accountProduct) {
			this.accountProduct = accountProduct;
		}

		public void setAccountSourceId(Integer accountSourceId) {
			this.accountSourceId = accountSourceId;
		}

		public void setAliasName(String aliasName) {
			this.aliasName = aliasName;
		}

		public void setAliasTypeId(Integer aliasTypeId) {
			this.aliasTypeId = aliasTypeId;
		}

		public void setAliasValue(String aliasValue) {
			this.aliasValue = aliasValue;
		}

		public void setAssetImpactTypeId(Integer assetImpactTypeId) {
			this.assetImpactTypeId = assetImpactTypeId;
		}

		public void setBankInternal(Boolean bankInternal) {
			isBankInternal = bankInternal;
		}

		public void setChannelId(Integer channelId) {
			this.channelId = channelId;
		}

		public void setCombinationGroup(String combinationGroup) {
			this.combinationGroup = combinationGroup;
		}

		public void setContactDetailId(Integer contactDetailId) {
			this.contactDetailId = contactDetailId;
		}

		public void setContactDetailValues(List<ContactDetailValue> contactDetailValues) {
			this.contactDetailValues = contactDetailValues;
		}

		public void setContactId(String contactId) {
			this.contactId = contactId;
		}

		public void setCreationDate(String creationDate) {
			this.creationDate = creationDate;
		}

		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}

		public void setExtendedPropertieList(List<ExtendedPropertie> extendedPropertieList) {
			this.extendedPropertieList = extendedPropertieList;
		}

		public void setExternalId(String externalId) {
			this.externalId = externalId;
		}

		public void setFileInternalPath(String fileInternalPath) {
			this.fileInternalPath = fileInternalPath;
		}

		public void setOperationAuthorizationDetails(OperationAuthorizationsDetail operationAuthorizationDetails) {
			this.operationAuthorizationDetails = operationAuthorizationDetails;
		}

		public void setOperationStatusDescription(String operationStatusDescription) {
			this.operationStatusDescription = operationStatusDescription;
		}

		public void setOperationStatusId(Integer operationStatusId) {
			this.operationStatusId = operationStatusId;
		}

		public void setProfileValue(String profileValue) {
			this.profileValue = profileValue;
		}

		public void setShortDescription(String shortDescription) {
			this.shortDescription = shortDescription;
		}

		public void setTransactionCurrency(String transactionCurrency) {
			this.transactionCurrency = transactionCurrency;
		}

		public void setTransactionDescription(String transactionDescription) {
			this.transactionDescription = transactionDescription;
		}

		public void setTransactionEffectiveDate(String transactionEffectiveDate) {
			this.transactionEffectiveDate = transactionEffectiveDate;
		}

		public void setTransactionId(Integer transactionId) {
			this.transactionId = transactionId;
		}

		public void setTransactionValue(String transactionValue) {
			this.transactionValue = transactionValue;
		}

		public void setUserAdherent(Boolean userAdherent) {
			isUserAdherent = userAdherent;
		}

		@Override
		public String toString() {
			// String fields are wrapped in single quotes and numbers and booleans are not, so a
			// null aliasValue with aliasTypeId 3 prints as aliasValue='null', ..., aliasTypeId=3.
			// Nested lists and the authorization object use their own toString.
			return "ResponseOperationsDetailResult{" +
					"aliasValue='" + aliasValue + '\'' +
					", aliasName='" + aliasName + '\'' +
					", aliasTypeId=" + aliasTypeId +
					", assetImpactTypeId=" + assetImpactTypeId +
					", transactionId=" + transactionId +
					", transactionValue='" + transactionValue + '\'' +
					", transactionCurrency='" + transactionCurrency + '\'' +
					", accountSourceId=" + accountSourceId +
					", accountCompanyId=" + accountCompanyId +
					", accountProduct='" + accountProduct + '\'' +
					", accountNumber='" + accountNumber + '\'' +
					", shortDescription='" + shortDescription + '\'' +
					", externalId='" + externalId + '\'' +
					", contactId='" + contactId + '\'' +
					", contactDetailId=" + contactDetailId +
					", combinationGroup='" + combinationGroup + '\'' +
					", isAccessRestricted=" + isAccessRestricted +
					", isBankInternal=" + isBankInternal +
					", creationDate='" + creationDate + '\'' +
					", transactionEffectiveDate='" + transactionEffectiveDate + '\'' +
					", fileInternalPath='" + fileInternalPath + '\'' +
					", profileValue='" + profileValue + '\'' +
					", isUserAdherent=" + isUserAdherent +
					", contactDetailValues=" + contactDetailValues +
					", operationAuthorizationDetails=" + operationAuthorizationDetails +
					", extendedPropertieList=" + extendedPropertieList +
					", channelId=" + channelId +
					", operationStatusId=" + operationStatusId +
					", operationStatusDescription='" + operationStatusDescription + '\'' +
					", transactionDescription='" + transactionDescription + '\'' +
					", customerId='" + customerId + '\'' +
					'}';
		}
	}

	/**
	 * The result is null when the response had no "Result" key or the constructor was given null.
	 */
	public ResponseOperationsDetailResult getResult() {
		return result;
	}

	public void setResult(ResponseOperationsDetailResult result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ResponseOperationDetail{" +
				"result=" + result +
				'}';
	}
}
