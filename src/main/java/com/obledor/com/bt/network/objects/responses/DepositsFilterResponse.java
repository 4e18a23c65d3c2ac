/*
 * Models the deposits filter response. Result carries a Filter, the FilterOptions, the totals, the
 * customer products and a count of products before filtering. Filter holds types and currencies as
 * lists plus one order code, while FilterOptions holds them as string maps and the sort orders as
 * a map of OrdersEntity, each with a list of OrderField. Gson fills all of it by reflection. Apart
 * from OrdersEntity.setCode, nothing here changes a value after parsing, and missing keys read
 * back as null or, for primitives, as 0 or false.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class DepositsFilterResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private DepositsFilterResponseResult result;

    /**
     * Passes the common status fields to ResponseObject and keeps only the parsed Result here.
     */
    public DepositsFilterResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, DepositsFilterResponseResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public DepositsFilterResponseResult getResult() {
        return result;
    }

    public static class DepositsFilterResponseResult implements Serializable {

        @Expose
        @SerializedName("Filter")
        private DepositsFilterResponseResultFilter filter;
        @Expose
        @SerializedName("FilterOptions")
        private DepositsFilterResponseResultFilterOptions filterOptions;
        @Expose
        @SerializedName("Totals")
        private DepositsFilterResponseResultTotals totals;
        @Expose
        @SerializedName("Products")
        private DepositsFilterResponseResultProducts products;
        /**
         * A primitive int, so an absent TotalNotFiltered reads as 0 and cannot be told apart from
         * a real zero.
         */
        @Expose
        @SerializedName("TotalNotFiltered")
        private int totalNotFiltered;

        public DepositsFilterResponseResultFilter getFilter() {
            return filter;
        }

        public DepositsFilterResponseResultFilterOptions getFilterOptions() {
            return filterOptions;
        }

        public DepositsFilterResponseResultTotals getTotals() {
            return totals;
        }

        public DepositsFilterResponseResultProducts getProducts() {
            return products;
        }

        public int getTotalNotFiltered() {
            return totalNotFiltered;
        }

        public static class DepositsFilterResponseResultFilter implements Serializable {

            /**
             * The same JSON keys map to lists here but to HashMaps in FilterOptions, so the two
             * classes cannot share one type.
             */
            @Expose
            @SerializedName("Types")
            private List<String> types;
            @Expose
            @SerializedName("Currencies")
            private List<String> currencies;
            /**
             * AmountFrom and AmountTo parse as BigDecimal, so a JSON number such as 1000.50 keeps
             * its scale. Either bound is null when absent, and nothing checks that the lower bound
             * is below the upper one.
             */
            @Expose
            @SerializedName("AmountFrom")
            private BigDecimal amountFrom;
            @Expose
            @SerializedName("AmountTo")
            private BigDecimal amountTo;
            /**
             * The maturity bounds are strings, not dates, so any date comparison needs the caller
             * to parse them first.
             */
            @Expose
            @SerializedName("MaturityFrom")
            private String maturityFrom;
            @Expose
            @SerializedName("MaturityTo")
            private String maturityTo;
            @Expose
            @SerializedName("OrderCode")
            private String orderCode;

            public List<String> getTypes() {
                return types;
            }

            public List<String> getCurrencies() {
                return currencies;
            }

            public BigDecimal getAmountFrom() {
                return amountFrom;
            }

            public BigDecimal getAmountTo() {
                return amountTo;
            }

            public String getMaturityFrom() {
                return maturityFrom;
            }

            public String getMaturityTo() {
                return maturityTo;
            }

            public String getOrderCode() {
                return orderCode;
            }
        }

        public static class DepositsFilterResponseResultFilterOptions implements Serializable {

            /**
             * JSON objects become HashMaps keyed by their property names, and HashMap does not
             * keep the server's key order. Sort the keys or values before showing them in a fixed
             * order.
             */
            @Expose
            @SerializedName("Types")
            private HashMap<String,String> types;
            @Expose
            @SerializedName("Currencies")
            private HashMap<String,String> currencies;
            /**
             * These options bounds are BigDecimal and the maturity options are strings, the same
             * types as in Filter, so the two classes need the same parsing and null checks.
             */
            @Expose
            @SerializedName("AmountFrom")
            private BigDecimal amountFrom;
            @Expose
            @SerializedName("AmountTo")
            private BigDecimal amountTo;
            @Expose
            @SerializedName("MaturityFrom")
            private String maturityFrom;
            @Expose
            @SerializedName("MaturityTo")
            private String maturityTo;
            /**
             * Each property name under Orders maps to one OrdersEntity. The map key and the
             * entity's own Code are separate values, and nothing here keeps them equal, the more
             * so since setCode can change the Code.
             */
            @Expose
            @SerializedName("Orders")
            private HashMap<String,OrdersEntity> orders;

            public HashMap<String,String> getTypes() {
                return types;
            }

            public HashMap<String,String> getCurrencies() {
                return currencies;
            }

            public BigDecimal getAmountFrom() {
                return amountFrom;
            }

            public BigDecimal getAmountTo() {
                return amountTo;
            }

            public String getMaturityFrom() {
                return maturityFrom;
            }

            public String getMaturityTo() {
                return maturityTo;
            }

            public HashMap<String,OrdersEntity> getOrders() {
                return orders;
            }

            /**
             * Unlike the other nested types, it has a constructor and a setter, so code can build
             * or adjust an order entry by hand as well as receive it from Gson.
             */
            public static class OrdersEntity implements Serializable {

                @Expose
                @SerializedName("Name")
                private String name;
                @Expose
                @SerializedName("Code")
                private String code;
                /**
                 * Lists the sort keys of one order in JSON order; each OrderField pairs an int
                 * field id with a direction.
                 */
                @Expose
                @SerializedName("Fields")
                private List<OrderField> fields;

                public OrdersEntity(String name, String code, List<OrderField> fields) {
                    this.name = name;
                    this.code = code;
                    this.fields = fields;
                }

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                /**
                 * The only mutator in this response. It changes the entity in place, so every
                 * holder of the same OrdersEntity, including the map in FilterOptions, sees the
                 * new code.
                 */
                public void setCode(String code) {
                    this.code = code;
                }

                public List<OrderField> getFields() {
                    return fields;
                }
            }

            public static class OrderField implements Serializable {

                /**
                 * Field is a bare int whose meaning is not defined in this class. An absent Field
                 * reads as 0, and an absent Ascending reads as false, so the order is treated as
                 * not ascending.
                 */
                @Expose
                @SerializedName("Field")
                private int field;
                @Expose
                @SerializedName("Ascending")
                private boolean ascending;

                public int getField() {
                    return field;
                }

                public boolean isAscending() {
                    return ascending;
                }
            }
        }

        public static class DepositsFilterResponseResultTotals implements Serializable {

            /**
             * Totals reuse the totalizer item type from DepositsTotalizerResponse, so both
             * responses parse totals the same way, and changing that class changes this one.
             */
            @Expose
            @SerializedName("Totalizer")
            private List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizer;

            public List<DepositsTotalizerResponse.ItemProductsTotalizer> getTotalizer() {
                return totalizer;
            }
        }

        public static class DepositsFilterResponseResultProducts implements Serializable {

            /**
             * Products are the shared CustomerProduct model, wrapped in one more object whose only
             * key is CustomerProducts; a missing key leaves the list null.
             */
            @Expose
            @SerializedName("CustomerProducts")
            private List<CustomerProduct> customerProducts;

            public List<CustomerProduct> getCustomerProducts() {
                return customerProducts;
            }
        }
    }
}
