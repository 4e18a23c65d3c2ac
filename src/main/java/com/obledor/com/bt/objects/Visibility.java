/*
 * Holds a visibility flag and a number string, mapped by Gson to the JSON keys IsVisible and
 * Number and also Java-serializable. Equality and hashing look only at number, so two instances
 * with the same number but opposite flags are equal and collide as keys in a set or map.
 */
package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Visibility implements Serializable {

    private static final long serialVersionUID = -8356549601866778748L;

    @SerializedName("IsVisible")
    private boolean isVisible;

    @SerializedName("Number")
    private String number;

    public Visibility() {
    }

    public Visibility(boolean isVisible, String number) {
        this.isVisible = isVisible;
        this.number = number;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Starts at 1 and multiplies by 31. A null number gives 31*1 + 0 = 31, and any other
        // number gives 31 + number.hashCode().
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Visibility other = (Visibility) obj;
        // Two null numbers count as equal, which matches the hash of 31 that both produce.
        if (number == null) {
            if (other.number != null)
                return false;
        } else if (!number.equals(other.number))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Visibility{" +
                "isVisible=" + isVisible +
                ", number='" + number + '\'' +
                '}';
    }
}
