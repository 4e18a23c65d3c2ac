/*
 * Delivers the deposit totals response, a service failure, and loading toggles to every attached
 * DepositsTotalizerView. Each method wraps its arguments in a command, hands it to
 * viewCommands.beforeApply, and then calls the same method on each attached view. Finally it calls
 * afterApply. When no view is attached, the early return skips both delivery and afterApply, so
 * the queued command is applied later through its apply method. OneExecutionStateStrategy limits
 * each command to a single delivery.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DepositsTotalizerView$$State extends MvpViewState<DepositsTotalizerView> implements DepositsTotalizerView {

  @Override
  public void onGetDepositsTotalizerSuccess(DepositsTotalizerResponse depositsTotalizerResponse) {
    OnGetDepositsTotalizerSuccessCommand onGetDepositsTotalizerSuccessCommand = new OnGetDepositsTotalizerSuccessCommand(depositsTotalizerResponse);
    // The totals response is queued before the view check, so a response that arrives during a
    // detach is kept for the next view.
    viewCommands.beforeApply(onGetDepositsTotalizerSuccessCommand);

    // Leaves the command pending; for example, a failure reported while detached reaches the view
    // on reattach instead of being dropped.
    if (hasNotView()) {
      return;
    }

    for(DepositsTotalizerView view : views) {
      view.onGetDepositsTotalizerSuccess(depositsTotalizerResponse);
    }

    // Once the attached views have the totals, the command is released and is not replayed on a
    // later attach.
    viewCommands.afterApply(onGetDepositsTotalizerSuccessCommand);
  }

  @Override
  public void onGetDepositsTotalizerFailed(String serviceName, ErrorObj error) {
    OnGetDepositsTotalizerFailedCommand onGetDepositsTotalizerFailedCommand = new OnGetDepositsTotalizerFailedCommand(serviceName, error);
    viewCommands.beforeApply(onGetDepositsTotalizerFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(DepositsTotalizerView view : views) {
      view.onGetDepositsTotalizerFailed(serviceName, error);
    }

    viewCommands.afterApply(onGetDepositsTotalizerFailedCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DepositsTotalizerView view : views) {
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

    for(DepositsTotalizerView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Holds the whole DepositsTotalizerResponse so a replay passes the view the same object the
   * presenter produced.
   */
  public class OnGetDepositsTotalizerSuccessCommand extends ViewCommand<DepositsTotalizerView> {
    public final DepositsTotalizerResponse depositsTotalizerResponse;

    OnGetDepositsTotalizerSuccessCommand(
        DepositsTotalizerResponse depositsTotalizerResponse) {
      super("onGetDepositsTotalizerSuccess", OneExecutionStateStrategy.class);

      this.depositsTotalizerResponse = depositsTotalizerResponse;
    }

    @Override
    public void apply(DepositsTotalizerView mvpView) {
      mvpView.onGetDepositsTotalizerSuccess(depositsTotalizerResponse);
    }
  }

  /**
   * Keeps the failing service name together with its ErrorObj so a replayed failure matches a live
   * one argument for argument.
   */
  public class OnGetDepositsTotalizerFailedCommand extends ViewCommand<DepositsTotalizerView> {
    public final String serviceName;

    public final ErrorObj error;

    OnGetDepositsTotalizerFailedCommand(String serviceName, ErrorObj error) {
      super("onGetDepositsTotalizerFailed", OneExecutionStateStrategy.class);

      this.serviceName = serviceName;
      this.error = error;
    }

    @Override
    public void apply(DepositsTotalizerView mvpView) {
      mvpView.onGetDepositsTotalizerFailed(serviceName, error);
    }
  }

  /**
   * Queued like any result, so a spinner requested while detached appears once when a view
   * attaches.
   */
  public class ShowLoadingCommand extends ViewCommand<DepositsTotalizerView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DepositsTotalizerView mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Replays the hide call once; combined with ShowLoadingCommand, this keeps a reattached view's
   * spinner in step with missed toggles.
   */
  public class HideLoadingCommand extends ViewCommand<DepositsTotalizerView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DepositsTotalizerView mvpView) {
      mvpView.hideLoading();
    }
  }
}
