/*
 * Key-value entry that adds one mutable string, resCard, set at construction together with key,
 * value and header text.
 */
package com.obledor.com.bt.objects;

public class KeyValueObjectNewCard extends KeyValueObject {

    private String resCard;

    public KeyValueObjectNewCard(String key, String value, String headerText, String resCard) {
        super(key, value, headerText);
        this.resCard = resCard;
    }

    public String getResCard() {
        return resCard;
    }

    public void setResCard(String resCard) {
        this.resCard = resCard;
    }
}
