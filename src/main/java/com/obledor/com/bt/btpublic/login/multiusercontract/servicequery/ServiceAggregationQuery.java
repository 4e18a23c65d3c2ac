/*
 * Builds one JSON request that batches several backend services, and turns the batched reply into
 * cached response objects. Each ServiceAggregationItem adds one named entry to the body that
 * getQuery returns; the caller sends that text and passes the reply to loadResponses.
 * loadResponses empties the shared CacheStorage, then parses each service's "obj" with Gson and
 * stores it under the service name only when the reply passes three checks. The factory method
 * builds the profile-selection set and uses the storage held by MobilePersistentData, so the
 * results land wherever that storage is read.
 */
package com.obledor.com.bt.btpublic.login.multiusercontract.servicequery;

import android.util.Log;

import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;
import com.obledor.com.bt.network.objects.responses.OwnerCustomerContactsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;
import com.obledor.com.bt.network.objects.responses.psd2.manage.link.ConsentsResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ServiceAggregationQuery {

    /**
     * The iteration order of this set decides both the order of entries in the request and the
     * order in which responses are parsed; with a HashSet that order is not defined.
     */
    private Set<ServiceAggregationItem<?>> serviceAggregationItems;
    private final CacheStorage cacheStorage;
    /**
     * Together with sufix this wraps the body, and the timeout is always sent as 0.
     */
    private final static String prefix = "{\"requests\": {";
    private final static String sufix = "}, \"timeout\": 0}";

    public ServiceAggregationQuery(Set<ServiceAggregationItem<?>> serviceAggregationItems, CacheStorage cacheStorage) {
        this.serviceAggregationItems = serviceAggregationItems;
        this.cacheStorage = cacheStorage;
    }

    /**
     * Adds twelve of the enum's services. The type argument on each item is only a label;
     * getResponseClass is what Gson actually uses.
     */
    public static ServiceAggregationQuery newSelectProfileServiceAggregationQuery() {
        Set<ServiceAggregationItem<?>> selectProfileServices = new HashSet<>();

        selectProfileServices.add(new ServiceAggregationItem<ResponseCurrencies>(SupportedServiceForAggregation.Currencies));
        selectProfileServices.add(new ServiceAggregationItem<CustomerDetailsResponse>(SupportedServiceForAggregation.CustomerDetails));
        selectProfileServices.add(new ServiceAggregationItem<ConsentsResponse>(SupportedServiceForAggregation.Psd2Consents));
        selectProfileServices.add(new ServiceAggregationItem<OwnerCustomerContactsResponse>(SupportedServiceForAggregation.OwnerCustomerContacts));
        selectProfileServices.add(new ServiceAggregationItem<TalviraGetUserSettingsResponse>(SupportedServiceForAggregation.TalviraUserSettings));
        selectProfileServices.add(new ServiceAggregationItem<ResponseMessageNewCount>(SupportedServiceForAggregation.MessageNewCount));
        selectProfileServices.add(new ServiceAggregationItem<ResponseCustomerProducts>(SupportedServiceForAggregation.Products));
        selectProfileServices.add(new ServiceAggregationItem<ResponseAllTransactionConfiguration>(SupportedServiceForAggregation.TransactionsConfigurations));
        selectProfileServices.add(new ServiceAggregationItem<LunchTicketsAndStickersTypesResponse>(SupportedServiceForAggregation.GetLunchTicketsAndStickersTypes));
        selectProfileServices.add(new ServiceAggregationItem<TermsAndConditionsResponse>(SupportedServiceForAggregation.TermsAndConditions));
        selectProfileServices.add(new ServiceAggregationItem<DateRangesResponse>(SupportedServiceForAggregation.DataRanges));
        selectProfileServices.add(new ServiceAggregationItem<ResponseContentGroup>(SupportedServiceForAggregation.DashboardUmbraco));

        return new ServiceAggregationQuery(selectProfileServices, MobilePersistentData.getSingleton().getCacheStorage());
    }

    public String getQuery() {
        // Example with Currencies and Products: {"requests": {"Currencies":{},"Products":{}},
        // "timeout": 0}, with the entries in set order.
        return prefix + getBody() + sufix;
    }

    public void loadResponses(String serviceAggregationJsonResponse) {

        // The cache is cleared before parsing, so a reply that cannot be parsed at the top level
        // leaves it empty rather than holding the previous results.
        cacheStorage.clear();

        try {
            JSONObject jsonResponses = new JSONObject(serviceAggregationJsonResponse);

            Gson gson = new Gson();
            for (ServiceAggregationItem<?> aggregationItem : serviceAggregationItems) {

                // Each item has its own try block, so one bad service entry does not stop the
                // others from being cached.
                try {

                    String serviceName = aggregationItem.getServiceName();
                    // The reply is expected in the shape {"responses": {"<serviceName>": {"ok":
                    // ..., "obj": {..., "Result": ...}}}}; if a service key is missing, this
                    // throws and only that item is skipped.
                    String jsonResponse = jsonResponses.getJSONObject("responses").getJSONObject(aggregationItem.getServiceName()).toString();
                    JSONObject jsonResponseObject = new JSONObject(jsonResponse);

                    // The service's response class must deserialize to a ResponseObject subtype;
                    // otherwise the assignment throws and the item is skipped.
                    ResponseObject responseObject = gson.fromJson(jsonResponseObject.getJSONObject("obj").toString(), (Type) aggregationItem.getResponseClass());

                    // Checked in order: "ok" is read as text, so both true and "true" pass; the
                    // error manager must accept the object; and obj.Result must not be JSON null
                    // or the text "null". A missing Result throws and skips the item.
                    if (!Boolean.parseBoolean(jsonResponseObject.get("ok").toString())
                            || !(NetworkErrorManagement.getInstance().validateResponse(responseObject))
                            || jsonResponseObject.getJSONObject("obj").get("Result").toString().equalsIgnoreCase("null")) {

                        // A failed item is only logged and left out of the cache, so readers find
                        // no entry for that service.
                        Log.e("ServiceAggregationQuery","\uD83D\uDD25\uD83D\uDD25!!FIRE!!\uD83D\uDD25\uD83D\uDD25 ->" + aggregationItem.getServiceName());
                        continue;
                    }

                    cacheStorage.write(serviceName, responseObject);

                } catch (Exception e) {}
            }

        } catch (Exception e) {

        }
    }

    private String getBody() {
        StringBuilder sb = new StringBuilder();

        for (ServiceAggregationItem<?> aggregationItem : serviceAggregationItems) {

            // A comma goes before every entry except the first, which is detected by the builder
            // already holding text; an empty set gives an empty body.
            if (!sb.toString().isEmpty()) sb.append(",");

            sb.append(aggregationItem.getRequest());
        }

        return sb.toString();
    }
}
