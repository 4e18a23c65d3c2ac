/*
 * Holds a plain text with an optional list of substrings to style and an optional text size,
 * passing no key, value or header to the parent constructor.
 */
package com.obledor.com.bt.objects;

import java.util.List;

public class KeyValueObjectSimple extends KeyValueObject {
    private String text;
    private List<String> stringsToStyle;
    private int textSize;

    /**
     * Leaves stringsToStyle null and textSize 0, so callers must check the list for null before
     * walking it.
     */
    public KeyValueObjectSimple(String text) {
        this.text = text;
    }

    public KeyValueObjectSimple(String text, List<String> stringsToStyle) {
        this.text = text;
        this.stringsToStyle = stringsToStyle;

    }

    /**
     * Only constructor that sets textSize; the other two leave it at 0.
     */
    public KeyValueObjectSimple(String text, List<String> stringsToStyle, int textSize) {
        this.text = text;
        this.stringsToStyle = stringsToStyle;
        this.textSize = textSize;

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getStringsToStyle() {
        return stringsToStyle;
    }

    public void setStringsToStyle(List<String> stringsToStyle) {
        this.stringsToStyle = stringsToStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
