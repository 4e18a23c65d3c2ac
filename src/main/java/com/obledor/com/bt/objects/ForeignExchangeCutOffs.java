/*
 * Bundles the outcome of a foreign-exchange cut-off check: whether the day is a working day,
 * whether the moment is before or after the cut-off, a daily-count value, and the allowed minimum
 * and maximum amounts. The class only stores these values and exposes them through plain
 * accessors.
 */
package com.obledor.com.bt.objects;

import java.math.BigDecimal;

public class ForeignExchangeCutOffs {
    /**
     * The before and after flags are separate booleans, set independently. Code reading them
     * should test each one rather than infer one from the other.
     */
    private boolean isWorkingDay, isBeforeCutOff, isAfterCutOff;
    /**
     * This is a String rather than a boolean, so its content is passed through exactly as
     * received.
     */
    private String dailyCountExceeded;
    /**
     * BigDecimal keeps the amounts exact, unlike double. Compare them with compareTo, because
     * equals also checks scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal minAmount, maxAmount;

    public ForeignExchangeCutOffs(boolean isWorkingDay, boolean isBeforeCutOff, boolean isAfterCutOff, String dailyCountExceeded, BigDecimal minAmount, BigDecimal maxAmount) {
        this.isWorkingDay = isWorkingDay;
        this.isBeforeCutOff = isBeforeCutOff;
        this.isAfterCutOff = isAfterCutOff;
        this.dailyCountExceeded = dailyCountExceeded;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public boolean isWorkingDay() {
        return isWorkingDay;
    }

    public void setWorkingDay(boolean workingDay) {
        isWorkingDay = workingDay;
    }

    public boolean isBeforeCutOff() {
        return isBeforeCutOff;
    }

    public void setBeforeCutOff(boolean beforeCutOff) {
        isBeforeCutOff = beforeCutOff;
    }

    public boolean isAfterCutOff() {
        return isAfterCutOff;
    }

    public void setAfterCutOff(boolean afterCutOff) {
        isAfterCutOff = afterCutOff;
    }

    public String getDailyCountExceeded() {
        return dailyCountExceeded;
    }

    public void setDailyCountExceeded(String dailyCountExceeded) {
        this.dailyCountExceeded = dailyCountExceeded;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }
}
