/*
 * Wraps one supported service and renders it as a named entry of the batch request; the type
 * parameter is attached to the response class only through an unchecked cast.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract.servicequery;

public class ServiceAggregationItem<OUTPUT_OBJECT> {

    /**
     * There is no equals or hashCode override, so two items that wrap the same service count as
     * distinct members of a set.
     */
    private final SupportedServiceForAggregation aggregatedService;

    public ServiceAggregationItem(SupportedServiceForAggregation aggregatedService) {
        this.aggregatedService = aggregatedService;
    }

    public String getServiceName() {
        return aggregatedService.getServiceName();
    }

    public Class<OUTPUT_OBJECT> getResponseClass() {
        return (Class<OUTPUT_OBJECT>)aggregatedService.getResponseClass();
    }

    public String getRequest() {
        // Example: Currencies with empty input renders "Currencies":{}, and the input text is
        // inserted without escaping.
        return "\"" + aggregatedService.getServiceName() + "\":{" + aggregatedService.getInput() + "}";
    }

}
