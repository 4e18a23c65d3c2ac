/*
 * Carries the filter a caller sets for a search of past operations: status, a date range, an
 * amount range, paging, an account number and a noLogin flag. Both constructors assign the same
 * nine fields. They differ only in whether request headers go to the BaseInput superclass along
 * with the component tag and extended properties. No field is checked or normalised here, so dates
 * stay as strings in whatever format the caller used, and any bound or page value may be null.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class OperationHistoricFilterInput extends BaseInput {

    private String status;
    /**
     * Kept as text rather than a date type, and nothing here parses it or checks that initialDate
     * comes before finalDate.
     */
    private String initialDate;
    private String finalDate;
    /**
     * page and pageSize are boxed Integers, so null is accepted, and zero or negative values pass
     * through unchanged.
     */
    private Integer page;
    private Integer pageSize;
    /**
     * BigDecimal keeps decimal amounts exact, for example 0.10 stays 0.10. Either bound may be
     * null, and nothing checks that initialAmount is at most finalAmount.
     */
    private BigDecimal initialAmount;
    private BigDecimal finalAmount;
    private String accountNumber;
    /**
     * A primitive boolean, so unlike the other fields it cannot be null and is false unless a
     * constructor or setNoLogin sets it.
     */
    private boolean noLogin;

    public OperationHistoricFilterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String status,
                                        String initialDate, String finalDate, Integer page, Integer pageSize, BigDecimal initialAmount,
                                        BigDecimal finalAmount, String accountNumber, boolean noLogin) {
        super(componentTag, extendedProperties);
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

    /**
     * Makes the same field assignments as the constructor above. Only the superclass call changes,
     * passing headers on.
     */
    public OperationHistoricFilterInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers,
                                        String status, String initialDate, String finalDate, Integer page, Integer pageSize,
                                        BigDecimal initialAmount, BigDecimal finalAmount, String accountNumber, boolean noLogin) {
        super(componentTag, extendedProperties, headers);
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public BigDecimal getFinalAmount() {
        return finalAmount;
    }

    public String getFinalDate() {
        return finalDate;
    }

    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public String getInitialDate() {
        return initialDate;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getStatus() {
        return status;
    }

    public boolean isNoLogin() {
        return noLogin;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setFinalDate(String finalDate) {
        this.finalDate = finalDate;
    }

    public void setInitialAmount(BigDecimal initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setInitialDate(String initialDate) {
        this.initialDate = initialDate;
    }

    public void setNoLogin(boolean noLogin) {
        this.noLogin = noLogin;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Quotes the string fields but not the numbers or the flag, and prints any unset field as the
     * text null.
     */
    @Override
    public String toString() {
        return "OperationHistoricFilterInput{" +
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
