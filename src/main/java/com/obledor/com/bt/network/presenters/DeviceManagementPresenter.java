/*
 * Lists the devices linked to the user and switches a device access code on or off. The two
 * requests, getUserAliasDevices and updateDeviceAccessCodeStatus, each build a fresh model with
 * this presenter as the listener. Each stores its tag in the shared componentTag field and shows
 * loading unless tasks are pending. Their callbacks hide loading under the same check and then
 * report to the view. Failure texts go through getVisibleMessage. On success, the list call
 * forwards its result and the update call forwards the result's message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.GetUserAliasDevicesModel;
import com.obledor.com.bt.network.models.UpdateDeviceAccessCodeStatusModel;
import com.obledor.com.bt.network.objects.request.UpdateDeviceAccessCodeStatusRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;
import com.obledor.com.bt.network.views.DeviceManagementView;

import retrofit2.Response;

public class DeviceManagementPresenter extends BasePresenter<DeviceManagementView>
        implements GetUserAliasDevicesModel.GetUserAliasDevicesListener
                    ,UpdateDeviceAccessCodeStatusModel.UpdateDeviceAccessCodeStatusListener
{

    /**
     * Shared by both flows and overwritten by whichever call ran last, so if calls with different
     * tags overlap, every callback checks the latest tag.
     */
    private Integer componentTag;

    public void getUserAliasDevices(int componentTag) {
        GetUserAliasDevicesModel model = new GetUserAliasDevicesModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        try {
            // The list call sends a new RequestEmpty object; any exception from requestData is
            // caught and printed, so it does not reach the caller.
            model.requestData(componentTag, new RequestEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetUserAliasDevicesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetUserAliasDevicesFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onGetUserAliasDevicesSuccess(Response<GetUserAliasDevicesResponse> getUserAliasDevicesResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view gets the body's result object, not the whole Retrofit response.
        getViewState().onGetUserAliasDevicesSuccess(getUserAliasDevicesResponse.body().getResult());
    }

    /**
     * Pairs each status with a code string, INACTIVE with "0" and ACTIVE with "1";
     * updateDeviceAccessCodeStatus in this class sends only whether the status is ACTIVE, not
     * these codes.
     */
    public enum DeviceStatus {
        INACTIVE("0"),
        ACTIVE("1");

        private String state;

        DeviceStatus(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * status becomes true only for ACTIVE, so INACTIVE or null both send false in the request.
     */
    public void updateDeviceAccessCodeStatus(int componentTag, String accessCode, DeviceStatus status) {
        UpdateDeviceAccessCodeStatusModel model = new UpdateDeviceAccessCodeStatusModel(this);
        this.componentTag = componentTag;

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        try {
            // The model's second argument and the request's first argument are passed as null; any
            // exception from the call is caught and printed.
            model.updateDeviceAccessCodeStatus(componentTag, null, new UpdateDeviceAccessCodeStatusRequest(null, accessCode, status == DeviceStatus.ACTIVE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateDeviceAccessCodeStatusFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The view receives only the visible message; the ErrorObj is not passed on.
        getViewState().onUpdateDeviceAccessCodeStatusFailed(NetworkErrorManagement.getInstance().getVisibleMessage(message, errorObj));
    }

    @Override
    public void onUpdateDeviceAccessCodeStatusSuccess(Response<GenericItemListResponse> genericItemListResponseResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only the message from the result object reaches the view.
        getViewState().onUpdateDeviceAccessCodeStatusSuccess(genericItemListResponseResponse.body().getResult().getMessage());
    }
}
