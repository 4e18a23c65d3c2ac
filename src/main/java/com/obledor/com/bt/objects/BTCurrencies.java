/*
 * Currency record read by Gson, where each field is mapped to a capitalised JSON key through
 * SerializedName. A Java field can be renamed without affecting parsing as long as its annotation
 * keeps the key. Primitive fields read false or 0 when their key is missing. toString returns only
 * currencyid, so string conversion shows that id.
 */
package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BTCurrencies implements Serializable
{

	/**
	 * Primitive boolean, so an absent key reads as false rather than null.
	 */
	@SerializedName("DefaultCurrency")
	private boolean defaultcurrency;
	@SerializedName("CurrencyDescription")
	private String currencydescription;
	@SerializedName("CurrencySymbol")
	private String currencysymbol;
	/**
	 * Primitive int, so a missing key yields 0 decimal places.
	 */
	@SerializedName("DecimalPrecision")
	private int decimalprecision;
	@SerializedName("NumericCode")
	private String numericcode;
	/**
	 * Kept as a String; toString returns this value as is.
	 */
	@SerializedName("CurrencyID")
	private String currencyid;

	/**
	 * Sets every field in the order given; it is for building instances in code.
	 */
	public BTCurrencies(boolean defaultcurrency, String currencydescription, String currencysymbol, int decimalprecision, String numericcode, String currencyid)
	{
		this.defaultcurrency = defaultcurrency;
		this.currencydescription = currencydescription;
		this.currencysymbol = currencysymbol;
		this.decimalprecision = decimalprecision;
		this.numericcode = numericcode;
		this.currencyid = currencyid;
	}

	public boolean getDefaultcurrency()
	{
		return defaultcurrency;
	}

	public void setDefaultcurrency(boolean defaultcurrency)
	{
		this.defaultcurrency = defaultcurrency;
	}

	public String getCurrencydescription()
	{
		return currencydescription;
	}

	public void setCurrencydescription(String currencydescription)
	{
		this.currencydescription = currencydescription;
	}

	public String getCurrencysymbol()
	{
		return currencysymbol;
	}

	public void setCurrencysymbol(String currencysymbol)
	{
		this.currencysymbol = currencysymbol;
	}

	public int getDecimalprecision()
	{
		return decimalprecision;
	}

	public void setDecimalprecision(int decimalprecision)
	{
		this.decimalprecision = decimalprecision;
	}

	public String getNumericcode()
	{
		return numericcode;
	}

	public void setNumericcode(String numericcode)
	{
		this.numericcode = numericcode;
	}

	public String getCurrencyid()
	{
		return currencyid;
	}

	public void setCurrencyid(String currencyid)
	{
		this.currencyid = currencyid;
	}

	/**
	 * Returns currencyid alone, which is null when the key was absent, so display code that uses
	 * toString shows only the id.
	 */
	@Override
	public String toString()
	{
		return currencyid;
	}
}
