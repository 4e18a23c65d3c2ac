/*
 * Holds one authorizer record of an operation as Gson maps it to and from JSON, with each field
 * bound to a capitalised key by @SerializedName. The type only stores values: the constructor
 * fills all twelve fields, the getters and setters read and replace them one at a time, and
 * toString prints them all. Every field is a boxed or reference type, so a key missing from the
 * JSON stays null, and callers that unbox a Boolean or Integer must check for null first.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationAuthorizer implements Serializable{
	
	/**
	 * Gson matches the annotation string against the JSON key exactly, including case, so the Java
	 * field can be renamed freely but changing this string breaks the mapping.
	 */
	@SerializedName("AliasTypeId")
	private Integer aliasTypeId;
	
	@SerializedName("AliasValue")
	private String aliasValue;
	
	@SerializedName("ChannelId")
	private Integer channelId;
	
	/**
	 * The creation date is kept as the raw string from the JSON; nothing here parses it or checks
	 * its format.
	 */
	@SerializedName("CreationDate")
	private String creationDate;
	
	@SerializedName("CustomerId")
	private String customerId;
	
	/**
	 * The three flags are boxed Booleans, so each can be true, false or null when its key is
	 * absent.
	 */
	@SerializedName("IsAnAuthorization")
	private Boolean isAnAuthorization;
	
	@SerializedName("IsAnExecutionSent")
	private Boolean isAnExecutionSent;
	
	@SerializedName("IsUserAdherent")
	private Boolean isUserAdherent;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("OperationAuthorizationStatusDescription")
	private String operationAuthorizationStatusDescription;
	
	/**
	 * The numeric status id and its text description arrive as separate keys, and nothing here
	 * keeps the two consistent with each other.
	 */
	@SerializedName("OperationAuthorizationStatusId")
	private Integer operationAuthorizationStatusId;
	
	@SerializedName("ProfileValue")
	private String profileValue;
	
	/**
	 * Takes the values in the order the fields are declared and stores each reference as given,
	 * with no null checks.
	 */
	public OperationAuthorizer(Integer aliasTypeId, String aliasValue, Integer channelId, String creationDate,
			String customerId, Boolean isAnAuthorization, Boolean isAnExecutionSent, Boolean isUserAdherent,
			String name, String operationAuthorizationStatusDescription, Integer operationAuthorizationStatusId,
			String profileValue){
		this.aliasTypeId = aliasTypeId;
		this.aliasValue = aliasValue;
		this.channelId = channelId;
		this.creationDate = creationDate;
		this.customerId = customerId;
		this.isAnAuthorization = isAnAuthorization;
		this.isAnExecutionSent = isAnExecutionSent;
		this.isUserAdherent = isUserAdherent;
		this.name = name;
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
		this.profileValue = profileValue;
	}
	
	public Integer getAliasTypeId(){
		return aliasTypeId;
	}
	
	public String getAliasValue(){
		return aliasValue;
	}
	
	/**
	 * Getters for the is-prefixed flags drop the prefix, so isAnAuthorization is read through
	 * getAnAuthorization; unboxing a null result in a condition throws NullPointerException.
	 */
	public Boolean getAnAuthorization(){
		return isAnAuthorization;
	}
	
	public Boolean getAnExecutionSent(){
		return isAnExecutionSent;
	}
	
	public Integer getChannelId(){
		return channelId;
	}
	
	public String getCreationDate(){
		return creationDate;
	}
	
	public String getCustomerId(){
		return customerId;
	}
	
	public String getName(){
		return name;
	}
	
	public String getOperationAuthorizationStatusDescription(){
		return operationAuthorizationStatusDescription;
	}
	
	public Integer getOperationAuthorizationStatusId(){
		return operationAuthorizationStatusId;
	}
	
	public String getProfileValue(){
		return profileValue;
	}
	
	public Boolean getUserAdherent(){
		return isUserAdherent;
	}
	
	public void setAliasTypeId(Integer aliasTypeId){
		this.aliasTypeId = aliasTypeId;
	}
	
	public void setAliasValue(String aliasValue){
		this.aliasValue = aliasValue;
	}
	
	/**
	 * Setters change the instance in place, so any other holder of the same object sees the new
	 * value.
	 */
	public void setAnAuthorization(Boolean anAuthorization){
		isAnAuthorization = anAuthorization;
	}
	
	public void setAnExecutionSent(Boolean anExecutionSent){
		isAnExecutionSent = anExecutionSent;
	}
	
	public void setChannelId(Integer channelId){
		this.channelId = channelId;
	}
	
	public void setCreationDate(String creationDate){
		this.creationDate = creationDate;
	}
	
	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setOperationAuthorizationStatusDescription(String operationAuthorizationStatusDescription){
		this.operationAuthorizationStatusDescription = operationAuthorizationStatusDescription;
	}
	
	public void setOperationAuthorizationStatusId(Integer operationAuthorizationStatusId){
		this.operationAuthorizationStatusId = operationAuthorizationStatusId;
	}
	
	public void setProfileValue(String profileValue){
		this.profileValue = profileValue;
	}
	
	public void setUserAdherent(Boolean userAdherent){
		isUserAdherent = userAdherent;
	}
	
	@Override
	public String toString(){
		// String fields are wrapped in single quotes while numbers and flags are not, so a null
		// name prints as name='null' but a null channelId prints as channelId=null.
		return "OperationAuthorizer{" + "aliasTypeId=" + aliasTypeId + ", aliasValue='" + aliasValue + '\'' +
				", channelId=" + channelId + ", creationDate='" + creationDate + '\'' + ", customerId='" + customerId +
				'\'' + ", isAnAuthorization=" + isAnAuthorization + ", isAnExecutionSent=" + isAnExecutionSent +
				", isUserAdherent=" + isUserAdherent + ", name='" + name + '\'' +
				", operationAuthorizationStatusDescription='" + operationAuthorizationStatusDescription + '\'' +
				", operationAuthorizationStatusId=" + operationAuthorizationStatusId + ", profileValue='" + profileValue +
				'\'' + '}';
	}
	
}
