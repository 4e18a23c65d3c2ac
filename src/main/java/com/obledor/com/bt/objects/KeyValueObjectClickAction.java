/*
 * Extends KeyValueObject with one action that hands the entry's current key and value to
 * ClipBoardUtils. The three constructors only forward their arguments to the matching parent
 * constructors.
 */
package com.obledor.com.bt.objects;

import com.obledor.com.bt.utils.ClipBoardUtils;

public class KeyValueObjectClickAction extends KeyValueObject {

    public KeyValueObjectClickAction() {
    }

    public KeyValueObjectClickAction(String key, String value) {
        super(key, value);
    }

    public KeyValueObjectClickAction(String key, String value, String headerText) {
        super(key, value, headerText);
    }

    public void copyToClipBoard() {
        ClipBoardUtils.putOnClipBoard(getKey(), getValue());
    }
}
