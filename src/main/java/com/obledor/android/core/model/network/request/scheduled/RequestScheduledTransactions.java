/*
 * Carries the filter and paging values for a scheduled-transactions query as a Gson-mapped request
 * body. Each field is written under the JSON key in its @SerializedName, and the constructor hands
 * the extended properties to RequestObject. Callers supply every value through the constructor,
 * may change any of them later through the setters, and toString gives a one-line text form.
 */
package com.obledor.android.core.model.network.request.scheduled;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestScheduledTransactions extends RequestObject implements Serializable {

    /**
     * Kept fixed so Java serialization can still read instances written earlier; changing it makes
     * those earlier serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 4267025286474709378L;

    /**
     * Boxed Integer, so the paging values can stay null. Gson reads the field itself, so renaming
     * the Java field leaves the JSON key PageSize unchanged.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("ScheduleType")
    private String scheduleType;

    @SerializedName("ScheduleStatus")
    private String scheduleStatus;

    @SerializedName("RecurrenceType")
    private String recurrenceType;

    @SerializedName("TransferType")
    private Integer transferType;

    /**
     * Dates travel as plain strings. Nothing here checks their format or that DateFrom is not
     * after DateTo, so the caller must build them correctly.
     */
    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    /**
     * Sent alongside PageIndex. This class sets no relation between the two, and both are passed
     * through as given.
     */
    @SerializedName("PaginationDate")
    private String paginationDate;

    /**
     * Every argument is stored as given with no validation, and any of them may be null; the
     * extended properties go to RequestObject.
     */
    public RequestScheduledTransactions(List<ExtendedPropertie> extendedProperties, Integer pageSize, String accountNumber, Integer pageIndex, String scheduleType, String scheduleStatus, String recurrenceType, Integer transferType, String dateFrom, String dateTo, String paginationDate) {
        super(extendedProperties);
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setRecurrenceType(String recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public void setTransferType(Integer transferType) {
        this.transferType = transferType;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPaginationDate(String paginationDate) {
        this.paginationDate = paginationDate;
    }

    @Override
    public String toString() {
        // String fields are quoted and numbers are not, so a null accountNumber prints as
        // accountNumber='null', while a null pageSize prints as pageSize=null.
        return "RequestScheduledTransactions{" +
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
