/*
 * Builds the body of a deposits listing query: a page window, a filter over types, currencies,
 * maturity dates and an amount range, and three flags telling the server what to return. The outer
 * class and its two nested static classes only hold values. The caller fills a PaginationEntity
 * and a FilterEntity and passes them to the outer constructor, and Gson writes them as nested
 * objects under Pagination and Filter. Nothing is checked or defaulted here, and this constructor
 * sets no extended properties on RequestObject.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class DepositsFilterRequest extends RequestObject {


    @Expose
    @SerializedName("Pagination")
    private PaginationEntity pagination;
    @Expose
    @SerializedName("Filter")
    private FilterEntity filter;
    /**
     * The three flags are primitives, so they are written even when false.
     */
    @Expose
    @SerializedName("ComputeTotals")
    private boolean computetotals;
    @Expose
    @SerializedName("ReturnFilterOptions")
    private boolean returnfilteroptions;
    @Expose
    @SerializedName("DontReturnProducts")
    private boolean dontreturnproducts;


    public DepositsFilterRequest(PaginationEntity pagination, FilterEntity filter, boolean computetotals, boolean returnfilteroptions, boolean dontreturnproducts) {
        this.pagination = pagination;
        this.filter = filter;
        this.computetotals = computetotals;
        this.returnfilteroptions = returnfilteroptions;
        this.dontreturnproducts = dontreturnproducts;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

    public FilterEntity getFilter() {
        return filter;
    }

    public void setFilter(FilterEntity filter) {
        this.filter = filter;
    }

    /**
     * Returns the value sent under ComputeTotals. These boolean getters use the get prefix, not
     * is, and the two below follow the same pattern.
     */
    public boolean getComputetotals() {
        return computetotals;
    }

    public void setComputetotals(boolean computetotals) {
        this.computetotals = computetotals;
    }

    public boolean getReturnfilteroptions() {
        return returnfilteroptions;
    }

    public void setReturnfilteroptions(boolean returnfilteroptions) {
        this.returnfilteroptions = returnfilteroptions;
    }

    public boolean getDontreturnproducts() {
        return dontreturnproducts;
    }

    public void setDontreturnproducts(boolean dontreturnproducts) {
        this.dontreturnproducts = dontreturnproducts;
    }


    /**
     * Page window sent under Pagination as Index and Size. Both are plain ints with no range
     * check, so zero or negative values reach the server unchanged.
     */
    public static class PaginationEntity {

        @Expose
        @SerializedName("Index")
        private int index;
        @Expose
        @SerializedName("Size")
        private int size;

        /**
         * The index comes first, then the size: new PaginationEntity(0, 20) is written as Index 0
         * and Size 20.
         */
        public PaginationEntity(int index, int size) {
            this.index = index;
            this.size = size;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Filter criteria sent under Filter, each under its own key. Any criterion left null is
     * omitted from the JSON under default Gson null handling.
     */
    public static class FilterEntity {

        @Expose
        @SerializedName("OrderCode")
        private String ordercode;
        @Expose
        @SerializedName("Types")
        private List<String> types;
        /**
         * Maturity bounds are strings, stored unparsed, so their format is set by the caller.
         */
        @Expose
        @SerializedName("MaturityTo")
        private String maturityto;
        @Expose
        @SerializedName("MaturityFrom")
        private String maturityfrom;
        /**
         * Amount bounds are BigDecimal, so they are written as exact JSON numbers with no
         * floating-point rounding.
         */
        @Expose
        @SerializedName("AmountTo")
        private BigDecimal amountto;
        @Expose
        @SerializedName("AmountFrom")
        private BigDecimal amountfrom;
        @Expose
        @SerializedName("Currencies")
        private List<String> currencies;


        /**
         * Each range takes its upper bound before its lower one: maturityto before maturityfrom,
         * and amountto before amountfrom. Swapping the pair still compiles, but sends the bounds
         * reversed.
         */
        public FilterEntity(String ordercode, List<String> types, String maturityto, String maturityfrom, BigDecimal amountto, BigDecimal amountfrom, List<String> currencies) {
            this.ordercode = ordercode;
            this.types = types;
            this.maturityto = maturityto;
            this.maturityfrom = maturityfrom;
            this.amountto = amountto;
            this.amountfrom = amountfrom;
            this.currencies = currencies;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public List<String> getTypes() {
            return types;
        }

        public void setTypes(List<String> types) {
            this.types = types;
        }

        public String getMaturityto() {
            return maturityto;
        }

        public void setMaturityto(String maturityto) {
            this.maturityto = maturityto;
        }

        public String getMaturityfrom() {
            return maturityfrom;
        }

        public void setMaturityfrom(String maturityfrom) {
            this.maturityfrom = maturityfrom;
        }

        public BigDecimal getAmountto() {
            return amountto;
        }

        public void setAmountto(BigDecimal amountto) {
            this.amountto = amountto;
        }

        public BigDecimal getAmountfrom() {
            return amountfrom;
        }

        public void setAmountfrom(BigDecimal amountfrom) {
            this.amountfrom = amountfrom;
        }

        public List<String> getCurrencies() {
            return currencies;
        }

        public void setCurrencies(List<String> currencies) {
            this.currencies = currencies;
        }
    }
}
