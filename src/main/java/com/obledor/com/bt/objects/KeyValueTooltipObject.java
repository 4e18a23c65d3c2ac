/*
 * Key-value entry tied to a tooltip by an Integer identifier, which may be null and can be read
 * both as a public field and through its getter and setter.
 */
package com.obledor.com.bt.objects;

import java.io.Serializable;

public class KeyValueTooltipObject extends KeyValueObject implements Serializable {

    private static final long serialVersionUID = 6865693095155269883L;


    public Integer tooltipIdentifier;

    public KeyValueTooltipObject(String key, String value, Integer tooltipIdentifier) {
        super(key , value);
        this.tooltipIdentifier = tooltipIdentifier;
    }

    public Integer getTooltipIdentifier() {
        return tooltipIdentifier;
    }

    public void setTooltipIdentifier(Integer tooltipIdentifier) {
        this.tooltipIdentifier = tooltipIdentifier;
    }

    /**
     * Prints only the tooltip identifier, not the inherited key or value.
     */
    @Override
    public String toString() {
        return "KeyValueTooltipObject{" +
                "tooltipIdentifier=" + tooltipIdentifier +
                '}';
    }
}
