/*
 * Builds a filtered, paged query for operations from a status, a date range, an amount range, a
 * page number and size, an account number and a no-login flag. Gson maps each to a capitalized
 * JSON key, and the extended properties are passed to RequestObject. The constructor takes all ten
 * values at once, and the setters change single ones afterward. No field is checked or defaulted
 * here, so every range bound, page value and flag is sent as the caller set it, null included.
 */
package com.obledor.android.core.model.network.request.operations;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RequestOperationsList extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6719855780111968606L;

    @SerializedName("Status")
    private String status;

    /**
     * Dates are text, so their format is set by the caller, and nothing checks that initialDate is
     * not after finalDate.
     */
    @SerializedName("InitialDate")
    private String initialDate;

    @SerializedName("FinalDate")
    private String finalDate;

    @SerializedName("Page")
    private Integer page;

    /**
     * Boxed Integers, so page and size can be null. No lower or upper bound is enforced; for
     * example, a page of 0 or a size of -1 is stored unchanged.
     */
    @SerializedName("PageSize")
    private Integer pageSize;

    /**
     * BigDecimal keeps exact decimal amounts without the rounding a double would add; for example,
     * 0.10 stays 0.10. No check keeps initialAmount at or below finalAmount.
     */
    @SerializedName("InitialAmount")
    private BigDecimal initialAmount;

    @SerializedName("FinalAmount")
    private BigDecimal finalAmount;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Boxed Boolean, so it has three states: true, false and null.
     */
    @SerializedName("NoLogin")
    private Boolean noLogin;

    public RequestOperationsList(List<ExtendedPropertie> extendedProperties, String status, String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber, Boolean noLogin) {
        super(extendedProperties);
        this.status = status;
        this.initialDate = initialDate;
        this.finalDate = finalDate;
        this.page = page;
        this.pageSize = pageSize;
        this.initialAmount = initialAmount;
        this.finalAmount = finalAmount;
        this.accountNumber = accountNumber;
        this.noLogin = noLogin;
    }

    public String getStatus() {
        return status;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getNoLogin() {
        return noLogin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setNoLogin(Boolean noLogin) {
        this.noLogin = noLogin;
    }

    @Override
    public String toString() {
        return "RequestOperationsList{" +
                "status='" + status + '\'' +
                ", initialDate='" + initialDate + '\'' +
                ", finalDate='" + finalDate + '\'' +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", initialAmount=" + initialAmount +
                ", finalAmount=" + finalAmount +
                ", accountNumber='" + accountNumber + '\'' +
                ", noLogin=" + noLogin +
                '}';
    }
}
