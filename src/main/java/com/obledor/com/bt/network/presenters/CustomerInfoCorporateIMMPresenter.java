/*
 * Requests corporate customer information for an identity document code, a document type and an
 * order number through CustomerInfoCorporateIMMModel. It relays the outcome to the view unchanged.
 * The presenter neither shows nor hides loading and does not translate errors; the model's failure
 * string goes to the view as is.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.com.bt.network.models.CustomerInfoCorporateIMMModel;
import com.obledor.com.bt.network.objects.responses.CustomerInfoCorporateIMMResponse;
import com.obledor.com.bt.network.views.CustomerInfoCorporateIMMView;

@SuppressWarnings("ViewState")
public class CustomerInfoCorporateIMMPresenter extends BasePresenter<CustomerInfoCorporateIMMView> implements CustomerInfoCorporateIMMModel.CustomerInfoCorporateIMMListener {

    public void getCustomerInfoCorporateIMM(int componentTag, String identityDocumentCode, String identityDocumentType, String orderNumber) {
        CustomerInfoCorporateIMMModel customerInfoCorporateIMMModel = new CustomerInfoCorporateIMMModel(this);
        // The false and null arguments are the same on every call; the three identifiers are
        // forwarded in the order received.
        customerInfoCorporateIMMModel.getCustomerInfoCorporateIMM(componentTag, false, null, identityDocumentCode, identityDocumentType, orderNumber);
    }

    @Override
    public void onGetCustomerInfoCorporateIMMSuccess(CustomerInfoCorporateIMMResponse.Result status) {
        getViewState().onGetCustomerInfoCorporateIMMSuccess(status);
    }

    @Override
    public void onGetCustomerInfoCorporateIMMFailed(String errorMessage) {
        getViewState().onGetCustomerInfoCorporateIMMFailed(errorMessage);
    }
}
