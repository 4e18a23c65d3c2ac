/*
 * Declares what a device management screen must handle: the loaded alias device list or its
 * failure, and the success or failure message of an access code status update.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;

import java.util.List;

public interface DeviceManagementView extends BaseView {

    void onGetUserAliasDevicesSuccess(List<GetUserAliasDevicesResponse.DeviceDetailInfo> devicesList);

    void onGetUserAliasDevicesFailed(String errorMessage);

    void onUpdateDeviceAccessCodeStatusSuccess(String message);

    void onUpdateDeviceAccessCodeStatusFailed(String errorMessage);
}
