/*
 * Holds a key and a value for display, with an optional header text and two int style values that
 * default to 0. Empty or null key text becomes "-" when stored through setKey, while the value is
 * stored raw and becomes "-" only when read. The nested Builder copies key, value and header
 * directly, so it skips the key substitution and leaves both styles at 0.
 */
package com.obledor.com.bt.objects;

import android.text.TextUtils;

import java.io.Serializable;

public class KeyValueObject implements Serializable{

	private static final long serialVersionUID = 6865693095155269883L;

	protected String key, value;
	protected String headerText;
	protected int styleResourceKey = 0;
	protected int styleResourceValue = 0;

	public KeyValueObject() {}

    public KeyValueObject(KeyValueObject.Builder builder) {
        this.key = builder.key;
        this.value = builder.value;
		this.headerText = builder.headerText;
    }

	public KeyValueObject(String key, String value) {
		setKey(key);
		setValue(value);
	}

	/**
	 * Null style arguments are mapped to 0, the same as the field default. So new
	 * KeyValueObject("Fee", null, null, 7) gets styleResourceKey 0 and styleResourceValue 7, and
	 * its value reads back as "-".
	 */
	public KeyValueObject(String key, String value, Integer styleResourceKey, Integer styleResourceValue) {
		setKey(key);
		setValue(value);
		setStyleResourceKey(styleResourceKey == null ? 0 : styleResourceKey.intValue());
		setStyleResourceValue(styleResourceValue == null ? 0 : styleResourceValue.intValue());
	}

	public KeyValueObject(String key, String value, String headerText) {
		setKey(key);
		setValue(value);
		this.headerText = headerText;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = TextUtils.isEmpty(key) ? "-" : key;
	}

	/**
	 * Writes null straight into the key, bypassing the "-" fallback of setKey, so getKey then
	 * returns null.
	 */
	public void setKeyNull(){
        this.key = null;
    }

	public String getValue() {
		return TextUtils.isEmpty(value) ? "-" : value;
	}

	public String getHeaderText() {
		return headerText;
	}


	public void setValue(String value) {
		this.value = value;
	}


	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	public int getStyleResourceKey() {
		return styleResourceKey;
	}

	public void setStyleResourceKey(int styleResourceKey) {
		this.styleResourceKey = styleResourceKey;
	}

	public int getStyleResourceValue() {
		return styleResourceValue;
	}

	public void setStyleResourceValue(int styleResourceValue) {
		this.styleResourceValue = styleResourceValue;
	}

	public static class Builder{
        private String key, value;
        private String headerText;

        public KeyValueObject.Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public KeyValueObject.Builder setValue(String value){
            this.value = value;
            return this;
        }

		public KeyValueObject.Builder setHeaderText(String headerText) {
			this.headerText = headerText;
			return this;
		}

        public KeyValueObject build(){
            return new KeyValueObject(this);
        }
    }
}
