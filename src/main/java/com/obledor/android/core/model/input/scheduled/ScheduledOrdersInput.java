/*
 * Gathers every filter and paging value of one scheduled orders query, stored as passed and read
 * back through getters, with no setters. Type, status and recurrence are free text and
 * transferType is a number, so their allowed values are set by the caller and whatever reads them,
 * not here. Dates stay as strings.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for one page of an account's scheduled orders, filtered by schedule type and status,
 * recurrence type, transfer type and dates; paginationDate is where the next page starts.
 */
public class ScheduledOrdersInput extends BaseInput {

    private Integer pageSize;
    private String accountNumber;
    private Integer pageIndex;
    private String scheduleType;
    private String scheduleStatus;
    private String recurrenceType;
    private Integer transferType;
    private String dateFrom;
    private String dateTo;
    /**
     * Kept beside pageIndex, and this class sets no rule between the two, so both may be sent and
     * both may be null.
     */
    private String paginationDate;

    /**
     * The parameters do not follow the field groups: pageSize comes first and pageIndex third,
     * around accountNumber, so swapping the two Integers compiles. scheduleType, scheduleStatus
     * and recurrenceType are three adjacent Strings, as are dateFrom, dateTo and paginationDate.
     */
    public ScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, String scheduleType, String scheduleStatus, String recurrenceType, Integer transferType, String dateFrom, String dateTo, String paginationDate) {
        super(componentTag, extendedProperties);
        this.pageSize = pageSize;
        this.accountNumber = accountNumber;
        this.pageIndex = pageIndex;
        this.scheduleType = scheduleType;
        this.scheduleStatus = scheduleStatus;
        this.recurrenceType = recurrenceType;
        this.transferType = transferType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.paginationDate = paginationDate;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public Integer getTransferType() {
        return transferType;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getPaginationDate() {
        return paginationDate;
    }

    @Override
    public String toString() {
        // All ten fields are printed, with String values in single quotes and Integer values bare.
        return "ScheduledOrdersInput{" +
                "pageSize=" + pageSize +
                ", accountNumber='" + accountNumber + '\'' +
                ", pageIndex=" + pageIndex +
                ", scheduleType='" + scheduleType + '\'' +
                ", scheduleStatus='" + scheduleStatus + '\'' +
                ", recurrenceType='" + recurrenceType + '\'' +
                ", transferType=" + transferType +
                ", dateFrom='" + dateFrom + '\'' +
                ", dateTo='" + dateTo + '\'' +
                ", paginationDate='" + paginationDate + '\'' +
                '}';
    }
}
