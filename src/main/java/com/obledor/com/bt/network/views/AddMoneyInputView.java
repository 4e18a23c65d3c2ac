/*
 * Declares the two result callbacks of an add-money input screen; showLoading and hideLoading
 * reach the state class through BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyResponse;

public interface AddMoneyInputView extends BaseView {

    void onAddMoneySuccess(AddMoneyResponse response);

    void onAddMoneyFailed(String message, ErrorObj error);

}
