/*
 * Provides customer details to the view, preferring a copy held in the persistent cache storage
 * over a network call. getCustomerDetails checks the cache under the CustomerDetails service name.
 * On a hit it reads and casts the stored object and runs it through the same success path a
 * network response takes. On a miss it asks CustomerDetailsModel, with this presenter as listener.
 * Either way the response is validated before it is passed on, and a rejected response reaches the
 * view as null. A private helper can also build a fixed sample response by parsing a JSON literal
 * with Gson.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CustomerDetailsModel;
import com.obledor.com.bt.network.objects.request.RequestAlias;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;
import com.obledor.com.bt.network.views.CustomerDetailsView;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.google.gson.Gson;

@SuppressWarnings("ViewState")
public class CustomerDetailsPresenter extends BasePresenter<CustomerDetailsView> implements CustomerDetailsModel.CustomerDetailsListener{

    /**
     * Tag of the latest getCustomerDetails call; the failure callback reads it to decide whether
     * to hide loading. It stays null until getCustomerDetails runs.
     */
    private Integer componentTag;

    public void getCustomerDetails(int componentTag){
        this.componentTag = componentTag;
        // Shown only when no other task for this tag is pending; either branch below may hide it
        // again right away.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Storage is reached through the MobilePersistentData singleton, so every caller of that
        // singleton shares the same cache.
        CacheStorage storage = MobilePersistentData.getSingleton().getCacheStorage();

        // The cache key is the CustomerDetails service name; a cached entry means no network
        // request is made at all.
        if (storage.contains(SupportedServiceForAggregation.CustomerDetails.getServiceName())){
            if(!BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }
            // The cached path completes synchronously, and the view is notified before
            // getCustomerDetails returns.
            loadFromCache(storage);
        }
        else
            loadFromService(componentTag);
    }

    /**
     * Builds a RequestAlias with both values null and asks the model for details under
     * componentTag; the result arrives in onGetCustomerDetailsSuccess or
     * onGetCustomerDetailsFailed.
     */
    private void loadFromService(int componentTag) {
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        CustomerDetailsModel customerDetailsModel = new CustomerDetailsModel(this);
        RequestAlias requestAlias = new RequestAlias(null, null);
        customerDetailsModel.getCustomerDetails(componentTag, false, requestAlias);
    }

    private void loadFromCache(CacheStorage cacheStorage) {
        // The stored object is cast to CustomerDetailsResponse; an entry of another type under
        // this key would throw ClassCastException here.
        CustomerDetailsResponse customerDetailsResponse = (CustomerDetailsResponse) cacheStorage.read(SupportedServiceForAggregation.CustomerDetails.getServiceName());
        // Reuses the listener's success method so that cached data goes through the same
        // validation as a network response.
        onGetCustomerDetailsSuccess(customerDetailsResponse);
    }

    @Override
    public void onGetCustomerDetailsSuccess(CustomerDetailsResponse customersDetailsResponse) {
        // Called for both cached and network results; when validateResponse rejects the response,
        // the view still gets onGetCustomerDetailsSuccess, but with null, so the view must handle
        // that value.
        if(NetworkErrorManagement.getInstance().validateResponse(customersDetailsResponse))
            getViewState().onGetCustomerDetailsSuccess(customersDetailsResponse);
        else
            getViewState().onGetCustomerDetailsSuccess(null);

    }

    @Override
    public void onGetCustomerDetailsFailed(String errorCode, ErrorObj errorMessage) {
        // Hides loading only when BaseModel reports no pending task left for the stored tag.
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The raw error string and ErrorObj are reduced to one user-visible message; the ErrorObj
        // itself is not passed to the view.
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, errorMessage);

        getViewState().onGetCustomerDetailsFailed(message);
    }

    /**
     * Parses a fixed JSON literal with Gson into a CustomerDetailsResponse with a success status
     * and one customer entry; it reads no cache, sends no request and does not notify the view.
     */
    private CustomerDetailsResponse fakeCustomerDetails() {
        Gson gson =new Gson();
        // Field names in the literal must match the names Gson maps onto CustomerDetailsResponse,
        // or those values are left at their defaults.
        return gson.fromJson("{\"Error\":null,\"Messages\":[{\"Code\":\"0\",\"Message\":\"" +
                "Your transaction has been completed succesfully!\"," +
                "\"Type\":\"Info\",\"VisibleToHuman\":true}]," +
                "\"MetaInfo\":" +
                "{\"ExecutionStart\":\"" +
                "2018-06-27T11:10:10.6352986+00:00\",\"ExecutionTime\":1874," +
                "\"ExtraInfo\":null},\"OperationId\":null,\"NextSecurityToken\":null," +
                "\"Progress\":{\"Status\":5,\"ProcessId\":null},\"RefreshAccounts\":false," +
                "\"Result\":" +
                "{\"Items\":[" +
                "{\"Count\":1,\"Customers\":[{\"CustomerContacts\":[" +
                "{\"CoreCustomerContactType\":0,\"IsMain\":false,\"Value\":null}," +
                "{\"CoreCustomerContactType\":1,\"IsMain\":false,\"Value\":\"0700000000\"}," +
                "{\"CoreCustomerContactType\":2,\"IsMain\":false,\"Value\":null}]," +
                "\"CustomerDocuments\":[" +
                "{\"CustomerDocumentType\":1,\"Value\":null,\"" +
                "IssuanceDate\":\"2013-06-27T11:10:12.4008844+00:00\",\"ExpirationDate\":\"" +
                "2023-06-27T11:10:12.4008844+00:00\"" +
                "}],\"BranchId\":\"213\",\"Name\":\"EXAMPLE CUSTOMER\"," +
                "\"ShortName\":\"EXAMPLE CUSTOMER\",\"Number\":\"0000001\",\"CustomData\":null" +
                ",\"TaxIdentificationNumber\":null,\"NationalInsuranceNumber\":null," +
                "\"CustomerType\":0,\"SegmentCode\":null,\"ResidenceCountry\":\"RO\"," +
                "\"IdentityDocumentCode\":null,\"IdentityDocumentNumber\":null," +
                "\"ExtendedProperties\":[" +
                "{\"ID\":\"ClientCreationDate\",\"DefaultName\":\"ClientSince\",\"DataType\"" +
                ":null,\"Value\":\"2014-10-17 10:03:26\"}," +
                "{\"ID\":\"ResidenceCountry\",\"DefaultName\":\"ResidenceCountry\",\"DataType\"" +
                ":null,\"Value\":\"RO\"}," +
                "{\"ID\":\"Address\",\"DefaultName\":\"Address\",\"DataType\":null,\"Value\"" +
                ":\"EXAMPLE STREET 1\"}," +
                "{\"ID\":\"CUSTOMER_CITY\",\"DefaultName\":\"CUSTOMER_CITY\",\"DataType\"" +
                ":null,\"Value\":\"CLUJ-NAPOCA\"}," +
                "{\"ID\":\"CUSTOMER_COUNTY\",\"DefaultName\":\"CUSTOMER_COUNTY\"," +
                "\"DataType\":null,\"Value\":\"CLUJ\"}," +
                "{\"ID\":\"CUSTOMER_FULL_COUNTRY_NAME\"," +
                "\"DefaultName\":\"CUSTOMER_FULL_COUNTRY_NAME\",\"DataType\":null" +
                ",\"Value\":\"ROMANIA\"}," +
                "{\"ID\":\"CUSTOMER_BUCHAREST_SECTOR\"," +
                "\"DefaultName\":\"CUSTOMER_BUCHAREST_SECTOR\",\"DataType\":" +
                "null,\"Value\":\"\"}," +
                "{\"ID\":\"IS_BUCHAREST_CUSTOMER\",\"DefaultName\":" +
                "\"IS_BUCHAREST_CUSTOMER\",\"DataType\":null,\"Value\":\"False\"}," +
                "{\"ID\":\"PostalCode\",\"DefaultName\":\"PostalCode\",\"DataType\":null" +
                ",\"Value\":\"\"}," +
                "{\"ID\":\"Birthday\",\"DefaultName\":\"Birthday\",\"DataType\":null" +
                ",\"Value\":\"1/1/1980 12:00:00 AM\"}," +
                "{\"ID\":\"Sex\",\"DefaultName\":\"Sex\",\"DataType\":null,\"Value\":\"M\"}," +
                "{\"ID\":\"Profession\",\"DefaultName\":\"Profession\",\"DataType\":null," +
                "\"Value\":\"\"}," +
                "{\"ID\":\"CurrentEmployer\",\"DefaultName\":\"CurrentEmployer\"," +
                "\"DataType\":null,\"Value\":\"EXAMPLE EMPLOYER\"}," +
                "{\"ID\":\"Email\",\"DefaultName\":\"Email\",\"DataType\":null," +
                "\"Value\":null}," +
                "{\"ID\":\"MobilePhone\",\"DefaultName\":\"MobilePhone\",\"DataType\":null" +
                ",\"Value\":\"0700000000\"}," +
                "{\"ID\":\"Phone\",\"DefaultName\":\"Phone\",\"DataType\":null,\"Value\":null}," +
                "{\"ID\":\"PERSONAL_ID_NUMBER\",\"DefaultName\":\"PERSONAL_ID_NUMBER\"," +
                "\"DataType\":null,\"Value\":\"1800101000000\"}," +
                "{\"ID\":\"CUST_STAFF\",\"DefaultName\":\"CUST_STAFF\",\"DataType\":null," +
                "\"Value\":\"Y\"}," +
                "{\"ID\":\"CUST_RESIDENT\",\"DefaultName\":\"CUST_RESIDENT\"" +
                ",\"DataType\":null,\"Value\":\"R\"}," +
                "{\"ID\":\"CUSTOMER_CATEGORY\",\"DefaultName\":\"CUSTOMER_CATEGORY\"" +
                ",\"DataType\":null,\"Value\":\"RETAIL\"}," +
                "{\"ID\":\"CUSTOMER_CLASSIFICATION\"," +
                "\"DefaultName\":\"CUSTOMER_CLASSIFICATION\",\"DataType\":null" +
                ",\"Value\":\"81\"}]}]}]," +
                "\"Message\":\"Your transaction has been completed succesfully!\"" +
                ",\"Success\":true},\"Status\":\"Ok\"}", CustomerDetailsResponse.class);
    }

}
