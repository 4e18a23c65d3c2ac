/*
 * Holds the rates offered to a customer. The outer class gives the shared envelope fields to
 * ResponseObject and keeps one nested result. That result adds a list of GenericItem entries to
 * the extended properties of ResponseResultObject. Gson maps the list from InterestRates and the
 * result from Result. Nothing here parses, sorts or checks the rates; each GenericItem is kept as
 * received.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Interest rates offered to the customer.
 */
public class ResponseCustomerInterestRates extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -6877647376547547364L;

    /**
     * Null is possible, because the constructor and setter accept any value, so read it with a
     * null check.
     */
    @SerializedName("Result")
    private ResponseCustomerInterestRatesResult result;

    public ResponseCustomerInterestRates(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCustomerInterestRatesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCustomerInterestRatesResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerInterestRatesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCustomerInterestRates{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCustomerInterestRatesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 6207592806530739925L;

        /**
         * Each rate arrives as a GenericItem, and the list keeps the order of the JSON array,
         * since Gson fills lists in array order.
         */
        @SerializedName("InterestRates")
        private List<GenericItem> interestRates;

        /**
         * The list reference is kept as given, without a copy.
         */
        public ResponseCustomerInterestRatesResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> interestRates) {
            super(extendedProperties);
            this.interestRates = interestRates;
        }

        public List<GenericItem> getInterestRates() {
            return interestRates;
        }

        public void setInterestRates(List<GenericItem> interestRates) {
            this.interestRates = interestRates;
        }

        @Override
        public String toString() {
            // Relies on GenericItem's toString for each entry.
            return "ResponseCustomerInterestRatesResult{" +
                    "interestRates=" + interestRates +
                    '}';
        }
    }
}
