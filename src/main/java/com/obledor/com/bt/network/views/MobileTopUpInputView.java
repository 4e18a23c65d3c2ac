/*
 * Declares what a mobile top-up input screen receives after requesting offers: the list of offers
 * on success, or a message on failure. Loading calls come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.MobileTopUpOffersResponse;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface MobileTopUpInputView extends BaseView {

    /**
     * Success passes the offers as a list rather than the whole response.
     */
    void onGetOffersSuccess(List<MobileTopUpOffersResponse.Offers> offersList);

    void onGetOffersFailed(String message);
}
