/*
 * Callbacks for the screen that submits a new online request: one gets the creation response, the
 * other a message and error object on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CIPOnlineNewRequestCreationResponse;

public interface CIPOnlineNewRequestCreationView extends BaseView {

    void onCIPOnlineNewRequestCreationSuccess(CIPOnlineNewRequestCreationResponse response);

    void onCIPOnlineNewRequestCreationFail(String message, ErrorObj error);
}
