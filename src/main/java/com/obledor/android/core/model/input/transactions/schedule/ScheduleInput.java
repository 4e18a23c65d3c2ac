package com.obledor.android.core.model.input.transactions.schedule;

/**
 * Schedule of a transaction as entered on screen: its periodicity, how it ends (schedule type), the
 * start and end dates and, for a schedule that ends after a number of executions, that number.
 */
public class ScheduleInput {

    /**
     * How a schedule ends. The id is the value the server receives.
     */
    public enum ScheduleType {
        NoSelected(0),
        WhenCancelled(1),
        AfterSpecificNumber(2),
        OnSpecificDate(3);

        private final int id;

        ScheduleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * An id that matches no type gives NoSelected.
         */
        public static ScheduleType fromId(int id) {
            for (ScheduleType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return NoSelected;
        }
    }

    private PeriodicityInput periodicity;
    private ScheduleType scheduleType;
    private boolean isRecurring;
    private String permanentScheduleStartDate;
    private String permanentScheduleEndDate;
    private Integer numberOfTimes;

    public ScheduleInput(PeriodicityInput periodicity, ScheduleType scheduleType, boolean isRecurring,
                         String permanentScheduleStartDate, String permanentScheduleEndDate, Integer numberOfTimes) {
        this.periodicity = periodicity;
        this.scheduleType = scheduleType;
        this.isRecurring = isRecurring;
        this.permanentScheduleStartDate = permanentScheduleStartDate;
        this.permanentScheduleEndDate = permanentScheduleEndDate;
        this.numberOfTimes = numberOfTimes;
    }

    public PeriodicityInput getPeriodicity() {
        return periodicity;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public boolean isRecurring() {
        return isRecurring;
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

    @Override
    public String toString() {
        return "ScheduleInput{" +
                "periodicity=" + periodicity +
                ", scheduleType=" + scheduleType +
                ", isRecurring=" + isRecurring +
                ", permanentScheduleStartDate='" + permanentScheduleStartDate + '\'' +
                ", permanentScheduleEndDate='" + permanentScheduleEndDate + '\'' +
                ", numberOfTimes=" + numberOfTimes +
                '}';
    }
}
