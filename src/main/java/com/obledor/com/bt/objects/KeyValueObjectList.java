/*
 * Groups a list of KeyValueObject entries under one header, with an optional text to show after
 * them. The list is stored by reference, so later changes to the caller's list show up here, and
 * setKeyValueObjects replaces it outright.
 */
package com.obledor.com.bt.objects;

import java.util.List;

public class KeyValueObjectList extends KeyValueObject{

    private List<KeyValueObject> keyValueObjects;

    private String detailBottomList;

    /**
     * Uses the parent's no-argument constructor, so header, key and value are whatever that
     * constructor leaves, and detailBottomList stays null.
     */
    public KeyValueObjectList(List<KeyValueObject> keyValueObjects) {
        this.keyValueObjects = keyValueObjects;
    }

    @Deprecated
    public KeyValueObjectList(String key, String value, String headerText, List<KeyValueObject> keyValueObjects) {
        super(key, value, headerText);
        this.keyValueObjects = keyValueObjects;
    }

    @Deprecated
    public KeyValueObjectList(String key, String value, String headerText, List<KeyValueObject> keyValueObjects, String detailBottomList) {
        super(key, value, headerText);
        this.keyValueObjects = keyValueObjects;
        this.detailBottomList = detailBottomList;
    }

    /**
     * Key and value are set to empty strings, so only the header carries text; detailBottomList
     * stays null until the setter is called.
     */
    public KeyValueObjectList(String headerText, List<KeyValueObject> keyValueObjects) {
        super("", "", headerText);
        this.keyValueObjects = keyValueObjects;
    }

    public KeyValueObjectList(String headerText, List<KeyValueObject> keyValueObjects, String detailBottomList) {
        super("", "", headerText);
        this.keyValueObjects = keyValueObjects;
        this.detailBottomList = detailBottomList;
    }

    public List<KeyValueObject> getKeyValueObjects() {
        return keyValueObjects;
    }

    public void setKeyValueObjects(List<KeyValueObject> keyValueObjects) {
        this.keyValueObjects = keyValueObjects;
    }

    public String getDetailBottomList() {
        return detailBottomList;
    }

    public void setDetailBottomList(String detailBottomList) {
        this.detailBottomList = detailBottomList;
    }
}
