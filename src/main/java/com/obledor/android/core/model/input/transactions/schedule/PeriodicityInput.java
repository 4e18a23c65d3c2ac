package com.obledor.android.core.model.input.transactions.schedule;

/**
 * Periodicity chosen for a scheduled transaction: its code and the text shown for it.
 */
public class PeriodicityInput {

    private String code;
    private String description;

    public PeriodicityInput(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "PeriodicityInput{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
