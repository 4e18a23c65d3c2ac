/*
 * Callbacks for a foreign-exchange request. Success passes the whole Retrofit Response, so the
 * view can read its status and body; failure passes only a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Response;

public interface ForeignExchangeView extends BaseView{

    void onForeignExchangeSuccess(Response<GenericTransactionResponse> response);

    void onForeignExchangeFailed(String message);
}
