/*
 * Stands in for the account-confirm view on the presenter side by turning each view call into a
 * command object before forwarding it, so the presenter can call the view while no screen is
 * attached. Each method builds its command and hands it to the inherited command queue with
 * beforeApply. It returns early if no view is attached; otherwise it calls the same method on
 * every attached view and then reports afterApply. All four commands use the Moxy one-execution
 * strategy, which keeps a command queued only until it has been applied once.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so it can be passed wherever that view is expected while
 * it records and replays calls.
 */
public class ManageOpenBankingDeeplinkAccountConfirmView$$State extends MvpViewState<ManageOpenBankingDeeplinkAccountConfirmView> implements ManageOpenBankingDeeplinkAccountConfirmView {


  @Override
  public void onConfirmSuccess(
      ManageOpenBankingDeeplinkResponse.Result result) {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.OnConfirmSuccessCommand onConfirmSuccessCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.OnConfirmSuccessCommand(result);
    // Queued before the attach check, so the early return below still leaves the command stored
    // for replay when a view attaches.
    viewCommands.beforeApply(onConfirmSuccessCommand);

    // With no view attached nothing is called now, and afterApply is skipped, so the command stays
    // queued.
    if (hasNotView()) return;

    // The set of views can hold more than one attached view, and each one receives the same result
    // object.
    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView view : views) {
      view.onConfirmSuccess(result);
    }

    // Under the one-execution strategy this removes the command, so a view that attaches later
    // does not receive this success again.
    viewCommands.afterApply(onConfirmSuccessCommand);
  }

  /**
   * Captures one onConfirmSuccess call so the same result can be replayed onto a view that
   * attaches after the call.
   */
  public class OnConfirmSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView> {
    /**
     * Holds the argument for replay, so apply uses the value from the original call.
     */
    public final ManageOpenBankingDeeplinkResponse.Result arg0;

    OnConfirmSuccessCommand(ManageOpenBankingDeeplinkResponse.Result result) {
      // The string is the command's tag, and the strategy class decides how long the command stays
      // queued.
      super("onConfirmSuccess", OneExecutionStateStrategy.class);
      this.arg0 = result;
    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView mvpView) {
      // Runs during replay on attach and passes on the stored result.
      mvpView.onConfirmSuccess(arg0);
    }
  }

  @Override
  public void onConfirmFail(String description) {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.OnConfirmFailCommand onConfirmFailCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.OnConfirmFailCommand(description);
    // Uses the same queue-then-forward order as onConfirmSuccess, so a failure reported while
    // detached is shown on the next attach.
    viewCommands.beforeApply(onConfirmFailCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView view : views) {
      view.onConfirmFail(description);
    }

    viewCommands.afterApply(onConfirmFailCommand);
  }

  /**
   * Captures one onConfirmFail call together with its description text.
   */
  public class OnConfirmFailCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView> {
    public final String arg0;

    OnConfirmFailCommand(String description) {
      super("onConfirmFail", OneExecutionStateStrategy.class);
      this.arg0 = description;
    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView mvpView) {
      mvpView.onConfirmFail(arg0);
    }
  }

  @Override
  public void showLoading() {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.ShowLoadingCommand showLoadingCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.ShowLoadingCommand();
    // A loading call made while detached stays queued and is shown when a view attaches.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Carries no arguments, but each showLoading call still queues its own new instance.
   */
  public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView mvpView) {
      mvpView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.HideLoadingCommand hideLoadingCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State.HideLoadingCommand();
    // If showLoading and then hideLoading are both called while detached, both stay queued and
    // replay in that order, so the newly attached view ends with loading hidden.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Captures one hideLoading call; like ShowLoadingCommand, it carries no data.
   */
  public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView mvpView) {
      mvpView.hideLoading();
    }
  }
}
