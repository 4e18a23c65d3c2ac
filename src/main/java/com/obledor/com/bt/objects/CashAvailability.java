/*
 * Gson-mapped entry with a code id, a description and a minute value, using the JSON key casing;
 * absent int keys read as 0 and a missing description reads as null.
 */
package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashAvailability implements Serializable
{
	@SerializedName("CashCodeID")
	private int CashCodeID;
	@SerializedName("Description")
	private String Description;
	@SerializedName("MinuteValue")
	private int MinuteValue;

	public int getMinuteValue()
	{
		return MinuteValue;
	}

	public void setMinuteValue(int minuteValue)
	{
		MinuteValue = minuteValue;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public int getCashCodeID()
	{
		return CashCodeID;
	}

	public void setCashCodeID(int cashCodeID)
	{
		CashCodeID = cashCodeID;
	}

}
