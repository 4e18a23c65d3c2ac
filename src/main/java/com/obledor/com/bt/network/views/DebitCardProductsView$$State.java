/*
 * Relays debit-card product results and loading toggles from a presenter to every attached
 * DebitCardProductsView, and remembers calls made while no view is attached. Each interface method
 * wraps its arguments in a matching command and registers it with the inherited viewCommands
 * queue. It then calls the same method directly on each view in the inherited views collection and
 * reports completion with afterApply. The nested command classes keep the arguments so the queue
 * can replay the call through apply on a view that attaches later. All five commands use
 * OneExecutionStateStrategy, so a command stays queued only until it has reached a view once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.com.bt.objects.Card;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DebitCardProductsView$$State extends MvpViewState<DebitCardProductsView> implements DebitCardProductsView {

  @Override
  public void onGetDebitCardProductsSuccess(List<Card> cards) {
    OnGetDebitCardProductsSuccessCommand onGetDebitCardProductsSuccessCommand = new OnGetDebitCardProductsSuccessCommand(cards);
    // Registering before any view is touched puts the command in the queue first, so a result
    // produced while the screen is detached is not lost.
    viewCommands.beforeApply(onGetDebitCardProductsSuccessCommand);

    // With no attached view the method returns before afterApply, so the command stays pending and
    // is replayed when a view attaches.
    if (hasNotView()) {
      return;
    }

    // Delivery goes straight to the live views rather than through the command's apply, so every
    // view receives the same cards list reference that was passed in.
    for(DebitCardProductsView view : views) {
      view.onGetDebitCardProductsSuccess(cards);
    }

    // afterApply lets the one-execution strategy drop the delivered command, so a view attaching
    // later does not receive the same product list twice.
    viewCommands.afterApply(onGetDebitCardProductsSuccessCommand);
  }

  @Override
  public void onGetDebitCardProductsEmpty() {
    OnGetDebitCardProductsEmptyCommand onGetDebitCardProductsEmptyCommand = new OnGetDebitCardProductsEmptyCommand();
    viewCommands.beforeApply(onGetDebitCardProductsEmptyCommand);

    if (hasNotView()) {
      return;
    }

    for(DebitCardProductsView view : views) {
      view.onGetDebitCardProductsEmpty();
    }

    viewCommands.afterApply(onGetDebitCardProductsEmptyCommand);
  }

  @Override
  public void onGetDebitCardProductsFailed(String message) {
    OnGetDebitCardProductsFailedCommand onGetDebitCardProductsFailedCommand = new OnGetDebitCardProductsFailedCommand(message);
    viewCommands.beforeApply(onGetDebitCardProductsFailedCommand);

    if (hasNotView()) {
      return;
    }

    for(DebitCardProductsView view : views) {
      view.onGetDebitCardProductsFailed(message);
    }

    viewCommands.afterApply(onGetDebitCardProductsFailedCommand);
  }

  @Override
  public void showLoading() {
    ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
    viewCommands.beforeApply(showLoadingCommand);

    if (hasNotView()) {
      return;
    }

    for(DebitCardProductsView view : views) {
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

    for(DebitCardProductsView view : views) {
      view.hideLoading();
    }

    viewCommands.afterApply(hideLoadingCommand);
  }

  /**
   * Keeps the cards list for replay; the string given to super is the tag the queue and strategy
   * use to identify this command.
   */
  public class OnGetDebitCardProductsSuccessCommand extends ViewCommand<DebitCardProductsView> {
    public final List<Card> cards;

    OnGetDebitCardProductsSuccessCommand(List<Card> cards) {
      super("onGetDebitCardProductsSuccess", OneExecutionStateStrategy.class);

      this.cards = cards;
    }

    @Override
    public void apply(DebitCardProductsView mvpView) {
      mvpView.onGetDebitCardProductsSuccess(cards);
    }
  }

  /**
   * Holds no fields, because the empty outcome needs no arguments to be replayed.
   */
  public class OnGetDebitCardProductsEmptyCommand extends ViewCommand<DebitCardProductsView> {
    OnGetDebitCardProductsEmptyCommand() {
      super("onGetDebitCardProductsEmpty", OneExecutionStateStrategy.class);

    }

    @Override
    public void apply(DebitCardProductsView mvpView) {
      mvpView.onGetDebitCardProductsEmpty();
    }
  }

  /**
   * Stores the failure message so a view that attaches after the failure still gets it once.
   */
  public class OnGetDebitCardProductsFailedCommand extends ViewCommand<DebitCardProductsView> {
    public final String message;

    OnGetDebitCardProductsFailedCommand(String message) {
      super("onGetDebitCardProductsFailed", OneExecutionStateStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(DebitCardProductsView mvpView) {
      mvpView.onGetDebitCardProductsFailed(message);
    }
  }

  /**
   * Loading toggles are queued like results, so a view that reattaches mid-request receives
   * showLoading, followed by hideLoading if that was also missed.
   */
  public class ShowLoadingCommand extends ViewCommand<DebitCardProductsView> {
    ShowLoadingCommand() {
      super("showLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DebitCardProductsView mvpView) {
      mvpView.showLoading();
    }
  }

  public class HideLoadingCommand extends ViewCommand<DebitCardProductsView> {
    HideLoadingCommand() {
      super("hideLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DebitCardProductsView mvpView) {
      mvpView.hideLoading();
    }
  }
}
