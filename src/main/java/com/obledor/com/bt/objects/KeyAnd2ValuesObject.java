/*
 * Holds a key with two string values and an optional header, built through the constructors or the
 * nested Builder. Empty or null text is replaced with "-": the key when it is stored through
 * setKey, and the two values when they are read through their getters. The Builder path copies its
 * fields raw, so a key set there is not replaced.
 */
package com.obledor.com.bt.objects;

import android.text.TextUtils;

import java.io.Serializable;

public class KeyAnd2ValuesObject implements Serializable{

	private static final long serialVersionUID = 686574749155269883L;

	protected String key;
	protected String firstValue, secondValue;
	protected String headerText;

	public KeyAnd2ValuesObject(){}

	public KeyAnd2ValuesObject(String key, String firstValue, String secondValue) {
		setKey(key);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
	}

	public KeyAnd2ValuesObject(String key, String firstValue, String secondValue, String headerText) {
		setKey(key);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
		this.headerText = headerText;
	}

    /**
     * Copies the builder's fields directly instead of calling setKey. An unset key therefore stays
     * null here, unlike in the other constructors.
     */
    public KeyAnd2ValuesObject(KeyAnd2ValuesObject.Builder builder) {
        this.key = builder.key;
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
		this.headerText = builder.headerText;
    }

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		// TextUtils.isEmpty is true for both null and length zero, so both become "-". A key of a
		// single space is kept, because its length is one.
		this.key = TextUtils.isEmpty(key) ? "-" : key;
	}

	/**
	 * Sets the key to null directly, bypassing the "-" substitution in setKey.
	 */
	public void setKeyNull(){
        this.key = null;
    }

	public String getFirstValue() {
		// The substitution happens at read time, and the field keeps the raw value. After new
		// KeyAnd2ValuesObject("Rate", "", "5"), getFirstValue returns "-" and getSecondValue
		// returns "5".
		return TextUtils.isEmpty(firstValue) ? "-" : firstValue;
	}


	public String getSecondValue() {
		return TextUtils.isEmpty(secondValue) ? "-" : secondValue;
	}

	public String getHeaderText() {
		return headerText;
	}


    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

	public void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

    public static class Builder{
        private String key;
        private String firstValue, secondValue;
        private String headerText;

        public KeyAnd2ValuesObject.Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Despite its name, this sets both values at once.
         */
        public KeyAnd2ValuesObject.Builder setFirstValue(String firstValue, String secondValue){
            this.firstValue = firstValue;
			this.secondValue = secondValue;
            return this;
        }

		public KeyAnd2ValuesObject.Builder setHeaderText(String headerText) {
			this.headerText = headerText;
			return this;
		}

        public KeyAnd2ValuesObject build(){
            return new KeyAnd2ValuesObject(this);
        }
    }
}
