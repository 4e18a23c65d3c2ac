/*
 * Query for failed login attempts over a date range, with paging and a platform label. The class
 * does not extend RequestObject and has no getters or setters, so its values are set only once, in
 * the constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FailedLoginsRequest implements Serializable {

    @Expose
    @SerializedName("DateFrom")
    private String dateFrom;
    @Expose
    @SerializedName("DateTo")
    private String dateTo;
    /**
     * These are boxed Integers, so null may be passed, and default Gson then leaves the key out.
     */
    @Expose
    @SerializedName("PageIndex")
    private Integer pageIndex;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("Platform")
    private String platform;

    public FailedLoginsRequest(String dateFrom, String dateTo, Integer pageIndex, Integer pageSize, String platform) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.platform = platform;
    }
}
