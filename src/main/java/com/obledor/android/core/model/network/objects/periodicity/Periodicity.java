/*
 * Pairs a periodicity code with its description. It is built either from two strings or by copying
 * both values out of a PeriodicityInput, and Gson writes it under Code and Description.
 */
package com.obledor.android.core.model.network.objects.periodicity;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.input.transactions.schedule.PeriodicityInput;

import java.io.Serializable;

/**
 * How often a scheduled transaction runs: its code and the text shown for it.
 */
public class Periodicity implements Serializable {

    @SerializedName("Code")
    private String code;

    @SerializedName("Description")
    private String description;

    public Periodicity(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Reads input directly, so a null input throws NullPointerException; Schedule(ScheduleInput)
     * checks for null before calling it.
     */
    public Periodicity(PeriodicityInput input) {
        this.code = input.getCode();
        this.description = input.getDescription();
    }
}
