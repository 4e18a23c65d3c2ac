/*
 * Lists the backend services the batch request can name. Each carries the key used on the wire,
 * the text placed inside its request braces and the class its "obj" is parsed into. The key names
 * the request entry, locates the reply under "responses" and serves as the cache key, so renaming
 * it changes all three.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract.servicequery;

import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;

public enum SupportedServiceForAggregation {

    Currencies("Currencies", "", ResponseCurrencies.class),
    CustomerDetails("CustomerDetails", "", CustomerDetailsResponse.class),
    Psd2Consents("Psd2Consents", "", ConsentsResponse.class),
    OwnerCustomerContacts("OwnerCustomerContacts", "", OwnerCustomerContactsResponse.class),
    TalviraUserSettings("TalviraUserSettings", "", TalviraGetUserSettingsResponse.class),
    MessageNewCount("MessageNewCount", "", ResponseMessageNewCount.class),
    Products("Products", "", ResponseCustomerProducts.class),
    TransactionsConfigurations("TransactionsConfigurations", "", ResponseAllTransactionConfiguration.class),
    TermsAndConditions("TermsAndConditions", "", TermsAndConditionsResponse.class),
    /**
     * Renders in the request as "LunchTicketSandsTickersTypes":{"obj": "StickersLuchTicketsCard"}.
     */
    GetLunchTicketsAndStickersTypes("LunchTicketSandsTickersTypes", "\"obj\": \"StickersLuchTicketsCard\"", LunchTicketsAndStickersTypesResponse.class),
    DataRanges("DataRanges", "", DateRangesResponse.class),
    DashboardUmbraco("ContentsByGroup", "obj: {\"Channel\": \"ANDROIDPHONE\",\"ContentModule\": \"Products_Dashboard\"}", ResponseContentGroup.class),

    CoreCustomer("CoreCustomer", "", String.class);

    /**
     * Can differ from the constant name, as it does for GetLunchTicketsAndStickersTypes.
     */
    private final String serviceName;
    /**
     * Inserted verbatim between the braces of the request entry; empty text yields {}.
     */
    private final String input;
    /**
     * ServiceAggregationQuery reads this as the Gson target type; it must be a ResponseObject
     * subtype for the parsed result to be cached.
     */
    private final Class<?> responseClass;

    SupportedServiceForAggregation(String serviceName, String input, Class<?> responseClass) {
        this.serviceName = serviceName;
        this.input = input;
        this.responseClass = responseClass;
    }

    public String getServiceName() { return serviceName; }

    public String getInput() { return input; }

    public Class<?> getResponseClass() {
        return responseClass;
    }
}
