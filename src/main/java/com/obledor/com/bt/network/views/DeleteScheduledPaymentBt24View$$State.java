/*
 * Forwards the outcome of deleting a scheduled payment, plus loading toggles, to every attached
 * DeleteScheduledPaymentBt24View. Each method builds a command holding its arguments, queues it
 * with beforeApply, calls the same method on every attached view, and then calls afterApply. If no
 * view is attached, the method stops before delivery, so the queued command is replayed by its
 * apply method once a view attaches. Every command uses OneExecutionStateStrategy, which means
 * that after one delivery the call is not repeated on later reattachments.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteScheduledPaymentBt24View$$State extends MvpViewState<DeleteScheduledPaymentBt24View> implements DeleteScheduledPaymentBt24View {

  @Override
  public void onDeleteScheduledPaymentBt24Success(GenericTransactionResponse response) {
    OnDeleteScheduledPaymentBt24SuccessCommand onDeleteScheduledPaymentBt24SuccessCommand = new OnDeleteScheduledPaymentBt24SuccessCommand(response);
    // The success response is queued before delivery is attempted, so a delete that completes
    // while the screen is away is still reported to the screen.
    viewCommands.beforeApply(onDeleteScheduledPaymentBt24SuccessCommand);

    // Skipping afterApply here is what keeps the command pending; without a view, nothing is
    // delivered until reattachment.
    if (hasNotView()) {
      return;
    }

    for(DeleteScheduledPaymentBt24View view : views) {
      view.onDeleteScheduledPaymentBt24Success(response);
    }

    // After each current view has the response, the command is released so it is not shown again
    // after a configuration change.
    viewCommands.afterApply(onDeleteScheduledPaymentBt24SuccessCommand);
  }

  @Override
  public void onDeleteScheduledPaymentBt24Fail(String serviceName, ErrorObj error) {
    OnDeleteScheduledPaymentBt24FailCommand onDeleteScheduledPaymentBt24FailCommand = new OnDeleteScheduledPaymentBt24FailCommand(serviceName, error);
    viewCommands.beforeApply(onDeleteScheduledPaymentBt24FailCommand);

    if (hasNotView()) {
      return;
    }

    for(DeleteScheduledPaymentBt24View view : views) {
      view.onDeleteScheduledPaymentBt24Fail(serviceName, error);
    }

    viewCommands.afterApply(onDeleteScheduledPaymentBt24FailCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DeleteScheduledPaymentBt24View view : views) {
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

    for(DeleteScheduledPaymentBt24View view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Carries the GenericTransactionResponse unchanged to the view on replay.
   */
  public class OnDeleteScheduledPaymentBt24SuccessCommand extends ViewCommand<DeleteScheduledPaymentBt24View> {
    public final GenericTransactionResponse response;

    OnDeleteScheduledPaymentBt24SuccessCommand(GenericTransactionResponse response) {
      super("onDeleteScheduledPaymentBt24Success", OneExecutionStateStrategy.class);

      this.response = response;
    }

    @Override
    public void apply(DeleteScheduledPaymentBt24View mvpView) {
      mvpView.onDeleteScheduledPaymentBt24Success(response);
    }
  }

  /**
   * Both serviceName and the ErrorObj are kept, so a replayed failure passes the view the same
   * pair of arguments as a live call.
   */
  public class OnDeleteScheduledPaymentBt24FailCommand extends ViewCommand<DeleteScheduledPaymentBt24View> {
    public final String serviceName;

    public final ErrorObj error;

    OnDeleteScheduledPaymentBt24FailCommand(String serviceName, ErrorObj error) {
      super("onDeleteScheduledPaymentBt24Fail", OneExecutionStateStrategy.class);

      this.serviceName = serviceName;
      this.error = error;
    }

    @Override
    public void apply(DeleteScheduledPaymentBt24View mvpView) {
      // Replay hands over the stored values in the order the interface declares them: service name
      // first, then error.
      mvpView.onDeleteScheduledPaymentBt24Fail(serviceName, error);
    }
  }

  /**
   * Queued with the same one-time rule as the results, so a spinner request made while detached is
   * shown once on reattach.
   */
  public class ShowLoadingCommand extends ViewCommand<DeleteScheduledPaymentBt24View> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DeleteScheduledPaymentBt24View mvpView) {
      mvpView.showLoading();
    }
  }

  /**
   * Releases the loading state on replay; if showLoading was delivered live but this call came
   * while detached, only this command waits in the queue.
   */
  public class HideLoadingCommand extends ViewCommand<DeleteScheduledPaymentBt24View> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DeleteScheduledPaymentBt24View mvpView) {
      mvpView.hideLoading();
    }
  }
}
