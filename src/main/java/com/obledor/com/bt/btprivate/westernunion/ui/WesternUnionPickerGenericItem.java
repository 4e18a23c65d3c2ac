package com.obledor.com.bt.btprivate.westernunion.ui;

import java.io.Serializable;

/**
 * One entry of a Western Union picker (country, state, city or currency): its index in the list it
 * was built from, the code sent to the server and the name shown.
 */
public class WesternUnionPickerGenericItem implements Serializable {

    public enum GenericItemType {
        COUNTRY, STATE, CITY, CURRENCY
    }

    private int position;
    private String id;
    private String name;
    private GenericItemType type;

    public WesternUnionPickerGenericItem(int position, String id, String name, GenericItemType type) {
        this.position = position;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GenericItemType getType() {
        return type;
    }
}
