/*
 * Declares the corporate IMM card-products screen's callbacks, a result on success or a message on
 * failure, beside the loading calls inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CardProductsCorporateIMMResponse;

public interface CardProductsCorporateIMMView extends BaseView {

    void onGetCardProductsCorporateIMMSuccess(CardProductsCorporateIMMResponse.Result result);

    void onGetCardProductsCorporateIMMFailed(String message);
}
