/*
 * Holds the deposit-simulator catalogue as Gson parses it. Result lists DepositSimulatorResult
 * products, each with a name, currency, minimum amount, a list of InterestRate pairs and a list of
 * DepositPeriodicity rows. InterestRate and DepositPeriodicity are declared inside Result and used
 * as element types of a product's lists. Every numeric-looking value is a String, so any
 * arithmetic or comparison needs the caller to parse it.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DepositSimulatorResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public DepositSimulatorResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<DepositSimulatorResult> items;

        public List<DepositSimulatorResult> getItems() {
            return items;
        }

        public static class DepositSimulatorResult implements Serializable {

            @Expose
            @SerializedName("Name")
            private String name;
            @Expose
            @SerializedName("Currency")
            private String currency;
            /**
             * MinAmount is text, not a number. Comparing it with an entered amount needs parsing
             * first, and new BigDecimal throws NumberFormatException for text it cannot read.
             */
            @Expose
            @SerializedName("MinAmount")
            private String minAmount;
            /**
             * Each entry pairs a Percentage with an Amount, both strings. The list keeps the JSON
             * array order, because Gson fills a List in sequence.
             */
            @Expose
            @SerializedName("InterestRates")
            private List<InterestRate> interestRates;
            /**
             * Each periodicity row carries its own currency, a period, and Classic and Revolving
             * values, all as strings.
             */
            @Expose
            @SerializedName("Periodicities")
            private List<DepositPeriodicity> periodicities;

            public String getName() {
                return name;
            }

            public String getCurrency() {
                return currency;
            }

            public String getMinAmount() {
                return minAmount;
            }

            public List<InterestRate> getInterestRates() {
                return interestRates;
            }

            public List<DepositPeriodicity> getPeriodicities() {
                return periodicities;
            }
        }

        public static class InterestRate implements Serializable {

            @Expose
            @SerializedName("Percentage")
            private String percentage;
            @Expose
            @SerializedName("Amount")
            private String amount;

            public String getPercentage() {
                return percentage;
            }

            public String getAmount() {
                return amount;
            }
        }

        public static class DepositPeriodicity implements Serializable {

            @Expose
            @SerializedName("Currency")
            private String currency;
            @Expose
            @SerializedName("Period")
            private String period;
            /**
             * Classic and Revolving are two values per period row. This class does not link them
             * to the interest-rate list, so any matching between the two is left to the caller.
             */
            @Expose
            @SerializedName("Classic")
            private String classic;
            @Expose
            @SerializedName("Revolving")
            private String revolving;

            public String getCurrency() {
                return currency;
            }

            public String getPeriod() {
                return period;
            }

            public String getClassic() {
                return classic;
            }

            public String getRevolving() {
                return revolving;
            }
        }
    }
}
