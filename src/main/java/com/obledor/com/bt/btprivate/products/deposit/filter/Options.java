/*
 * Holds the choices the deposit filter offers: currencies, amount and maturity bounds, deposit
 * types and sort orders. It has plain accessors and no checks. DepositFilterData resolves the
 * positions stored in SearchData against the currencies, types and orders kept here.
 */
package com.obledor.com.bt.btprivate.products.deposit.filter;

import com.obledor.com.bt.network.objects.responses.DepositsFilterResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;

public class Options {

    List<String> currencies;
    /**
     * The bounds are BigDecimal here, while SearchData keeps the amounts the user entered as
     * strings.
     */
    BigDecimal amountFrom;
    BigDecimal amountTo;
    String maturityFrom;
    String maturityTo;
    /**
     * A TreeMap keeps its keys sorted, and DepositFilterData counts typesPos through that key
     * order. A type's position therefore follows key sort order, not insertion order.
     */
    TreeMap<String, String> types;
    /**
     * Order entries come from the deposits filter response type. DepositFilterData reads getCode
     * from the entry chosen by orderCodePos.
     */
    List<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> orders;

    public List<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    public BigDecimal getAmountFrom() {
        return amountFrom;
    }

    public void setAmountFrom(BigDecimal amountFrom) {
        this.amountFrom = amountFrom;
    }

    public BigDecimal getAmountTo() {
        return amountTo;
    }

    public void setAmountTo(BigDecimal amountTo) {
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

    public TreeMap<String, String> getTypes() {
        return types;
    }

    public void setTypes(TreeMap<String, String> types) {
        this.types = types;
    }

    public List<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> getOrders() {
        return orders;
    }

    public void setOrders(List<DepositsFilterResponse.DepositsFilterResponseResult.DepositsFilterResponseResultFilterOptions.OrdersEntity> orders) {
        this.orders = orders;
    }
}
