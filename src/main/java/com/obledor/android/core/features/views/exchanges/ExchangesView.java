/*
 * Callbacks for an exchanges request: a failure message with ErrorObj, or the ResponseExchanges
 * object on success.
 */
package com.obledor.android.core.features.views.exchanges;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

public interface ExchangesView extends BaseView {

    void onGetExchangesFailed(String errorMessage, ErrorObj errorObj);

    void onGetExchangesSuccess(ResponseExchanges responseExchanges);
}
