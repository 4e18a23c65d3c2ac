/*
 * Stands in for the balance-confirm view on the presenter side by turning each view call into a
 * command before forwarding it. Each method builds its command, queues it with beforeApply and
 * returns early when no view is attached. Otherwise it calls every attached view and then reports
 * afterApply. Every command uses the Moxy one-execution strategy, so a call made while detached is
 * replayed once on the next attach and then dropped.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.com.bt.network.objects.responses.manageopenbanking.ManageOpenBankingDeeplinkResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so it can be handed out in place of the screen while it
 * records and replays calls.
 */
public class ManageOpenBankingDeeplinkBalanceConfirmView$$State extends MvpViewState<ManageOpenBankingDeeplinkBalanceConfirmView> implements ManageOpenBankingDeeplinkBalanceConfirmView {


  @Override
  public void onConfirmSuccess(
      ManageOpenBankingDeeplinkResponse.Result result) {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.OnConfirmSuccessCommand onConfirmSuccessCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.OnConfirmSuccessCommand(result);
    // Queueing happens before the attach check, so a result sent while no view is attached is kept
    // for replay.
    viewCommands.beforeApply(onConfirmSuccessCommand);

    // The early return skips afterApply, which leaves the command in the queue.
    if (hasNotView()) return;

    // Every attached view gets the same result object.
    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView view : views) {
      view.onConfirmSuccess(result);
    }

    // Removes the command under the one-execution strategy, so a later attach does not repeat this
    // success.
    viewCommands.afterApply(onConfirmSuccessCommand);
  }

  /**
   * Records one onConfirmSuccess call so its result can be delivered to a view that attaches
   * later.
   */
  public class OnConfirmSuccessCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView> {
    /**
     * Keeps the original argument for replay.
     */
    public final ManageOpenBankingDeeplinkResponse.Result arg0;

    OnConfirmSuccessCommand(ManageOpenBankingDeeplinkResponse.Result result) {
      // The tag names the command, and the strategy class sets how long it stays queued.
      super("onConfirmSuccess", OneExecutionStateStrategy.class);
      this.arg0 = result;
    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView mvpView) {
      mvpView.onConfirmSuccess(arg0);
    }
  }

  @Override
  public void onConfirmFail(String description) {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.OnConfirmFailCommand onConfirmFailCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.OnConfirmFailCommand(description);
    // Same order as the success path, so a failure description sent while detached reaches the
    // next attached view.
    viewCommands.beforeApply(onConfirmFailCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView view : views) {
      view.onConfirmFail(description);
    }

    viewCommands.afterApply(onConfirmFailCommand);
  }

  /**
   * Records one onConfirmFail call with its description text.
   */
  public class OnConfirmFailCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView> {
    public final String arg0;

    OnConfirmFailCommand(String description) {
      super("onConfirmFail", OneExecutionStateStrategy.class);
      this.arg0 = description;
    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView mvpView) {
      mvpView.onConfirmFail(arg0);
    }
  }

  @Override
  public void showLoading() {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.ShowLoadingCommand showLoadingCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.ShowLoadingCommand();
    // A loading call made while detached is queued and shown on attach.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView view : views) {
      view.showLoading();
    }

    viewCommands.afterApply(showLoadingCommand);
  }

  /**
   * Carries no arguments, and a new instance is queued for each call.
   */
  public class ShowLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView mvpView) {
      mvpView.showLoading();
    }
  }

  @Override
  public void hideLoading() {
    com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.HideLoadingCommand hideLoadingCommand
            = new com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView$$State.HideLoadingCommand();
    // If both loading calls arrive while detached, they replay in call order, so showLoading
    // followed by hideLoading leaves the new view with loading hidden.
    viewCommands.beforeApply(hideLoadingCommand);

    if (hasNotView()) return;

    for(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Records one hideLoading call, with no data to carry.
   */
  public class HideLoadingCommand extends ViewCommand<com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmView mvpView) {
      mvpView.hideLoading();
    }
  }
}
