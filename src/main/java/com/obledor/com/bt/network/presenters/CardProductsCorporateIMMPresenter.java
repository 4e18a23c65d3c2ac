/*
 * Requests the corporate card products for a customer and passes the model's result object or
 * failure message straight to the view. The presenter is itself the model's listener. Each request
 * creates a new model bound to it.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.CardProductsCorporateIMMModel;
import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;
import com.obledor.com.bt.network.views.CardProductsCorporateIMMView;

public class CardProductsCorporateIMMPresenter extends BasePresenter<CardProductsCorporateIMMView> implements CardProductsCorporateIMMModel.CardProductsCorporateIMMListener {

    /**
     * Nothing is returned; the outcome arrives through one of the two callbacks below. requestMode
     * and customerId are passed through, and the other two arguments are fixed at false and null.
     */
    public void getCardProductsCorporateIMM(int requestMode, String customerId) {
        CardProductsCorporateIMMModel cardProductsCorporateIMMModel = new CardProductsCorporateIMMModel(this);
        cardProductsCorporateIMMModel.getCardProductsCorporateIMM(requestMode, false, null, customerId);
    }

    @Override
    public void onGetCardProductsCorporateIMMSuccess(CardProductsCorporateIMMResponse.Result object) {
        getViewState().onGetCardProductsCorporateIMMSuccess(object);
    }

    @Override
    public void onGetCardProductsCorporateIMMFailed(String message) {
        getViewState().onGetCardProductsCorporateIMMFailed(message);
    }


}
