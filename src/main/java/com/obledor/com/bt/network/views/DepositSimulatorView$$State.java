/*
 * Passes deposit simulation results, failures and loading toggles from a presenter to every
 * attached DepositSimulatorView. Each call becomes a command holding its arguments. The command is
 * queued, delivered directly to the attached views when there are any, and then marked as applied.
 * Under OneExecutionStateStrategy, a command issued while detached waits in the queue and is
 * replayed once through apply when a view attaches.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.network.objects.responses.DepositSimulatorResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DepositSimulatorView$$State extends MvpViewState<DepositSimulatorView> implements DepositSimulatorView {

  @Override
  public void onDepositSimulatorSuccess(List<DepositSimulatorResponse.Result.DepositSimulatorResult> calculators) {
    OnDepositSimulatorSuccessCommand onDepositSimulatorSuccessCommand = new OnDepositSimulatorSuccessCommand(calculators);
    // Queuing first means the simulation results survive a period with no attached view.
    viewCommands.beforeApply(onDepositSimulatorSuccessCommand);

    // Returning early leaves the command unapplied, which is what makes the later replay happen.
    if (hasNotView()) {
      return;
    }

    // Each attached view receives the same calculators list reference; no copy is made here.
    for(DepositSimulatorView view : views) {
      view.onDepositSimulatorSuccess(calculators);
    }

    // Marks the results as delivered so the strategy removes them and a reattaching view does not
    // get them again.
    viewCommands.afterApply(onDepositSimulatorSuccessCommand);
  }

  @Override
  public void onDepositSimulatorFailed(String message) {
    OnDepositSimulatorFailedCommand onDepositSimulatorFailedCommand = new OnDepositSimulatorFailedCommand(message);
    viewCommands.beforeApply(onDepositSimulatorFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(DepositSimulatorView view : views) {
      view.onDepositSimulatorFailed(message);
    }

    viewCommands.afterApply(onDepositSimulatorFailedCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DepositSimulatorView view : views) {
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

    for(DepositSimulatorView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Stores the list of DepositSimulatorResult entries so a late-attaching view receives exactly
   * what the presenter sent.
   */
  public class OnDepositSimulatorSuccessCommand extends ViewCommand<DepositSimulatorView> {
    public final List<DepositSimulatorResponse.Result.DepositSimulatorResult> calculators;

    OnDepositSimulatorSuccessCommand(List<DepositSimulatorResponse.Result.DepositSimulatorResult> calculators) {
      super("onDepositSimulatorSuccess", OneExecutionStateStrategy.class);

      this.calculators = calculators;
    }

    @Override
    public void apply(DepositSimulatorView mvpView) {
      mvpView.onDepositSimulatorSuccess(calculators);
    }
  }

  /**
   * Keeps only the message string; the view gets it once, whether live or on replay.
   */
  public class OnDepositSimulatorFailedCommand extends ViewCommand<DepositSimulatorView> {
    public final String message;

    OnDepositSimulatorFailedCommand(String message) {
      super("onDepositSimulatorFailed", OneExecutionStateStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(DepositSimulatorView mvpView) {
      mvpView.onDepositSimulatorFailed(message);
    }
  }

  /**
   * Loading visibility follows the same queue as the results, so missed toggles are replayed in
   * the order they were issued.
   */
  public class ShowLoadingCommand extends ViewCommand<DepositSimulatorView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DepositSimulatorView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<DepositSimulatorView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DepositSimulatorView mvpView) {
      mvpView.hideLoading();
    }
  }
}
