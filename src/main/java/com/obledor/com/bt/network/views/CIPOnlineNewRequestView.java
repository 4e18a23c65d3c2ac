/*
 * Callbacks for the screen that requests the fee for a new online request: one receives the fee
 * response, the other a message and error object on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestFeeResponse;

public interface CIPOnlineNewRequestView extends BaseView {

    void onCIPOnlineNewRequestGetFeeSuccess(CIPOnlineNewRequestFeeResponse cipOnlineNewRequestFeeResponse);

    void onCIPOnlineNewRequestGetFeeFail(String message, ErrorObj error);
}
