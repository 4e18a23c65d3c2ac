package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks for the alert subscriptions of a customer, filtered by source, account, contract and active
 * state. When no customer number is given the presenter fills in the session's customer id.
 */
public class AlertSubscriptionsInput extends BaseInput {

    private AlertSubscriptionsFilters filters;
    private String customerNumber;

    public AlertSubscriptionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, AlertSubscriptionsFilters filters, String customerNumber) {
        super(componentTag, extendedProperties);
        this.filters = filters;
        this.customerNumber = customerNumber;
    }

    public AlertSubscriptionsFilters getFilters() {
        return filters;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Filters sent in the request body. For Business and Transactions sources an empty contract id
     * is filled in by the presenter with the selected profile's customer id.
     */
    public static class AlertSubscriptionsFilters {
        private AlertSourceType sourceId;
        private String accountNumber;
        private String contractId;
        private Boolean active;

        public AlertSubscriptionsFilters(AlertSourceType sourceId, String accountNumber, String contractId, Boolean active) {
            this.sourceId = sourceId;
            this.accountNumber = accountNumber;
            this.contractId = contractId;
            this.active = active;
        }

        public AlertSourceType getSourceId() {
            return sourceId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getContractId() {
            return contractId;
        }

        public Boolean getActive() {
            return active;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        @Override
        public String toString() {
            return "AlertSubscriptionsFilters{" +
                    "sourceId=" + sourceId +
                    ", accountNumber='" + accountNumber + '\'' +
                    ", contractId='" + contractId + '\'' +
                    ", active=" + active +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "AlertSubscriptionsInput{" +
                "filters=" + filters +
                ", customerNumber='" + customerNumber + '\'' +
                '}';
    }
}
