/*
 * Holds the current deposit filter input: list positions for currency, type and order, and amount
 * and maturity values kept as raw strings, which DepositFilterData interprets.
 */
package com.obledor.com.bt.btprivate.products.deposit.filter;

public class SearchData {

    /**
     * Positions default to 0, which DepositFilterData treats as no selection for that field.
     */
    int currenciesPos = 0;
    /**
     * Amounts stay as entered text, and DepositFilterData parses them to BigDecimal only when
     * read. Null or empty means no bound.
     */
    String amountFrom;
    String amountTo;
    String maturityFrom;
    String maturityTo;
    int typesPos = 0;
    int orderCodePos = 0;

    public int getCurrenciesPos() {
        return currenciesPos;
    }

    public void setCurrenciesPos(int currenciesPos) {
        this.currenciesPos = currenciesPos;
    }

    public String getAmountFrom() {
        return amountFrom;
    }

    public void setAmountFrom(String amountFrom) {
        this.amountFrom = amountFrom;
    }

    public String getAmountTo() {
        return amountTo;
    }

    public void setAmountTo(String amountTo) {
        this.amountTo = amountTo;
    }

    public String getMaturityFrom() {
        return maturityFrom;
    }

    public void setMaturityFrom(String maturityFrom) {
        this.maturityFrom = maturityFrom;
    }

    public String getMaturityTo() {
        return maturityTo;
    }

    public void setMaturityTo(String maturityTo) {
        this.maturityTo = maturityTo;
    }

    public int getTypesPos() {
        return typesPos;
    }

    public void setTypesPos(int typesPos) {
        this.typesPos = typesPos;
    }

    public int getOrderCodePos() {
        return orderCodePos;
    }

    public void setOrderCodePos(int orderCodePos) {
        this.orderCodePos = orderCodePos;
    }
}
