/*
 * Pairs a Validation with the error message to report for it and an optional tag. Only the tag
 * takes part in equals and hashCode, so a list or set of these objects treats entries with the
 * same tag as duplicates.
 */
package com.obledor.com.bt.objects;

import com.obledor.com.bt.interfaces.Validation;

public class ValidationObject {

    protected Validation validation;
    protected String errorMassage;
    protected String tag;

    public ValidationObject(Validation validation, String errorMessage) {
        this.validation = validation;
        this.errorMassage = errorMessage;
    }

    public ValidationObject(Validation validation, String errorMessage, String tag) {
        this.validation = validation;
        this.errorMassage = errorMessage;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    public String getErrorMessage() {
        return errorMassage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMassage = errorMessage;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Two objects with equal tags are equal even when their validations and messages differ. A
        // null tag makes an object equal only to itself, through the identity check above, and
        // hashCode then returns 0.
        if (tag != null) {
            return (tag.equals(((ValidationObject) o).tag));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The two-argument constructor leaves the tag unset
        return tag == null ? 0 : tag.hashCode();
    }
}
