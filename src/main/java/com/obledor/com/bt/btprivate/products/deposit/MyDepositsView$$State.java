/*
 * Records and forwards every MyDepositsView call through Moxy's view state. Each method wraps its
 * arguments in a command and registers it with viewCommands. It then returns early if no view is
 * attached; otherwise it calls the method on each attached view and reports the command as
 * applied. Every command uses OneExecutionStateStrategy. A call made while detached is therefore
 * kept and replayed when a view attaches, and a delivered command is not repeated on reattach.
 */
package com.obledor.com.bt.btprivate.products.deposit;

import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MyDepositsView$$State extends MvpViewState<MyDepositsView> implements MyDepositsView {

  @Override
  public void onGetDepositsTotalizerSuccess(
      List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizer,
      boolean hasAnyFilterApplied) {
    OnGetDepositsTotalizerSuccessCommand onGetDepositsTotalizerSuccessCommand = new OnGetDepositsTotalizerSuccessCommand(totalizer, hasAnyFilterApplied);
    // Registering before the view check is what lets the command survive while no view is
    // attached.
    viewCommands.beforeApply(onGetDepositsTotalizerSuccessCommand);

    // Returning here skips afterApply, so the command stays queued for the next view that
    // attaches.
    if (hasNotView()) {
      return;
    }

    // Each currently attached view receives the same arguments.
    for (MyDepositsView view : views) {
      view.onGetDepositsTotalizerSuccess(totalizer, hasAnyFilterApplied);
    }

    // afterApply lets the strategy drop the command once it has been delivered, so a later
    // reattach does not run it again.
    viewCommands.afterApply(onGetDepositsTotalizerSuccessCommand);
  }

  @Override
  public void onProductsSuccess(List<Object> products) {
    OnProductsSuccessCommand onProductsSuccessCommand = new OnProductsSuccessCommand(products);
    // The same list reference is stored and delivered, so later changes to that list would show up
    // in a replayed command.
    viewCommands.beforeApply(onProductsSuccessCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
      view.onProductsSuccess(products);
    }

    viewCommands.afterApply(onProductsSuccessCommand);
  }

  @Override
  public void onCustomerDepositProductsFail(String message) {
    OnCustomerDepositProductsFailCommand onCustomerDepositProductsFailCommand = new OnCustomerDepositProductsFailCommand(message);
    viewCommands.beforeApply(onCustomerDepositProductsFailCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
      view.onCustomerDepositProductsFail(message);
    }

    viewCommands.afterApply(onCustomerDepositProductsFailCommand);
  }

  @Override
  public void onNoProductsFound() {
    OnNoProductsFoundCommand onNoProductsFoundCommand = new OnNoProductsFoundCommand();
    viewCommands.beforeApply(onNoProductsFoundCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
      view.onNoProductsFound();
    }

    viewCommands.afterApply(onNoProductsFoundCommand);
  }

  @Override
  public void onHideEmptyMessage() {
    OnHideEmptyMessageCommand onHideEmptyMessageCommand = new OnHideEmptyMessageCommand();
    viewCommands.beforeApply(onHideEmptyMessageCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
      view.onHideEmptyMessage();
    }

    viewCommands.afterApply(onHideEmptyMessageCommand);
  }

  @Override
  public void onNoProductsFoundToSearch() {
    OnNoProductsFoundToSearchCommand onNoProductsFoundToSearchCommand = new OnNoProductsFoundToSearchCommand();
    viewCommands.beforeApply(onNoProductsFoundToSearchCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
      view.onNoProductsFoundToSearch();
    }

    viewCommands.afterApply(onNoProductsFoundToSearchCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    // Loading commands follow the same queue rules, so a show and a hide issued while detached are
    // both replayed in order.
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for (MyDepositsView view : views) {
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

    for (MyDepositsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Holds the totals and the filter flag, so the call can be replayed later with the same values.
   */
  public class OnGetDepositsTotalizerSuccessCommand extends ViewCommand<MyDepositsView> {
    public final List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizer;

    public final boolean hasAnyFilterApplied;

    OnGetDepositsTotalizerSuccessCommand(
        List<DepositsTotalizerResponse.ItemProductsTotalizer> totalizer,
        boolean hasAnyFilterApplied) {
      // The first argument is the command tag, which matches the view method name; the strategy
      // class decides how the queue handles the command.
      super("onGetDepositsTotalizerSuccess", OneExecutionStateStrategy.class);
      this.totalizer = totalizer;
      this.hasAnyFilterApplied = hasAnyFilterApplied;
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      // Replays the stored arguments onto a view that attaches after the original call.
      mvpView.onGetDepositsTotalizerSuccess(totalizer, hasAnyFilterApplied);
    }
  }

  public class OnProductsSuccessCommand extends ViewCommand<MyDepositsView> {
    public final List<Object> products;

    OnProductsSuccessCommand(List<Object> products) {
      super("onProductsSuccess", OneExecutionStateStrategy.class);
      this.products = products;
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.onProductsSuccess(products);
    }
  }

  /**
   * Keeps the visible error message, so a failure reported while detached is still shown when a
   * view attaches.
   */
  public class OnCustomerDepositProductsFailCommand extends ViewCommand<MyDepositsView> {
    public final String message;

    OnCustomerDepositProductsFailCommand(String message) {
      super("onCustomerDepositProductsFail", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.onCustomerDepositProductsFail(message);
    }
  }

  /**
   * Carries no data because the view method takes no arguments; the same holds for the empty-state
   * and loading commands below.
   */
  public class OnNoProductsFoundCommand extends ViewCommand<MyDepositsView> {
    OnNoProductsFoundCommand() {
      super("onNoProductsFound", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.onNoProductsFound();
    }
  }

  public class OnHideEmptyMessageCommand extends ViewCommand<MyDepositsView> {
    OnHideEmptyMessageCommand() {
      super("onHideEmptyMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.onHideEmptyMessage();
    }
  }

  public class OnNoProductsFoundToSearchCommand extends ViewCommand<MyDepositsView> {
    OnNoProductsFoundToSearchCommand() {
      super("onNoProductsFoundToSearch", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.onNoProductsFoundToSearch();
    }
  }

  /**
   * Paired with HideLoadingCommand; the presenter decides when to issue each one by checking
   * pending tasks.
   */
  public class ShowLoadingCommand extends ViewCommand<MyDepositsView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<MyDepositsView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MyDepositsView mvpView) {
      // Like every apply here, this calls the one matching view method with no extra logic.
      mvpView.hideLoading();
    }
  }
}
