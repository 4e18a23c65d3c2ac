/*
 * Requests a page of pending operations by adding a page number and page size to the transfer data
 * in BaseTransactionInput. The four constructors pair a short form (component tag and extended
 * properties) with a full transfer form that also takes headers. Each form comes in a deprecated
 * variant that takes only a page number and a variant that also takes a page size. The deprecated
 * variants leave pageSize null unless setPageSize is called afterwards.
 */
package com.obledor.android.core.model.input.operation.pendingOperations;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PendingOperationsInput extends BaseTransactionInput {

    private Integer pageNumber;
    private Integer pageSize;

    @Deprecated
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer pageNumber) {
        super(componentTag, extendedProperties);
        this.pageNumber = pageNumber;
    }

    /**
     * Same superclass call as the deprecated short form, but it also stores pageSize.
     */
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer pageNumber, Integer pageSize) {
        super(componentTag, extendedProperties);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Deprecated
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String sourceAccount,
                                  String destinationAccount, ScheduleInput scheduleInput, String amount, String reference, String description,
                                  Date date, Integer pageNumber) {
        super(componentTag, extendedProperties, headers, sourceAccount, destinationAccount, scheduleInput, amount, reference, description, date);
        this.pageNumber = pageNumber;
    }

    /**
     * Passes the same transfer data to the superclass as the deprecated full form. The only
     * addition is storing pageSize.
     */
    public PendingOperationsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String sourceAccount,
                                  String destinationAccount, ScheduleInput scheduleInput, String amount, String reference, String description,
                                  Date date, Integer pageNumber, Integer pageSize) {
        super(componentTag, extendedProperties, headers, sourceAccount, destinationAccount, scheduleInput, amount, reference, description, date);
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Shows only the two paging fields. Inherited transfer data such as accounts and amount is
     * left out of this text.
     */
    @Override
    public String toString() {
        return "PendingOperationsInput{" +
                "pageNumber=" + pageNumber +
                ", pageSize=" + pageSize +
                '}';
    }
}
