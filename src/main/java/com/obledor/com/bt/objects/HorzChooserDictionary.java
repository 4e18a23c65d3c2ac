/*
 * Pairs any object with the text and Bitmap used to display it as one choice. The object is held
 * as Object, so readers must cast it back to its real type.
 */
package com.obledor.com.bt.objects;

import android.graphics.Bitmap;

public class HorzChooserDictionary {

    Object object;
    String displayValue;
    Bitmap image;

    public HorzChooserDictionary(Object object, String displayValue, Bitmap image) {
        this.object = object;
        this.displayValue = displayValue;
        this.image = image;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * Returns displayValue unchanged, so a null display value makes toString return null.
     */
    @Override
    public String toString() {
        return getDisplayValue();
    }
}
