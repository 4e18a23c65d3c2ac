package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;

/**
 * The presenter reports the corporate info result or failure through these methods; loading calls
 * come from BaseView.
 */
public interface CustomerInfoCorporateIMMView extends BaseView {

    /**
     * The parameter is the nested Result type, so implementations never see the enclosing
     * response.
     */
    void onGetCustomerInfoCorporateIMMSuccess(CustomerInfoCorporateIMMResponse.Result result);

    void onGetCustomerInfoCorporateIMMFailed(String message);
}
