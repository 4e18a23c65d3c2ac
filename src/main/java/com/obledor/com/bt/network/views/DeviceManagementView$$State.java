/*
 * Relays the results of two device operations, plus loading toggles, to every attached
 * DeviceManagementView. The first operation loads the user's alias devices; the second updates a
 * device access code status, and each reports success or failure. Every interface method builds a
 * command holding its arguments and queues it. It calls the same method on each attached view and
 * then marks the command as applied. If no view is attached, the method returns early and the
 * pending command is replayed through apply when a view attaches. All six commands use
 * OneExecutionStateStrategy, so each call reaches a view at most once through the queue.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeviceManagementView$$State extends MvpViewState<DeviceManagementView> implements DeviceManagementView {

  @Override
  public void onGetUserAliasDevicesSuccess(
      List<GetUserAliasDevicesResponse.DeviceDetailInfo> devicesList) {
    OnGetUserAliasDevicesSuccessCommand onGetUserAliasDevicesSuccessCommand = new OnGetUserAliasDevicesSuccessCommand(devicesList);
    // The devices list is queued before the view check, so a list that loads while the screen is
    // detached is still shown on return.
    viewCommands.beforeApply(onGetUserAliasDevicesSuccessCommand);

    // The early return skips afterApply, which keeps the command queued for replay instead of
    // discarding it.
    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.onGetUserAliasDevicesSuccess(devicesList);
    }

    // Releasing the command after delivery stops the same device list from being pushed again when
    // the screen is recreated.
    viewCommands.afterApply(onGetUserAliasDevicesSuccessCommand);
  }

  @Override
  public void onGetUserAliasDevicesFailed(String errorMessage) {
    OnGetUserAliasDevicesFailedCommand onGetUserAliasDevicesFailedCommand = new OnGetUserAliasDevicesFailedCommand(errorMessage);
    viewCommands.beforeApply(onGetUserAliasDevicesFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.onGetUserAliasDevicesFailed(errorMessage);
    }

    viewCommands.afterApply(onGetUserAliasDevicesFailedCommand);
  }

  @Override
  public void onUpdateDeviceAccessCodeStatusSuccess(String message) {
    // The status-update outcome is queued separately from the device-list outcome, so a view
    // reattaching after both receives both in issue order.
    OnUpdateDeviceAccessCodeStatusSuccessCommand onUpdateDeviceAccessCodeStatusSuccessCommand = new OnUpdateDeviceAccessCodeStatusSuccessCommand(message);
    viewCommands.beforeApply(onUpdateDeviceAccessCodeStatusSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.onUpdateDeviceAccessCodeStatusSuccess(message);
    }

    viewCommands.afterApply(onUpdateDeviceAccessCodeStatusSuccessCommand);
  }

  @Override
  public void onUpdateDeviceAccessCodeStatusFailed(String errorMessage) {
    // A failed status update follows the same pattern: it is queued, delivered if a view is
    // present, and otherwise kept for one replay.
    OnUpdateDeviceAccessCodeStatusFailedCommand onUpdateDeviceAccessCodeStatusFailedCommand = new OnUpdateDeviceAccessCodeStatusFailedCommand(errorMessage);
    viewCommands.beforeApply(onUpdateDeviceAccessCodeStatusFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.onUpdateDeviceAccessCodeStatusFailed(errorMessage);
    }

    viewCommands.afterApply(onUpdateDeviceAccessCodeStatusFailedCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  @Override
  public void hideLoading() {
    HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DeviceManagementView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Stores the DeviceDetailInfo list so a late-attaching view receives the same list instance the
   * presenter passed.
   */
  public class OnGetUserAliasDevicesSuccessCommand extends ViewCommand<DeviceManagementView> {
    public final List<GetUserAliasDevicesResponse.DeviceDetailInfo> devicesList;

    OnGetUserAliasDevicesSuccessCommand(
        List<GetUserAliasDevicesResponse.DeviceDetailInfo> devicesList) {
      super("onGetUserAliasDevicesSuccess", OneExecutionStateStrategy.class);

      this.devicesList = devicesList;
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.onGetUserAliasDevicesSuccess(devicesList);
    }
  }

  /**
   * Keeps the error text from the device-list request; its tag differs from the update failure's,
   * so the two remain distinct in the queue.
   */
  public class OnGetUserAliasDevicesFailedCommand extends ViewCommand<DeviceManagementView> {
    public final String errorMessage;

    OnGetUserAliasDevicesFailedCommand(String errorMessage) {
      super("onGetUserAliasDevicesFailed", OneExecutionStateStrategy.class);

      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.onGetUserAliasDevicesFailed(errorMessage);
    }
  }

  /**
   * Carries the success message of a status update for one delivery.
   */
  public class OnUpdateDeviceAccessCodeStatusSuccessCommand extends ViewCommand<DeviceManagementView> {
    public final String message;

    OnUpdateDeviceAccessCodeStatusSuccessCommand(String message) {
      super("onUpdateDeviceAccessCodeStatusSuccess", OneExecutionStateStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.onUpdateDeviceAccessCodeStatusSuccess(message);
    }
  }

  /**
   * Holds the update failure text; on replay it goes to onUpdateDeviceAccessCodeStatusFailed, not
   * to the device-list failure method.
   */
  public class OnUpdateDeviceAccessCodeStatusFailedCommand extends ViewCommand<DeviceManagementView> {
    public final String errorMessage;

    OnUpdateDeviceAccessCodeStatusFailedCommand(String errorMessage) {
      super("onUpdateDeviceAccessCodeStatusFailed", OneExecutionStateStrategy.class);

      this.errorMessage = errorMessage;
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.onUpdateDeviceAccessCodeStatusFailed(errorMessage);
    }
  }

  /**
   * Spinner requests share the queue with results, so missed toggles replay in the order they were
   * issued.
   */
  public class ShowLoadingCommand extends ViewCommand<DeviceManagementView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Issued after showLoading, this command clears the spinner; if both were missed while detached,
   * the replay order leaves the spinner hidden.
   */
  public class HideLoadingCommand extends ViewCommand<DeviceManagementView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DeviceManagementView mvpView) {
      mvpView.hideLoading();
    }
  }
}
