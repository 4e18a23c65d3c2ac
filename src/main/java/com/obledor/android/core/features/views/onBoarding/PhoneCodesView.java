/*
 * Declares the success and failure callbacks for loading phone codes, added to the BaseView
 * contract.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.onBoarding.PhoneCodesOutput;

public interface PhoneCodesView extends BaseView {

    void onPhoneCodesSuccess(PhoneCodesOutput phoneCodesOutput);
    void onPhoneCodesFailed(String errorMessage, ErrorObj errorObj);
}
