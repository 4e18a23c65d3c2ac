/*
 * Declares the two outcomes a screen receives: a GenericItemListResponse named taxList, or a
 * message with ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

public interface GetPinCommissionView extends BaseView {

    void onGetChangeCardPinSuccess(GenericItemListResponse taxList);

    void onGetChangeCardPinFailed(String message, ErrorObj error);

}
