/*
 * Contract for the utility supplier screen: results for supplier lists, an order number and
 * transfer periodicities, each as success or failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.network.objects.responses.UtilitySuppliersResponse;
import com.obledor.com.bt.objects.HorzChooserDictionary;

import java.util.List;

public interface UtilitySuppliersView extends BaseView {

    /**
     * Takes two parallel inputs in one call: dictionary entries and the raw supplier items.
     */
    void onGetSuppliersSuccess(List<HorzChooserDictionary> list, List<UtilitySuppliersResponse.Items> items);

    void onGetSuppliersFailed(String message, ErrorObj error);

    /**
     * The order number arrives as a primitive int.
     */
    void onGetEMSOrderNumberSuccess(int orderNumber);

    void onGetEMSOrderNumberFailed(String message);

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter responseGenericParameter);

    void onGetTransferPeriodicitiesFailed(String message);
}
