/*
 * Holds one balance line: type label, value and currency as strings, plus an int kind,
 * balanceObjectType. The five TYPE_ constants give kinds 0 to 4, but the constructor and setter
 * accept any int. The class is Serializable with a fixed serialVersionUID.
 */
package com.obledor.com.bt.objects;

import java.io.Serializable;

public class BalanceObject implements Serializable
{
	/**
	 * Kind values 0 to 4 for balanceObjectType; nothing here checks that a stored value is one of
	 * them.
	 */
	public static final int TYPE_NIB_IBAN = 0;
	public static final int TYPE_CHECKING_ACCOUNT = 1;
	public static final int TYPE_CREDIT_ACCOUNT = 2;
	public static final int TYPE_CREDIT_CARD = 3;
	public static final int TYPE_TERM_ACCOUNT = 4;
	/**
	 * A fixed id keeps previously serialized instances readable after changes, as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 8273011286801656860L;
	String type;
	/**
	 * The amount is kept as text, so no parsing, rounding or formatting happens in this class.
	 */
	String value;
	String currency;
	int balanceObjectType;

	public BalanceObject(String type, String value, String currency, int balanceObjectType)
	{
		this.type = type;
		this.value = value;
		this.currency = currency;
		this.balanceObjectType = balanceObjectType;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public int getBalanceObjectType()
	{
		return balanceObjectType;
	}

	public void setBalanceObjectType(int balanceObjectType)
	{
		this.balanceObjectType = balanceObjectType;
	}

	@Override
	public String toString()
	{
		return "BalanceObject{" +
				"type='" + type + '\'' +
				", value='" + value + '\'' +
				", currency='" + currency + '\'' +
				", balanceObjectType=" + balanceObjectType +
				'}';
	}
}
