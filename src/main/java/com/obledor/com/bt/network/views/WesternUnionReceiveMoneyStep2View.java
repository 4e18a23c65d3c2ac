/*
 * Declares the two outcomes of the MTCN lookup on this screen, a lookup result on success or a
 * message plus ErrorObj on failure, on top of BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;

public interface WesternUnionReceiveMoneyStep2View extends BaseView {

    void onGetWesternUnionReceiveMoneyMTCNSuccess(WesternUnionTransferLookupResponse.WesternUnionTransferLookupResult westernUnionTransferLookupResult);

    void onGetWesternUnionReceiveMoneyMTCNFail(String message, ErrorObj error);
}
