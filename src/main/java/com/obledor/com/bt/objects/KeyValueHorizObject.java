/*
 * A KeyValueObject subtype that adds nothing and only forwards key, value and header text to its
 * parent.
 */
package com.obledor.com.bt.objects;

public class KeyValueHorizObject extends KeyValueObject{

	public KeyValueHorizObject(String key, String value, String headerText) {
		super(key, value,headerText);
	}
}
