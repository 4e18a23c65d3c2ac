/*
 * Stores a schedule, either from raw values or converted from a ScheduleInput. The second
 * constructor turns the input's periodicity and schedule type into their wire forms and delegates
 * to the first. Gson writes the fields under their SerializedName keys; isRecurring has no getter
 * but is still written, since Gson reads fields directly.
 */
package com.obledor.android.core.model.network.objects.scheduled;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;

import java.io.Serializable;

/**
 * When a transaction runs: once on a date, or periodically until cancelled, until a date or a
 * number of times.
 */
public class Schedule implements Serializable {

    /**
     * Null for a single execution on a date.
     */
    @SerializedName("Periodicity")
    private Periodicity periodicity;

    /**
     * A ScheduleInput.ScheduleType id: how the schedule ends.
     */
    @SerializedName("ScheduleType")
    private Integer scheduleType;

    @SerializedName("IsRecurring")
    private Boolean isRecurring;

    @SerializedName("PermanentScheduleStartDate")
    private String permanentScheduleStartDate;

    @SerializedName("PermanentScheduleEndDate")
    private String permanentScheduleEndDate;

    @SerializedName("NumberOfTimes")
    private Integer numberOfTimes;

    public Schedule(Periodicity periodicity, Integer scheduleType, Boolean isRecurring, String permanentScheduleStartDate, String permanentScheduleEndDate, Integer numberOfTimes) {
        this.periodicity = periodicity;
        this.scheduleType = scheduleType;
        this.isRecurring = isRecurring;
        this.permanentScheduleStartDate = permanentScheduleStartDate;
        this.permanentScheduleEndDate = permanentScheduleEndDate;
        this.numberOfTimes = numberOfTimes;
    }

    public Periodicity getPeriodicity() {
        return periodicity;
    }

    public Integer getScheduleType() {
        return scheduleType;
    }

    public String getPermanentScheduleStartDate() {
        return permanentScheduleStartDate;
    }

    public String getPermanentScheduleEndDate() {
        return permanentScheduleEndDate;
    }

    public Integer getNumberOfTimes() {
        return numberOfTimes;
    }

    /**
     * A null periodicity stays null instead of reaching Periodicity(PeriodicityInput); otherwise
     * it is copied into a new Periodicity. The schedule type becomes its getId() value, or null
     * when absent. So an input with no periodicity and no type yields a Schedule with both fields
     * null and the other four values passed through as given.
     */
    public Schedule(ScheduleInput input) {
        this(input.getPeriodicity() == null ? null : new Periodicity(input.getPeriodicity()),
                input.getScheduleType() == null ? null : input.getScheduleType().getId(),
                input.isRecurring(), input.getPermanentScheduleStartDate(), input.getPermanentScheduleEndDate(),
                input.getNumberOfTimes());
    }
}
