/*
 * Looks up a Western Union transfer by its MTCN for the second receive-money step and returns the
 * result to the view. The lookup request combines the MTCN and a currency with the receiving
 * product's IBAN, number and currency and the selected country. One listener field validates the
 * body, then forwards the unwrapped result or the raw error.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.btprivate.westernunion.receive.WesternUnionReceiveMoneyDataModel;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.WesternUnionTransferLookupModel;
import com.obledor.com.bt.network.objects.request.WesternUnionTransferLookupRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;
import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep2View;
import com.obledor.com.bt.utils.AccountsHelper;

import retrofit2.Response;

public class WesternUnionReceiveMoneyStep2Presenter extends BasePresenter<WesternUnionReceiveMoneyStep2View> {

    /**
     * Shared by every lookup. A rejected body goes to onFail with null model id and error object.
     */
    private WesternUnionTransferLookupModel.WesternUnionTransferLookupModelListener transferLookupModelListener =
            new WesternUnionTransferLookupModel.WesternUnionTransferLookupModelListener() {
                @Override
                public void onSuccess(Response<WesternUnionTransferLookupResponse> response) {
                    if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                        getViewState().onGetWesternUnionReceiveMoneyMTCNSuccess(response.body().getResult());
                    } else {
                        onFail(null, null);
                    }
                }

                @Override
                public void onFail(String apiModelId, ErrorObj errorObj) {
                    // Unlike the step-one listeners, nothing is removed from the cache on failure.
                    getViewState().onGetWesternUnionReceiveMoneyMTCNFail(apiModelId, errorObj);
                }
            };

    /**
     * dataModel must already hold a product and a country; either being null throws before any
     * request is sent.
     */
    public void getWesternUnionReceiveMoneyMTCN(int componentTag, String mtcn, WesternUnionReceiveMoneyDataModel dataModel, String currency) {
        WesternUnionTransferLookupModel requestModel = new WesternUnionTransferLookupModel(transferLookupModelListener);

        // Request fields in order: null, the passed currency, the IBAN from extended properties,
        // product number, country id, product currency, then the MTCN. Passes false as the second
        // argument and null as the third.
        requestModel.getWesternUnionReceiveMoneyTransferLookup(componentTag, false, null,
                new WesternUnionTransferLookupRequest(null, currency,
                        AccountsHelper.getValuefromExtendedPropertiesDefaultName(dataModel.getProduct().getExtendedProperties(),
                                "IBAN"), dataModel.getProduct().getNumber(), dataModel.getCountry().getId(),
                        dataModel.getProduct().getCurrency(), mtcn));
    }
}
