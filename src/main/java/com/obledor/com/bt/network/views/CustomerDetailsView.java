package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;

/**
 * Screens that display customer details implement these callbacks, together with the loading calls
 * inherited through BaseView.
 */
public interface CustomerDetailsView extends BaseView {

    void onGetCustomerDetailsSuccess(CustomerDetailsResponse response);

    void onGetCustomerDetailsFailed(String message);
}
