/*
 * Callbacks for two requests: an info load giving a GetAllInfoResponse or a message with an
 * ErrorObj, and an EMS order number lookup giving an int or a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.GetAllInfoResponse;

public interface AddMoneyGetAllInfoInputView extends BaseView {
    void onGetAllInfoSuccess(GetAllInfoResponse response);

    void onGetAllInfoFailed(String resultMessage, ErrorObj error);

    void onGetEMSOrderNumberSuccess(int ems);

    void onGetEMSOrderNumberFailed(String resultMessage);
}
