/*
 * Carries only a page number and page size for a pending-operations list request, plus extended
 * properties handed to RequestObject; both boxed fields may be null.
 */
package com.obledor.android.core.model.network.request.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestPendingOperations extends RequestObject implements Serializable {

    private static final long serialVersionUID = -5292054342324018863L;

    @SerializedName("PageNumber")
    private Integer pageNumber;

    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * The order here is pageNumber then pageSize, the reverse of RequestGetOperations. Both are
     * Integer, so swapping them compiles silently.
     */
    public RequestPendingOperations(List<ExtendedPropertie> extendedProperties, Integer pageNumber, Integer pageSize) {
        super(extendedProperties);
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

    @Override
    public String toString() {
        // For example, pageNumber 2 and pageSize 20 give RequestPendingOperations{pageNumber=2,
        // pageSize=20}. Inherited fields are not printed.
        return "RequestPendingOperations{" +
                "pageNumber=" + pageNumber +
                ", pageSize=" + pageSize +
                '}';
    }
}
