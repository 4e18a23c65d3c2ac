/*
 * Declares the two outcomes a lunch ticket and sticker types screen handles: a types response on
 * success, or a message with an error object on failure. Loading calls come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.LunchTicketsAndStickersTypesResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface LunchTicketsAndStickersTypesView extends BaseView {

    void onGetListTypesSuccess(LunchTicketsAndStickersTypesResponse lunchTicketsAndStickersTypesResponse);

    /**
     * Failure carries both the text and the error object.
     */
    void onGetListTypesFail(String message,ErrorObj errorObj);

}
