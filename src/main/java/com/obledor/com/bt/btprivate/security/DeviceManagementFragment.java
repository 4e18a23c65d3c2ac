/*
 * Lists the user's active devices and lets them deactivate one. onCreateView asks the presenter
 * for the devices; the success callback keeps the active ones and shows them in a RecyclerView, or
 * shows a warning when there are none. A delete click from the adapter opens a confirmation dialog
 * whose confirm button asks the presenter to mark that device INACTIVE. Success shows a message
 * and reloads the list, so the device drops out through the active filter.
 */
package com.obledor.com.bt.btprivate.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.UserAliasDevicesListAdapter;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;
import com.obledor.com.bt.network.presenters.DeviceManagementPresenter;
import com.obledor.com.bt.network.views.DeviceManagementView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class DeviceManagementFragment extends BaseFragment implements DeviceManagementView, UserAliasDevicesListAdapter.UserAliasDevicesListAdapterInterface {

    /**
     * Hash of the class object, so every instance sends the same tag with its presenter calls.
     */
    private static final Integer COMPONENT_TAG = DeviceManagementFragment.class.hashCode();
    private SuperRelativeLayout rootView;
    private Unbinder unbinder;

    @BindView(R.id.device_list_rv)
    RecyclerView deviceListRv;

    @InjectPresenter
    DeviceManagementPresenter deviceManagerPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_device_management, container, false);
        setActionBarTitle(getResources().getString(R.string.menu_Security_DeviceManagment));
        // Binding happens before the request so deviceListRv is set when the callback arrives.
        unbinder = ButterKnife.bind(this, rootView);
        setToolbarVisivel(true);
        showToolbarBackArrow(this::onBackPressed);

        callGetUserAliasDevices();

        return rootView;
    }

    private void callGetUserAliasDevices() {
        deviceManagerPresenter.getUserAliasDevices(COMPONENT_TAG);
    }

    @Override
    public void onGetUserAliasDevicesSuccess(List<GetUserAliasDevicesResponse.DeviceDetailInfo> userAliasDevices) {
        // Only active devices are listed
        List<GetUserAliasDevicesResponse.DeviceDetailInfo> activeDevices = userAliasDevices == null ? null :
                Stream.of(userAliasDevices)
                        .filter(deviceDetailInfo -> deviceDetailInfo.getStatusId().equals(DeviceManagementPresenter.DeviceStatus.ACTIVE.getState()))
                        .toList();

        // The list is shown only when at least one device is active. Otherwise the warning appears.
        if (activeDevices != null && !activeDevices.isEmpty()) {
            // Hides any warning left by an earlier empty load before the list is shown again.
            hideWarningMessage(rootView);
            deviceListRv.setVisibility(View.VISIBLE);
            // Each load sets a new layout manager and a new adapter, replacing the previous list
            // entirely.
            deviceListRv.setLayoutManager(new LinearLayoutManager(getContext()));

            // Passing this routes the adapter's delete clicks back to clickDelete.
            deviceListRv.setAdapter(new UserAliasDevicesListAdapter(getContext(), activeDevices, this));
        } else {
            deviceListRv.setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.device_management_empty));
        }
    }

    @Override
    public void onGetUserAliasDevicesFailed(String errorMessage) {
        // The retry action calls the same loader again, so a failed load can be repeated without
        // leaving the screen.
        showAlertOfRetry(errorMessage, this::callGetUserAliasDevices);
    }

    private void callUpdateDeviceStatusInactive(String deviceIdentifier) {
        // Deleting here is a status change to INACTIVE on the device with this identifier.
        deviceManagerPresenter.updateDeviceAccessCodeStatus(COMPONENT_TAG, deviceIdentifier, DeviceManagementPresenter.DeviceStatus.INACTIVE);
    }

    @Override
    public void onUpdateDeviceAccessCodeStatusSuccess(String messageFromReponse) {
        showDialogTopSuccessMessage(getResources().getString(R.string.device_management_success));
        // Reloading after success removes the now inactive device from the list.
        callGetUserAliasDevices();
    }

    @Override
    public void onUpdateDeviceAccessCodeStatusFailed(String errorMessage) {
        // On failure the list is left as it was.
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void clickDelete(String deviceIdentifier) {
        // Deferred so the status update runs only when the confirm button is pressed; the cancel
        // button gets an empty action.
        AlertButtonClickInterface buttonClickInterface = () -> confirmDelete(deviceIdentifier);

        showAlertWithTwoButtons(
                getResources().getString(R.string.device_management_delete_alert_title),
                getResources().getString(R.string.device_management_delete_alert_message),
                new AlertButtonObject(getResources().getString(R.string.device_management_delete_alert_cancel), () -> {
                }),
                new AlertButtonObject(getResources().getString(R.string.device_management_delete_alert_confirm), buttonClickInterface),
                2,
                false);
    }

    private void confirmDelete(String deviceIdentifier) {
        callUpdateDeviceStatusInactive(deviceIdentifier);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and shows the security menu dialog instead of
        // leaving.
        showViewProfileDialogSecurityMenu();
        return true;
    }
}
