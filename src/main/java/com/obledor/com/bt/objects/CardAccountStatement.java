/*
 * One card or account statement entry as delivered in JSON, with all 24 fields mapped by Gson
 * through SerializedName. Dates and amounts stay strings exactly as received, so nothing here
 * parses, sums or formats them. Flags and counts use boxed Boolean and Integer, so a key missing
 * from the JSON leaves null rather than false or 0. The constructor takes all 24 values by
 * position, the getters and setters expose them one at a time, and toString lists every field. The
 * class is Serializable, with a fixed serialVersionUID.
 */
package com.obledor.com.bt.objects;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardAccountStatement implements Serializable
{

	/**
	 * A fixed id keeps serialized entries readable after edits, as long as the field types remain
	 * compatible.
	 */
	private static final long serialVersionUID = 3745735917442959014L;
	/**
	 * Date fields are raw strings, in whatever format the server sends.
	 */
	@SerializedName("Date")
	private String date;
	@SerializedName("ValueDate")
	private String valueDate;
	@SerializedName("Number")
	private String number;
	@SerializedName("OperationNumber")
	private String operationNumber;
	@SerializedName("DocumentNumber")
	private String documentNumber;
	@SerializedName("Description")
	private String description;
	/**
	 * This key is lowercase while the others are capitalised; the annotation must match the JSON
	 * exactly, or the field stays null.
	 */
	@SerializedName("value")
	private String value;
	/**
	 * The formatted text is kept separately from the raw value, so the display string and the
	 * number can differ.
	 */
	@SerializedName("FormatedValue")
	private String formatedValue;
	@SerializedName("FormatedValueAfterTransaction")
	private String formatedValueAfterTransaction;
	/**
	 * Boxed Boolean: an absent key gives null, and unboxing it into a boolean throws
	 * NullPointerException.
	 */
	@SerializedName("ValueIsPositive")
	private Boolean valueIsPositive;
	@SerializedName("BalanceAfterTransaction")
	private String balanceAfterTransaction;
	@SerializedName("TransactionCurrency")
	private String transactionCurrency;
	/**
	 * Key spellings such as this one must stay exactly as the JSON sends them; the Java names
	 * follow the keys.
	 */
	@SerializedName("EfectiveValue")
	private String efectiveValue;
	@SerializedName("EfectiveValueIsPositive")
	private Boolean efectiveValueIsPositive;
	/**
	 * Also a nullable Boolean, set from the key spelled as shown.
	 */
	@SerializedName("AssetCurreny")
	private Boolean assetCurreny;
	@SerializedName("BalanceIsPositive")
	private Boolean balanceIsPositive;
	@SerializedName("ExtractDate")
	private String extractDate;
	@SerializedName("ExtractValue")
	private String extractValue;
	@SerializedName("AllowRecipientLookup")
	private Boolean allowRecipientLookup;
	/**
	 * Integer rather than int, so an absent count is null, not 0.
	 */
	@SerializedName("NumberOfOperations")
	private Integer numberOfOperations;
	@SerializedName("OperationCode")
	private String operationCode;
	@SerializedName("Branch")
	private String branch;
	/**
	 * The meaning of the numeric values is not defined here, and any Integer is accepted,
	 * including null.
	 */
	@SerializedName("Type")
	private Integer type;
	/**
	 * A nested object that Gson builds from the DetailsLink JSON object; it is null when that key
	 * is missing.
	 */
	@SerializedName("DetailsLink")
	private DetailsLink detailsLink;

	/**
	 * All 24 arguments are positional and follow the field order; many share the String type, so
	 * swapping two still compiles and silently mixes up fields.
	 */
	public CardAccountStatement(String date, String valueDate, String number, String operationNumber, String documentNumber, String description, String value, String formatedValue, String formatedValueAfterTransaction, Boolean valueIsPositive, String balanceAfterTransaction, String transactionCurrency, String efectiveValue, Boolean efectiveValueIsPositive, Boolean assetCurreny, Boolean balanceIsPositive, String extractDate, String extractValue, Boolean allowRecipientLookup, Integer numberOfOperations, String operationCode, String branch, Integer type, DetailsLink detailsLink)
	{
		this.date = date;
		this.valueDate = valueDate;
		this.number = number;
		this.operationNumber = operationNumber;
		this.documentNumber = documentNumber;
		this.description = description;
		this.value = value;
		this.formatedValue = formatedValue;
		this.formatedValueAfterTransaction = formatedValueAfterTransaction;
		this.valueIsPositive = valueIsPositive;
		this.balanceAfterTransaction = balanceAfterTransaction;
		this.transactionCurrency = transactionCurrency;
		this.efectiveValue = efectiveValue;
		this.efectiveValueIsPositive = efectiveValueIsPositive;
		this.assetCurreny = assetCurreny;
		this.balanceIsPositive = balanceIsPositive;
		this.extractDate = extractDate;
		this.extractValue = extractValue;
		this.allowRecipientLookup = allowRecipientLookup;
		this.numberOfOperations = numberOfOperations;
		this.operationCode = operationCode;
		this.branch = branch;
		this.type = type;
		this.detailsLink = detailsLink;
	}
	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getValueDate()
	{
		return valueDate;
	}

	public void setValueDate(String valueDate)
	{
		this.valueDate = valueDate;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public String getOperationNumber()
	{
		return operationNumber;
	}

	public void setOperationNumber(String operationNumber)
	{
		this.operationNumber = operationNumber;
	}

	public String getDocumentNumber()
	{
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber)
	{
		this.documentNumber = documentNumber;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getFormatedValue()
	{
		return formatedValue;
	}

	public void setFormatedValue(String formatedValue)
	{
		this.formatedValue = formatedValue;
	}

	public String getFormatedValueAfterTransaction()
	{
		return formatedValueAfterTransaction;
	}

	public void setFormatedValueAfterTransaction(String formatedValueAfterTransaction)
	{
		this.formatedValueAfterTransaction = formatedValueAfterTransaction;
	}

	/**
	 * May return null; check before treating it as true or false.
	 */
	public Boolean getValueIsPositive()
	{
		return valueIsPositive;
	}

	public void setValueIsPositive(Boolean valueIsPositive)
	{
		this.valueIsPositive = valueIsPositive;
	}

	public String getBalanceAfterTransaction()
	{
		return balanceAfterTransaction;
	}

	public void setBalanceAfterTransaction(String balanceAfterTransaction)
	{
		this.balanceAfterTransaction = balanceAfterTransaction;
	}

	public String getTransactionCurrency()
	{
		return transactionCurrency;
	}

	public void setTransactionCurrency(String transactionCurrency)
	{
		this.transactionCurrency = transactionCurrency;
	}

	public String getEfectiveValue()
	{
		return efectiveValue;
	}

	public void setEfectiveValue(String efectiveValue)
	{
		this.efectiveValue = efectiveValue;
	}

	public Boolean getEfectiveValueIsPositive()
	{
		return efectiveValueIsPositive;
	}

	public void setEfectiveValueIsPositive(Boolean efectiveValueIsPositive)
	{
		this.efectiveValueIsPositive = efectiveValueIsPositive;
	}

	public Boolean getAssetCurreny()
	{
		return assetCurreny;
	}

	public void setAssetCurreny(Boolean assetCurreny)
	{
		this.assetCurreny = assetCurreny;
	}

	public Boolean getBalanceIsPositive()
	{
		return balanceIsPositive;
	}

	public void setBalanceIsPositive(Boolean balanceIsPositive)
	{
		this.balanceIsPositive = balanceIsPositive;
	}

	public String getExtractDate()
	{
		return extractDate;
	}

	public void setExtractDate(String extractDate)
	{
		this.extractDate = extractDate;
	}

	public String getExtractValue()
	{
		return extractValue;
	}

	public void setExtractValue(String extractValue)
	{
		this.extractValue = extractValue;
	}

	public Boolean getAllowRecipientLookup()
	{
		return allowRecipientLookup;
	}

	public void setAllowRecipientLookup(Boolean allowRecipientLookup)
	{
		this.allowRecipientLookup = allowRecipientLookup;
	}

	/**
	 * Null when the key was absent; unboxing it directly throws.
	 */
	public Integer getNumberOfOperations()
	{
		return numberOfOperations;
	}

	public void setNumberOfOperations(Integer numberOfOperations)
	{
		this.numberOfOperations = numberOfOperations;
	}

	public String getOperationCode()
	{
		return operationCode;
	}

	public void setOperationCode(String operationCode)
	{
		this.operationCode = operationCode;
	}

	public String getBranch()
	{
		return branch;
	}

	public void setBranch(String branch)
	{
		this.branch = branch;
	}

	public Integer getType()
	{
		return type;
	}

	public void setType(Integer type)
	{
		this.type = type;
	}

	public DetailsLink getDetailsLink()
	{
		return detailsLink;
	}

	public void setDetailsLink(DetailsLink detailsLink)
	{
		this.detailsLink = detailsLink;
	}

	/**
	 * Every field is listed, and detailsLink is printed through its own toString.
	 */
	@Override
	public String toString()
	{
		return "CardAccountStatement{" +
				"date='" + date + '\'' +
				", valueDate='" + valueDate + '\'' +
				", number='" + number + '\'' +
				", operationNumber='" + operationNumber + '\'' +
				", documentNumber='" + documentNumber + '\'' +
				", description='" + description + '\'' +
				", value='" + value + '\'' +
				", formatedValue='" + formatedValue + '\'' +
				", formatedValueAfterTransaction='" + formatedValueAfterTransaction + '\'' +
				", valueIsPositive=" + valueIsPositive +
				", balanceAfterTransaction='" + balanceAfterTransaction + '\'' +
				", transactionCurrency='" + transactionCurrency + '\'' +
				", efectiveValue='" + efectiveValue + '\'' +
				", efectiveValueIsPositive=" + efectiveValueIsPositive +
				", assetCurreny=" + assetCurreny +
				", balanceIsPositive=" + balanceIsPositive +
				", extractDate='" + extractDate + '\'' +
				", extractValue='" + extractValue + '\'' +
				", allowRecipientLookup=" + allowRecipientLookup +
				", numberOfOperations=" + numberOfOperations +
				", operationCode='" + operationCode + '\'' +
				", branch='" + branch + '\'' +
				", type=" + type +
				", detailsLink=" + detailsLink +
				'}';
	}
}
